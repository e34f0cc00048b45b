/*
 * Routes clicks from TalreNixFragment, by an action int fixed at construction, to
 * WhatsGalleryActivity1, BroadcastMessagesActivity or InAppActivity3. On API 30 and above, the
 * gallery path depends on a URI saved under "Gallery Uri" in the fragment's sharedPreferences2. A
 * blank value shows a folder-permission dialog, and any other value calls the fragment's
 * openGallery. Below API 30 for the gallery, and on every API level for broadcast messages, a
 * static AdsRemoteConfig counter is bumped on each click. On every N-th click a string id then
 * chooses an interstitial path. When the fragment is attached, ad-path failures fall back to a
 * plain startActivity.
 */
package app.talrenix;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import app.ads.AdManager;
import app.listeners.ActionClickListener;
import app.promo.DialogDismissListener;
import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.BroadcastMessagesActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.TalreNixFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_gallery.WhatsGalleryActivity1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One listener serves each view. The final action field selects the branch in onClick.
 */
public final class TalreNixGalleryClickListener implements View.OnClickListener {
    public final int action;
    public final TalreNixFragment fragment;

    public TalreNixGalleryClickListener(TalreNixFragment talreNixFragment, int i) {
        this.action = i;
        this.fragment = talreNixFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TalreNixFragment fragment = this.fragment;
                int i = TalreNixFragment.ZERO;
                // A null fragment fails here, outside the try, so the throw is not caught.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // On API 30 and above, neither the counter nor any ad is involved. The outcome
                    // depends only on the saved URI.
                    if (Build.VERSION.SDK_INT >= 30) {
                        SharedPreferences sharedPreferences = fragment.sharedPreferences2;
                        if (sharedPreferences == null) {
                            // An unassigned sharedPreferences2 throws here. The catch swallows it
                            // at this API level, so the click has no effect.
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences2");
                            throw null;
                        }
                        // isBlank treats empty and whitespace-only values alike, so a stored " "
                        // also brings up the dialog.
                        if (StringsKt.isBlank(sharedPreferences.getString("Gallery Uri", ""))) {
                            // No saved folder URI yet: ask for folder access first
                            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                            LayoutInflater from = LayoutInflater.from(fragment.requireContext());
                            Intrinsics.checkNotNullExpressionValue(from, "from(requireContext())");
                            View inflate = from.inflate(R.layout.folder_permission, null);
                            Intrinsics.checkNotNullExpressionValue(inflate, "factory.inflate(R.layout.folder_permission, null)");
                            builder.setView(inflate);
                            AlertDialog dialog = builder.create();
                            Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                            dialog.show();
                            View findViewById = inflate.findViewById(R.id.b_allow);
                            Intrinsics.checkNotNullExpressionValue(findViewById, "view1.findViewById(R.id.b_allow)");
                            // The casts assume the layout declares b_allow as an AppCompatButton
                            // and cancel_icon as an ImageView. A mismatch throws inside the try
                            // and is swallowed, leaving the dialog shown with no listeners.
                            AppCompatButton appCompatButton = (AppCompatButton) findViewById;
                            View findViewById2 = inflate.findViewById(R.id.cancel_icon);
                            Intrinsics.checkNotNullExpressionValue(findViewById2, "view1.findViewById(R.id.cancel_icon)");
                            ImageView imageView = (ImageView) findViewById2;
                            Window window = dialog.getWindow();
                            // A dialog without a window throws here, after show. The catch absorbs
                            // it, and the buttons below get no listeners.
                            Intrinsics.checkNotNull(window);
                            window.setBackgroundDrawableResource(17170445);
                            // The allow button goes to ActionClickListener with the dialog, the
                            // fragment and action 6. The close icon goes to DialogDismissListener
                            // with action 1. Whatever follows a tap is handled in those classes.
                            appCompatButton.setOnClickListener(new ActionClickListener(dialog, fragment, 6));
                            imageView.setOnClickListener(new DialogDismissListener(dialog, 1));
                        } else {
                            // Any non-blank saved URI opens the gallery. Unlike the cleaner
                            // listener, this path does not check the value for "media" and never
                            // clears it.
                            fragment.openGallery();
                        }
                    } else {
                        // An interstitial is shown only on every N-th entry and only while ads are enabled
                        int previousCount = AdsRemoteConfig.whatsGalleryBackFlag;
                        // The counter advances on every click, including when billingReady skips
                        // the ad, and it is not reset here.
                        AdsRemoteConfig.whatsGalleryBackFlag = previousCount + 1;
                        // With whatsGalleryEnterCounter at 4, clicks 4, 8 and 12 reach the ad
                        // branches. A counter of 0 makes the % throw ArithmeticException, and the
                        // catch then opens the gallery without an ad.
                        if (BillingManager.billingReady || AdsRemoteConfig.whatsGalleryBackFlag % AdsRemoteConfig.whatsGalleryEnterCounter != 0) {
                            Intent intent = new Intent(fragment.requireActivity(), WhatsGalleryActivity1.class);
                            fragment.startActivity(intent);
                        } else if (AdsRemoteConfig.whatsGalleryEnterInterstitialId.equals("1")) {
                            FragmentActivity requireActivity = fragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                            // Starting WhatsGalleryActivity1 is left to InterstitialAdmob, and
                            // this branch calls no startActivity.
                            InterstitialAdmob.showInterstitialAdmobFragmentA(requireActivity, WhatsGalleryActivity1.class);
                        } else if (AdsRemoteConfig.whatsGalleryEnterInterstitialId.equals("2")) {
                            // When the shared interstitial is ready, AdManager shows it and starts
                            // the gallery. A null SplashActivity.adManager makes checkNotNull
                            // throw, and the catch launches directly.
                            if (AdManager.interstitialAd.isReady()) {
                                AdManager adManager = SplashActivity.adManager;
                                Intrinsics.checkNotNull(adManager);
                                adManager.showInterstitialThenStartFragmentActivity(fragment.requireActivity(), WhatsGalleryActivity1.class);
                            } else {
                                AdManager adManager2 = SplashActivity.adManager;
                                if (adManager2 != null) {
                                    // The cast needs the host activity to be an AppCompatActivity.
                                    // Otherwise the exception is caught and the gallery opens
                                    // without an ad. The load is for a later click; this one
                                    // navigates immediately.
                                    adManager2.loadInterstitial((AppCompatActivity) fragment.requireActivity());
                                }
                                Intent intent2 = new Intent(fragment.requireActivity(), WhatsGalleryActivity1.class);
                                fragment.startActivity(intent2);
                            }
                        } else if (!AdsRemoteConfig.whatsGalleryEnterInterstitialId.equals("3")) {
                            if (AdsRemoteConfig.whatsGalleryEnterInterstitialId.equals("0")) {
                                Intent intent3 = new Intent(fragment.requireActivity(), WhatsGalleryActivity1.class);
                                fragment.startActivity(intent3);
                            } else if (AdsRemoteConfig.whatsGalleryEnterInterstitialId.equals((String) null)) {
                                Intent intent4 = new Intent(fragment.requireActivity(), WhatsGalleryActivity1.class);
                                fragment.startActivity(intent4);
                            } else {
                                Intent intent5 = new Intent(fragment.requireActivity(), WhatsGalleryActivity1.class);
                                fragment.startActivity(intent5);
                            }
                        } else {
                            Intent intent12 = new Intent(fragment.requireActivity(), WhatsGalleryActivity1.class);
                            fragment.startActivity(intent12);
                        }
                    }
                } catch (Exception e) {
                    // Only the pre-API-30 counter path has a fallback. On API 30 and above,
                    // failures in the preference or dialog steps leave the click without effect.
                    if (Build.VERSION.SDK_INT < 30 && fragment.isAdded()) {
                        fragment.startActivity(new Intent(fragment.requireActivity(), WhatsGalleryActivity1.class));
                    }
                }
                return;


