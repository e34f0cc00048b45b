/*
 * Keeps the QR scan history screen in step with observed data and shows a native ad once one has
 * loaded. onChanged refills the captured list and shows or hides noFilesFoundLay. It then attaches
 * a banner layout listener when the list reaches the remote-config item threshold, or hides the
 * banner when the list falls short, and finally redraws the adapter. onNativeAdLoaded drops ads
 * for activities that are ending and otherwise inflates the ad into the captured layout.
 */
package ads;

import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.miravel.pdf.maker.ui_main.scan_fragment.QrScanHistory;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import app.listeners.QrHistoryAdapter;
import app.purchase.timer.BannerLayoutListener;
import ads_config.AdsRemoteConfig;
import app.ui.binding.NativeAdBinding;
import app.ui.binding.QrHistoryFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One class serves several callback interfaces. The three fields hold captured values, and each
 * callback casts them to its own types, so an instance is usable only through the callback whose
 * types match how it was built.
 */
public final class QrScanHistoryHandler implements NativeAd.OnNativeAdLoadedListener, Observer {
    // kept as given; neither callback reads it
    public final int kind;
    /**
     * A Ref.ObjectRef holding the ArrayList of history items for onChanged, or the activity for
     * onNativeAdLoaded.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onChanged(Object items) {
        Ref.ObjectRef allQrs = (Ref.ObjectRef) this.first;
        // QrScanHistory is passed to new AdView and supplies getApplicationContext, so it serves
        // as the Context in this method.
        QrScanHistory fragment = (QrScanHistory) this.second;
        Ref.ObjectRef adapter = (Ref.ObjectRef) this.third;
        List list = (List) items;
        Intrinsics.checkNotNullParameter(allQrs, "$allQrs");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        ((ArrayList) allQrs.element).clear();
        ((ArrayList) allQrs.element).addAll(list);
        Collection collection = (Collection) allQrs.element;
        // hasItems is false for an empty list, which shows noFilesFoundLay; otherwise that view is
        // hidden.
        boolean hasItems = true;
        if (collection == null || collection.isEmpty()) {
            hasItems = false;
        }
        if (!hasItems) {
            QrHistoryFragmentBinding qrHistoryFragmentBinding = fragment.binding;
            // An unset binding throws UninitializedPropertyAccessException, so the following throw
            // null never runs.
            if (qrHistoryFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            qrHistoryFragmentBinding.noFilesFoundLay.setVisibility(View.VISIBLE);
        } else {
            QrHistoryFragmentBinding qrHistoryFragmentBinding2 = fragment.binding;
            if (qrHistoryFragmentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            qrHistoryFragmentBinding2.noFilesFoundLay.setVisibility(View.GONE);
        }
        // With a threshold of 10, a list of ten or more items toasts "above" plus the count and
        // registers the banner listener, while nine items toast "less" and hide the banner if it
        // is VISIBLE.
        if (((ArrayList) allQrs.element).size() >= AdsRemoteConfig.recyclerViewContentCount) {
            Boolean bool = AdsRemoteConfig.toastForAds;
            Intrinsics.checkNotNullExpressionValue(bool, "toastForAds");
            if (bool) {
                Toast.makeText(fragment.getApplicationContext(), "QR Scan History above " + ((ArrayList) allQrs.element).size(), Toast.LENGTH_SHORT).show();
            }
            // Each qualifying change builds a new AdView and adds another BannerLayoutListener of
            // kind 4 to the view tree of banner2ScanHistory.
            Ref.ObjectRef<AdView> adView2 = new Ref.ObjectRef<>();
            adView2.element = new AdView(fragment);
            QrHistoryFragmentBinding qrHistoryFragmentBinding3 = fragment.binding;
            if (qrHistoryFragmentBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            qrHistoryFragmentBinding3.banner2ScanHistory.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(fragment, adView2, 4));
        } else {
            Boolean bool2 = AdsRemoteConfig.toastForAds;
            Intrinsics.checkNotNullExpressionValue(bool2, "toastForAds");
            if (bool2) {
                Toast.makeText(fragment.getApplicationContext(), "QR Scan History less " + ((ArrayList) allQrs.element).size(), Toast.LENGTH_SHORT).show();
            }
            QrHistoryFragmentBinding qrHistoryFragmentBinding4 = fragment.binding;
            if (qrHistoryFragmentBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (qrHistoryFragmentBinding4.banner2ScanHistory.getVisibility() == 0) {
                QrHistoryFragmentBinding qrHistoryFragmentBinding5 = fragment.binding;
                if (qrHistoryFragmentBinding5 != null) {
                    qrHistoryFragmentBinding5.banner2ScanHistory.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        ((QrHistoryAdapter) adapter.element).notifyDataSetChanged();
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // Reuses the same fields as onChanged but casts them to activity, window and layout, so an
        // instance built for onChanged would throw ClassCastException here.
        AppCompatActivity activity = (AppCompatActivity) this.first;
        Window window = (Window) this.second;
        RelativeLayout relativeLayout = (RelativeLayout) this.third;
        Intrinsics.checkNotNullParameter(activity, "$context");
        Intrinsics.checkNotNullParameter(window, "$window");
        Intrinsics.checkNotNullParameter(relativeLayout, "$ad_layout");
        Intrinsics.checkNotNullParameter(ad, "nativeAdNew");
        // Ads that arrive once the activity is destroyed, finishing or changing configuration are
        // destroyed and not shown.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            ad.destroy();
            return;
        }
        NativeAdBinding inflate = NativeAdBinding.inflate(window.getLayoutInflater());
        NativeAdHelper.bindNativeAd(ad, inflate);
        // Old content is removed first, so the new ad replaces the previous one rather than adding
        // to it.
        relativeLayout.removeAllViews();
        relativeLayout.addView(inflate.adView);
    }

    /**
     * The parameter named callback is stored as first, whichever callback later reads it.
     */
    public QrScanHistoryHandler(Object callback, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = callback;
        this.second = second;
        this.third = third;
    }
}
