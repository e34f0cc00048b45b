/*
 * Refreshes QR and barcode history lists when observed data changes, and places a loaded native ad
 * into a layout. As an Observer, onChanged copies the new items into a captured list, toggles the
 * screen's empty-state view and tells the captured adapter to redraw. The kind value picks the
 * screen: the QR generator history activity, the barcode history fragment or the QR history
 * fragment. The kind 1 path also wires a banner layout listener and hides the banner for short
 * lists. As a native-ad listener, it skips activities that are ending and otherwise inflates the
 * ad view into the captured layout.
 */
package ads;

import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.miravel.pdf.maker.ui_main.scan_fragment.QrGeneratorHistoryActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_barcode_history.BarcodeHistoryFragment;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_history.QrHistoryFragment;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import app.listeners.QrHistoryAdapter;
import app.listeners.QrHistoryAdapter2;
import app.purchase.timer.AdLayoutListener;
import ads_config.AdsRemoteConfig;
import app.ui.binding.NativeAdBinding;
import app.ui.binding.QrGeneratorHistoryBinding;
import app.ui.binding.QrHistoryFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import app.promo.ActionClickListener;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Multi-purpose callback. kind picks the branch in onChanged(). The native-ad callback
 * ignores kind and casts the fields directly, so the constructor arguments must match the callback
 * in use.
 */
public final class HistoryCallback implements NativeAd.OnNativeAdLoadedListener, Observer {
    // selects the behaviour of onChanged()
    public final int kind;
    /**
     * The captured list: a plain ArrayList for kind 1 and the default branch, a Ref.ObjectRef
     * holding one for kind 2, or the activity for the native-ad callback.
     */
    public final Object first;
    /**
     * The screen that owns the binding, or for native ads the Window whose layout inflater builds
     * the ad view.
     */
    public final Object second;
    /**
     * A Ref.ObjectRef holding the adapter, read only at the end of onChanged, so an adapter stored
     * into it after this callback was built is still the one redrawn; for native ads, the
     * RelativeLayout that receives the ad.
     */
    public final Object third;