            case 1:

                Fragment fragment2 = this.fragment;
                int i3 = TalreNixFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                try {
                    // Broadcast messages use the counter scheme on every API level, with their own
                    // static counter, interval and interstitial id.
                    int previousCount = AdsRemoteConfig.broadcastMessagesBackFlag;
                    // The increment comes before the modulo test and is never undone. With an
                    // interval of 2 and a counter starting at 0, clicks give 1 (direct), 2 (ad
                    // path), 3 (direct), 4 (ad path).
                    AdsRemoteConfig.broadcastMessagesBackFlag = previousCount + 1;
                    // With broadcastMessagesEnterCounter at 2, every second click reaches the ad
                    // branches. A counter of 0 throws ArithmeticException, and the catch then
                    // opens the broadcast screen without an ad.
                    if (BillingManager.billingReady || AdsRemoteConfig.broadcastMessagesBackFlag % AdsRemoteConfig.broadcastMessagesEnterCounter != 0) {
                        Intent intent6 = new Intent(fragment2.requireActivity(), BroadcastMessagesActivity.class);
                        fragment2.startActivity(intent6);
                    } else if (AdsRemoteConfig.broadcastMessagesEnterInterstitialId.equals("1")) {
                        FragmentActivity requireActivity2 = fragment2.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                        // Starting BroadcastMessagesActivity is left to InterstitialAdmob, and
                        // this branch calls no startActivity.
                        InterstitialAdmob.showInterstitialAdmobFragmentA(requireActivity2, BroadcastMessagesActivity.class);
                    } else if (AdsRemoteConfig.broadcastMessagesEnterInterstitialId.equals("2")) {
                        if (AdManager.interstitialAd.isReady()) {
                            AdManager adManager3 = SplashActivity.adManager;
                            Intrinsics.checkNotNull(adManager3);
                            // checkNotNull throws if SplashActivity.adManager is null even with a
                            // ready ad. The catch then opens the screen directly.
                            adManager3.showInterstitialThenStartFragmentActivity(fragment2.requireActivity(), BroadcastMessagesActivity.class);
                        } else {
                            AdManager adManager4 = SplashActivity.adManager;
                            if (adManager4 != null) {
                                // The cast needs the host activity to be an AppCompatActivity, or
                                // the catch opens the screen without an ad. The load prepares an ad
                                // for a later click only.
                                adManager4.loadInterstitial((AppCompatActivity) fragment2.requireActivity());
                            }
                            Intent intent7 = new Intent(fragment2.requireActivity(), BroadcastMessagesActivity.class);
                            fragment2.startActivity(intent7);
                        }
                    } else if (AdsRemoteConfig.broadcastMessagesEnterInterstitialId.equals("0")) {
                        Intent intent8 = new Intent(fragment2.requireActivity(), BroadcastMessagesActivity.class);
                        fragment2.startActivity(intent8);
                    } else if (AdsRemoteConfig.broadcastMessagesEnterInterstitialId.equals((String) null)) {
                        Intent intent9 = new Intent(fragment2.requireActivity(), BroadcastMessagesActivity.class);
                        fragment2.startActivity(intent9);
                    } else {
                        Intent intent10 = new Intent(fragment2.requireActivity(), BroadcastMessagesActivity.class);
                        fragment2.startActivity(intent10);
                    }
                } catch (Exception e2) {
                    // requireActivity throws on a detached fragment, so the fallback runs only
                    // while isAdded is true.
                    if (fragment2.isAdded()) {
                        fragment2.startActivity(new Intent(fragment2.requireActivity(), BroadcastMessagesActivity.class));
                    }
                }
                return;


            // Opens InAppActivity3 marked with from_no_ad. This is identical to the default branch
            // of TalreNixCleanerClickListener.
            default:
                Fragment fragment3 = this.fragment;
                int i4 = TalreNixFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                Boolean bool = AdsRemoteConfig.showSwitchWebModes;
                // No counter, billing flag or ad applies to this branch. The activity comes from
                // getActivity, not requireActivity.
                Intent intent11 = new Intent(fragment3.getActivity(), InAppActivity3.class).putExtra("from_no_ad", true);
                Intrinsics.checkNotNullExpressionValue(intent11, "Intent(\n                …Extra(\"from_no_ad\", true)");
                fragment3.startActivity(intent11);
                return;
        }
    }
}
