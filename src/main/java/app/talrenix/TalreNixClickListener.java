/*
 * Opens screens from TalreNixFragment, with the mode fixed at construction deciding the target. On
 * the EmptyMessageActivity path, each click bumps the static AdsRemoteConfig.emptyMessageBackFlag.
 * When billing is not ready and the count is a multiple of emptyMessageEnterCounter, the network
 * named in emptyMessageEnterInterstitialId may show an interstitial first. Every failure on that
 * path is logged and falls back to a direct start while the fragment is still added.
 */
package app.talrenix;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.EmptyMessageActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.TalreNixFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity;

import app.ads.AdManager;
import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handler for TalreNixFragment buttons. Mode 0 opens EmptyMessageActivity, possibly behind an
 * interstitial; mode 1 opens WhatScanBlockActivity; any other mode opens InAppActivity3.
 */
public final class TalreNixClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are special; any other value opens InAppActivity3.
     */
    public final int mode;
    public final TalreNixFragment owner;

    public TalreNixClickListener(TalreNixFragment talreNixFragment, int i) {
        this.mode = i;
        this.owner = talreNixFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TalreNixFragment talreNixFragment = this.owner;
                int i = TalreNixFragment.ZERO;
                Intrinsics.checkNotNullParameter(talreNixFragment, "this$0");
                // Any exception inside is logged by the catch, which then opens the screen without an ad.
                // Examples are a zero emptyMessageEnterCounter or a null
                // emptyMessageEnterInterstitialId.
                try {
                    // Incremented before the billing check, so presses by billing-ready users
                    // still advance the count; InterstitialExitListener checks billing first
                    // instead.
                    AdsRemoteConfig.emptyMessageBackFlag++;

                    if (BillingManager.billingReady) {
                        talreNixFragment.startActivity(new Intent(talreNixFragment.requireActivity(), EmptyMessageActivity.class));
                        return;
                    }

                    // Example with emptyMessageEnterCounter 2: flag 1 opens the screen directly,
                    // flag 2 takes the ad branch, and flag 3 opens it directly again.
                    if (AdsRemoteConfig.emptyMessageBackFlag % AdsRemoteConfig.emptyMessageEnterCounter == 0) {

                        if (AdsRemoteConfig.emptyMessageEnterInterstitialId.equals("1")) {
                            FragmentActivity requireActivity = talreNixFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                            // This branch does not start the activity itself; the target class is
                            // passed to showInterstitialAdmobFragmentA.
                            InterstitialAdmob.showInterstitialAdmobFragmentA(requireActivity, EmptyMessageActivity.class);
                        } else if (AdsRemoteConfig.emptyMessageEnterInterstitialId.equals("2")) {
                            if (AdManager.interstitialAd.isReady()) {
                                AdManager adManager = SplashActivity.adManager;
                                // If adManager is null while an ad is ready, checkNotNull throws
                                // NullPointerException and the catch opens the screen without an
                                // ad.
                                Intrinsics.checkNotNull(adManager);
                                // The target class is handed to showInterstitialThenStartFragmentActivity, and this
                                // branch does not start it itself.
                                adManager.showInterstitialThenStartFragmentActivity(talreNixFragment.requireActivity(), EmptyMessageActivity.class);
                            } else {
                                AdManager adManager2 = SplashActivity.adManager;
                                if (adManager2 != null) {
                                    // The cast throws ClassCastException if the host is not an
                                    // AppCompatActivity, and the catch turns that into a direct
                                    // start.
                                    adManager2.loadInterstitial((AppCompatActivity) talreNixFragment.requireActivity());
                                }
                                // The load only readies an ad for a later press; this press opens
                                // the screen immediately.
                                talreNixFragment.startActivity(new Intent(talreNixFragment.requireActivity(), EmptyMessageActivity.class));
                            }

                        } else if (AdsRemoteConfig.emptyMessageEnterInterstitialId.equals("3")) {
                            // type "3" opens the screen without an ad
                            talreNixFragment.startActivity(new Intent(talreNixFragment.requireActivity(), EmptyMessageActivity.class));
                        } else if (AdsRemoteConfig.emptyMessageEnterInterstitialId.equals("0")) {
                            talreNixFragment.startActivity(new Intent(talreNixFragment.requireActivity(), EmptyMessageActivity.class));
                        } else if (AdsRemoteConfig.emptyMessageEnterInterstitialId.equals(null)) {
                            talreNixFragment.startActivity(new Intent(talreNixFragment.requireActivity(), EmptyMessageActivity.class));
                        } else {

                            // Unknown ids, like 0 and 3, open the screen without an ad.
                            talreNixFragment.startActivity(new Intent(talreNixFragment.requireActivity(), EmptyMessageActivity.class));
                        }
                    } else {
                        talreNixFragment.startActivity(new Intent(talreNixFragment.requireActivity(), EmptyMessageActivity.class));
                    }


                } catch (final Exception e) {
                    Log.e("TalreNixClickListener", "Could not open EmptyMessageActivity via ad path", e);
                    // requireActivity throws IllegalStateException when the fragment is detached,
                    // so the fallback start runs only while it is added; otherwise the click ends
                    // after logging.
                    if (talreNixFragment.isAdded()) {
                        talreNixFragment.startActivity(new Intent(talreNixFragment.requireActivity(), EmptyMessageActivity.class));
                    }
                }

                return;
            case 1:
                TalreNixFragment talreNixFragment2 = this.owner;
                int i2 = TalreNixFragment.ZERO;
                Intrinsics.checkNotNullParameter(talreNixFragment2, "this$0");
                Intent intent = new Intent(talreNixFragment2.getActivity(), WhatScanBlockActivity.class);
                talreNixFragment2.startActivity(intent);
                return;

            default:
                TalreNixFragment talreNixFragment3 = this.owner;
                int i3 = TalreNixFragment.ZERO;
                Intrinsics.checkNotNullParameter(talreNixFragment3, "this$0");
                // Uses the same from_no_ad extra as the other InAppActivity3 entry points in this
                // package.
                talreNixFragment3.startActivity(new Intent(talreNixFragment3.getActivity(), InAppActivity3.class).putExtra("from_no_ad", true));
                return;
        }
    }
}
