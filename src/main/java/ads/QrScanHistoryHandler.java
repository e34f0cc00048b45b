package ads;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.miravel.pdf.maker.ui_main.scan_fragment.QrScanHistory;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import app.listeners.QrHistoryAdapter;
import app.purchase.timer.BannerLayoutListener;
import ads_config.AdsRemoteConfig;
import app.ui.binding.NativeAdBinding;
import app.ui.binding.QrHistoryFragmentBinding;
import checks.NullChecks;
import listeners.ListenerGroup;
import player.Refreshable;
import refs.AdViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One class serves several callback interfaces. The three fields hold captured values, and each
 * callback casts them to its own types. Only invoke() reads kind, so an instance is usable only
 * through the callback whose types match how it was built.
 */
public final class QrScanHistoryHandler implements NativeAd.OnNativeAdLoadedListener, Observer, com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, d_2.a_2, ListenerGroup.Event {
    // selects the behaviour of invoke(); the other callbacks ignore it
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onChanged(Object items) {
        AdViewHolder allQrs = (AdViewHolder) this.first;
        QrScanHistory fragment = (QrScanHistory) this.second;
        AdViewHolder adapter = (AdViewHolder) this.third;
        List list = (List) items;
        NullChecks.checkParameter(allQrs, "$allQrs");
        NullChecks.checkParameter(fragment, "this$0");
        NullChecks.checkParameter(adapter, "$adapter");
        ((ArrayList) allQrs.value).clear();
        ((ArrayList) allQrs.value).addAll(list);
        Collection collection = (Collection) allQrs.value;
        boolean hasItems = true;
        if (collection == null || collection.isEmpty()) {
            hasItems = false;
        }
        if (!hasItems) {
            QrHistoryFragmentBinding qrHistoryFragmentBinding = fragment.binding;
            if (qrHistoryFragmentBinding == null) {
                NullChecks.throwUninitialized("binding");
                // The throw ends this branch in any case, so the binding used after the check is
                // never null.
                throw null;
            }
            qrHistoryFragmentBinding.noFilesFoundLay.setVisibility(View.VISIBLE);
        } else {
            QrHistoryFragmentBinding qrHistoryFragmentBinding2 = fragment.binding;
            if (qrHistoryFragmentBinding2 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            qrHistoryFragmentBinding2.noFilesFoundLay.setVisibility(View.GONE);
        }
        // The threshold is inclusive. With recyclerViewContentCount 5, a list of 5 items takes the
        // banner path, and a list of 4 hides a visible banner instead.
        if (((ArrayList) allQrs.value).size() >= AdsRemoteConfig.recyclerViewContentCount) {
            Boolean bool = AdsRemoteConfig.toastForAds;
            NullChecks.checkExpression(bool, "toastForAds");
            if (bool) {
                Toast.makeText(fragment.getApplicationContext(), "QR Scan History above " + ((ArrayList) allQrs.value).size(), Toast.LENGTH_SHORT).show();
            }
            // A new AdView is created on every emission that reaches the threshold. The listener
            // gets the holder, not the view itself.
            AdViewHolder<AdView> adView2 = new AdViewHolder<>();
            adView2.value = new AdView(fragment);
            QrHistoryFragmentBinding qrHistoryFragmentBinding3 = fragment.binding;
            if (qrHistoryFragmentBinding3 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            qrHistoryFragmentBinding3.banner2ScanHistory.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(fragment, adView2, 4));
        } else {
            Boolean bool2 = AdsRemoteConfig.toastForAds;
            NullChecks.checkExpression(bool2, "toastForAds");
            if (bool2) {
                Toast.makeText(fragment.getApplicationContext(), "QR Scan History less " + ((ArrayList) allQrs.value).size(), Toast.LENGTH_SHORT).show();
            }
            QrHistoryFragmentBinding qrHistoryFragmentBinding4 = fragment.binding;
            if (qrHistoryFragmentBinding4 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            } else if (qrHistoryFragmentBinding4.banner2ScanHistory.getVisibility() == 0) {
                QrHistoryFragmentBinding qrHistoryFragmentBinding5 = fragment.binding;
                if (qrHistoryFragmentBinding5 != null) {
                    qrHistoryFragmentBinding5.banner2ScanHistory.setVisibility(View.GONE);
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            }
        }
        ((QrHistoryAdapter) adapter.value).notifyDataSetChanged();
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        AppCompatActivity activity = (AppCompatActivity) this.first;
        Window window = (Window) this.second;
        RelativeLayout relativeLayout = (RelativeLayout) this.third;
        NullChecks.checkParameter(activity, "$context");
        NullChecks.checkParameter(window, "$window");
        NullChecks.checkParameter(relativeLayout, "$ad_layout");
        NullChecks.checkParameter(ad, "nativeAdNew");
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            ad.destroy();
            return;
        }
        NativeAdBinding inflate = NativeAdBinding.inflate(window.getLayoutInflater());
        NativeAdHelper.bindNativeAd(ad, inflate);
        // Clearing the container first leaves only the newest ad in it.
        relativeLayout.removeAllViews();
        relativeLayout.addView(inflate.rootView);
    }

    public QrScanHistoryHandler(Object callback, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = callback;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 2:
                com.applovin.exoplayer2.a.a_2.l((com.applovin.exoplayer2.a.b_2.a_2) this.first, (com.applovin.exoplayer2.v_2) this.second, (com.applovin.exoplayer2.c.h_2) this.third, (com.applovin.exoplayer2.a.b_2) listener);
                return;
            default:
                ((Refreshable) listener).refresh();
                return;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.c_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) this.first, (com.applovin.impl.mediation.debugger.ui.d.a_2) this.second, (com.applovin.impl.sdk.n_2) this.third, (MaxDebuggerWaterfallKeywordsActivity) activity);
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 adUnit, com.applovin.impl.mediation.debugger.ui.d.c_2 option) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.a((com.applovin.impl.mediation.debugger.ui.a.d_2) this.first, (List) this.second, (com.applovin.impl.sdk.n_2) this.third, adUnit, option);
    }
}
