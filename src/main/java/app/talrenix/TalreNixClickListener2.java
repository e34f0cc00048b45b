/*
 * Routes clicks from TalreNixFragment by an action int fixed at construction. The branches hide
 * two overlay layouts, open StatusSaverActivity1 behind an every-N-th-click interstitial, or open
 * InAppActivity3 with or without a from_no_ad extra. The status-saver path bumps the static
 * AdsRemoteConfig.statusSaverFlag on every click. It then picks an ad path by
 * statusSaverEnterInterstitialId, through InterstitialAdmob or the AdManager held by
 * SplashActivity. Failures on that path fall back to a plain launch while the fragment is
 * attached.
 */
package app.talrenix;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import app.ads.AdManager;
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.StatusSaverActivity1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.TalreNixFragment;

import app.ui.binding.TalreNixBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance serves one view. The final action field selects the case and never changes.
 */
public final class TalreNixClickListener2 implements View.OnClickListener {
    public final int action;
    public final TalreNixFragment fragment;

    public TalreNixClickListener2(TalreNixFragment talreNixFragment, int i) {
        this.action = i;
        this.fragment = talreNixFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TalreNixFragment talreNixFragment = this.fragment;
                int i = TalreNixFragment.ZERO;
                Intrinsics.checkNotNullParameter(talreNixFragment, "this$0");
                // There is no try here, so a null binding, as after the fragment's view is gone,
                // makes checkNotNull throw out of onClick. The value 8 is View.GONE, so both
                // overlays also stop taking layout space.
                TalreNixBinding talreNixBinding = talreNixFragment.binding;
                Intrinsics.checkNotNull(talreNixBinding);
                talreNixBinding.opacityLayout.setVisibility(8);
                TalreNixBinding talreNixBinding2 = talreNixFragment.binding;
                Intrinsics.checkNotNull(talreNixBinding2);
                talreNixBinding2.opacityLayout2.setVisibility(8);
                return;
            case 1:

                Fragment fragment = this.fragment;
                int i2 = TalreNixFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // An interstitial is shown only on every N-th entry and only while ads are enabled
                    int previousCount = AdsRemoteConfig.statusSaverFlag;
                    // The counter is incremented before the modulo test and never reset here. It
                    // counts every click for the process lifetime, including clicks where
                    // billingReady skips the ad.
                    AdsRemoteConfig.statusSaverFlag = previousCount + 1;
                    // With statusSaverEnterCounter at 3, clicks 3, 6 and 9 reach the ad branches
                    // and every other click opens the screen directly. A counter of 0 makes the %
                    // throw ArithmeticException, and the catch below then opens the screen
                    // directly.
                    if (BillingManager.billingReady || AdsRemoteConfig.statusSaverFlag % AdsRemoteConfig.statusSaverEnterCounter != 0) {
                        fragment.startActivity(new Intent(fragment.requireActivity(), StatusSaverActivity1.class));
                    } else if (AdsRemoteConfig.statusSaverEnterInterstitialId.equals("1")) {
                        FragmentActivity requireActivity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        // This branch starts nothing itself, so opening StatusSaverActivity1 is
                        // left to InterstitialAdmob.
                        InterstitialAdmob.showInterstitialAdmobFragmentA(requireActivity, StatusSaverActivity1.class);
                    } else if (AdsRemoteConfig.statusSaverEnterInterstitialId.equals("2")) {
                        if (AdManager.interstitialAd.isReady()) {
                            AdManager adManager = SplashActivity.adManager;
                            Intrinsics.checkNotNull(adManager);
                            // checkNotNull throws when SplashActivity.adManager is null even
                            // though the ad is ready. The catch then opens the screen without an
                            // ad.
                            adManager.showInterstitialThenStartFragmentActivity(fragment.requireActivity(), StatusSaverActivity1.class);
                        } else {
                            AdManager adManager2 = SplashActivity.adManager;
                            if (adManager2 != null) {
                                // The cast needs the host activity to be an AppCompatActivity.
                                // Otherwise the ClassCastException is caught and the screen is
                                // opened without an ad. The load only prepares an ad for a later click; this
                                // click navigates straight away.
                                adManager2.loadInterstitial((AppCompatActivity) fragment.requireActivity());
                            }
                            Intent intent = new Intent(fragment.requireActivity(), StatusSaverActivity1.class);
                            fragment.startActivity(intent);
                        }
                    } else if (!AdsRemoteConfig.statusSaverEnterInterstitialId.equals("3")) {
                        if (AdsRemoteConfig.statusSaverEnterInterstitialId.equals("0")) {
                            Intent intent2 = new Intent(fragment.requireActivity(), StatusSaverActivity1.class);
                            fragment.startActivity(intent2);
                        } else if (AdsRemoteConfig.statusSaverEnterInterstitialId.equals((String) null)) {
                            Intent intent3 = new Intent(fragment.requireActivity(), StatusSaverActivity1.class);
                            fragment.startActivity(intent3);
                        } else {
                            Intent intent4 = new Intent(fragment.requireActivity(), StatusSaverActivity1.class);
                            fragment.startActivity(intent4);
                        }
                    } else {
                        fragment.startActivity(new Intent(fragment.requireActivity(), StatusSaverActivity1.class));
                    }
                } catch (Exception ex) {
                    // The fallback runs only while the fragment is attached, since requireActivity
                    // throws on a detached fragment.
                    if (fragment.isAdded()) {
                        fragment.startActivity(new Intent(fragment.requireActivity(), StatusSaverActivity1.class));
                    }
                }

                return;


            case 2:
                Fragment fragment2 = this.fragment;
                int i3 = TalreNixFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Boolean bool = AdsRemoteConfig.showSwitchWebModes;

                // Case 2 passes from_no_ad as true and takes its context from getActivity. The
                // default case below uses requireActivity and no extra, so the two open
                // InAppActivity3 with different intents.
                Intent intent5 = new Intent(fragment2.getActivity(), InAppActivity3.class).putExtra("from_no_ad", true);
                Intrinsics.checkNotNullExpressionValue(intent5, "Intent(\n                …Extra(\"from_no_ad\", true)");
                fragment2.startActivity(intent5);
                return;

            default:
                Fragment fragment3 = this.fragment;
                int i4 = TalreNixFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                Boolean bool2 = AdsRemoteConfig.showSwitchWebModes;
                // requireActivity throws IllegalStateException if the fragment is detached, and
                // this branch has no catch.
                fragment3.startActivity(new Intent(fragment3.requireActivity(), InAppActivity3.class));
                return;
        }
    }
}