    @Override
    public final void onChanged(Object items) {
        switch (this.kind) {
            case 1:
                ArrayList allQrs = (ArrayList) this.first;
                QrGeneratorHistoryActivity activity = (QrGeneratorHistoryActivity) this.second;
                Ref.ObjectRef adapter = (Ref.ObjectRef) this.third;
                List list = (List) items;
                Intrinsics.checkNotNullParameter(allQrs, "$allQrs");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                // The list is refilled in place rather than replaced; if items were this same
                // list, clear() would empty it and addAll() would add nothing back.
                allQrs.clear();
                allQrs.addAll(list);
                // An empty list shows emptyLayout and a non-empty one hides it; a null binding
                // makes checkNotNull throw a NullPointerException.
                if (allQrs.isEmpty()) {
                    QrGeneratorHistoryBinding qrGeneratorHistoryBinding = activity.binding;
                    Intrinsics.checkNotNull(qrGeneratorHistoryBinding);
                    qrGeneratorHistoryBinding.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    QrGeneratorHistoryBinding qrGeneratorHistoryBinding2 = activity.binding;
                    Intrinsics.checkNotNull(qrGeneratorHistoryBinding2);
                    qrGeneratorHistoryBinding2.emptyLayout.setVisibility(View.GONE);
                }
                QrGeneratorHistoryBinding qrGeneratorHistoryBinding3 = activity.binding;
                Intrinsics.checkNotNull(qrGeneratorHistoryBinding3);
                // The click listener on noAdNative is set again on every change, each time with a
                // new ActionClickListener of kind 17.
                qrGeneratorHistoryBinding3.noAdNative.setOnClickListener(new ActionClickListener(activity, 17));
                // Each call creates a fresh AdView and hands it, through a Ref.ObjectRef holder,
                // to a new AdLayoutListener of kind 3 added to the banner's view tree, so repeated
                // changes add further listeners.
                Ref.ObjectRef<AdView> adView2 = new Ref.ObjectRef<>();
                adView2.element = new AdView(activity);
                QrGeneratorHistoryBinding qrGeneratorHistoryBinding4 = activity.binding;
                Intrinsics.checkNotNull(qrGeneratorHistoryBinding4);
                qrGeneratorHistoryBinding4.banner.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(activity, adView2, 3));
                // Compares the list size with the remote-config threshold: with a threshold of 5,
                // five or more items leave the banner as it is, while three items hide it if it is
                // VISIBLE; both paths show the same count toast when toastForAds is true.
                if (allQrs.size() >= AdsRemoteConfig.recyclerViewContentCount) {
                    Boolean bool = AdsRemoteConfig.toastForAds;
                    // checkNotNullExpressionValue throws if toastForAds is null, so the remote
                    // config must have set it before this runs.
                    Intrinsics.checkNotNullExpressionValue(bool, "toastForAds");
                    if (bool) {
                        Toast.makeText(activity.getApplicationContext(), "QR Generator History " + allQrs.size(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    QrGeneratorHistoryBinding qrGeneratorHistoryBinding5 = activity.binding;
                    Intrinsics.checkNotNull(qrGeneratorHistoryBinding5);
                    if (qrGeneratorHistoryBinding5.banner.getVisibility() == View.VISIBLE) {
                        QrGeneratorHistoryBinding qrGeneratorHistoryBinding6 = activity.binding;
                        Intrinsics.checkNotNull(qrGeneratorHistoryBinding6);
                        qrGeneratorHistoryBinding6.banner.setVisibility(View.GONE);
                    }
                    Boolean bool2 = AdsRemoteConfig.toastForAds;
                    Intrinsics.checkNotNullExpressionValue(bool2, "toastForAds");
                    if (bool2) {
                        Toast.makeText(activity.getApplicationContext(), "QR Generator History " + allQrs.size(), Toast.LENGTH_SHORT).show();
                    }
                }
                ((QrHistoryAdapter2) adapter.element).notifyDataSetChanged();
                return;
            case 2:
                Ref.ObjectRef allQrs2 = (Ref.ObjectRef) this.first;
                BarcodeHistoryFragment fragment2 = (BarcodeHistoryFragment) this.second;
                Ref.ObjectRef adapter2 = (Ref.ObjectRef) this.third;
                List list2 = (List) items;
                Intrinsics.checkNotNullParameter(allQrs2, "$allQrs");
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(adapter2, "$adapter");
                ((ArrayList) allQrs2.element).clear();
                ((ArrayList) allQrs2.element).addAll(list2);
                // Kind 2 keeps the list inside a Ref.ObjectRef and shows noFilesFoundLay when it
                // is empty; this screen gets no banner or toast handling.
                Collection collection = (Collection) allQrs2.element;
                if (collection == null || collection.isEmpty()) {
                    QrHistoryFragmentBinding qrHistoryFragmentBinding = fragment2.binding;
                    Intrinsics.checkNotNull(qrHistoryFragmentBinding);
                    qrHistoryFragmentBinding.noFilesFoundLay.setVisibility(View.VISIBLE);
                } else {
                    QrHistoryFragmentBinding qrHistoryFragmentBinding2 = fragment2.binding;
                    Intrinsics.checkNotNull(qrHistoryFragmentBinding2);
                    qrHistoryFragmentBinding2.noFilesFoundLay.setVisibility(View.GONE);
                }
                ((QrHistoryAdapter) adapter2.element).notifyDataSetChanged();
                return;
            // Kind 0 and every value other than 1 and 2 land here, treating the fields as the QR
            // history fragment's list, fragment and adapter.
            default:
                ArrayList allQrs3 = (ArrayList) this.first;
                QrHistoryFragment fragment3 = (QrHistoryFragment) this.second;
                Ref.ObjectRef adapter3 = (Ref.ObjectRef) this.third;
                List list3 = (List) items;
                Intrinsics.checkNotNullParameter(allQrs3, "$allQrs");
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                Intrinsics.checkNotNullParameter(adapter3, "$adapter");
                allQrs3.clear();
                allQrs3.addAll(list3);
                if (allQrs3.isEmpty()) {
                    // This fragment's binding has the generator-history binding type, so the same
                    // emptyLayout view is toggled as in kind 1, but without the banner and toast
                    // logic.
                    QrGeneratorHistoryBinding qrGeneratorHistoryBinding7 = fragment3.binding;
                    Intrinsics.checkNotNull(qrGeneratorHistoryBinding7);
                    qrGeneratorHistoryBinding7.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    QrGeneratorHistoryBinding qrGeneratorHistoryBinding8 = fragment3.binding;
                    Intrinsics.checkNotNull(qrGeneratorHistoryBinding8);
                    qrGeneratorHistoryBinding8.emptyLayout.setVisibility(View.GONE);
                }
                ((QrHistoryAdapter2) adapter3.element).notifyDataSetChanged();
                return;
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The native-ad path ignores kind and casts first, second and third to activity, window
        // and layout, so the instance must be built with those types.
        FragmentActivity activity = (FragmentActivity) this.first;
        Window window = (Window) this.second;
        RelativeLayout relativeLayout = (RelativeLayout) this.third;
        Intrinsics.checkNotNullParameter(activity, "$context");
        Intrinsics.checkNotNullParameter(window, "$window");
        Intrinsics.checkNotNullParameter(relativeLayout, "$ad_layout");
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAdNew");
        // An ad that arrives after the activity is destroyed, finishing or being recreated is
        // destroyed instead of shown, so it is never attached to a view that is going away.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        NativeAdBinding inflate = NativeAdBinding.inflate(window.getLayoutInflater());
        NativeAdHelper.bindNativeAd(nativeAd, inflate);
        // Clearing the layout first makes each loaded ad replace the previous one instead of
        // stacking beside it.
        relativeLayout.removeAllViews();
        relativeLayout.addView(inflate.adView);
    }

    /**
     * Arguments map in order to first, second and third, with kind last.
     */
    public HistoryCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
