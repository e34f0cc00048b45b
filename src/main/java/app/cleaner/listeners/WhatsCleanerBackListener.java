/*
 * Handles clicks from WhatsCleanerActivity1. Action 0 is a back button that may show an
 * interstitial before closing, and 1 or any other value opens CleanerActivity1 for voices or
 * profiles. The back path bumps a static counter in AdsRemoteConfig, so all instances share one
 * count, and the configured ad network decides how the ad is shown.
 */
package app.cleaner.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1;
import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import app.ads.AdManager;

public final class WhatsCleanerBackListener implements View.OnClickListener {
    // Selects which of the activity's buttons this listener handles
    public final int action;
    public final WhatsCleanerActivity1 activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    WhatsCleanerActivity1 cleanerActivity = this.activity;
                    try {
                        // With billingReady true, the counter is not touched and the screen closes
                        // at once, because the increment sits inside this branch.
                        if (!BillingManager.billingReady) {
                            // An interstitial is shown on every N-th back press
                            if (++AdsRemoteConfig.whatsCleanerFlag % AdsRemoteConfig.whatsCleanerBackCounter == 0) {
                                // The counter is incremented before the modulus. With a back
                                // counter of 3 and the flag at 0, presses one and two close the
                                // screen and press three reaches here. A counter of 0 throws
                                // ArithmeticException, and the catch turns that into a plain
                                // finish.
                                int adNetwork = AdsRemoteConfig.whatsCleanerBackAdNetwork;
                                if (adNetwork == 1) {
                                    // Network 1 hands the activity to the AdMob helper, and finish
                                    // is not called on this path here.
                                    InterstitialAdmob.showInterstitialAdmobInAppA(cleanerActivity);
                                } else if (adNetwork == 2) {
                                    // Network 2 shows the ad only if it has loaded; otherwise it
                                    // requests a load for a later press and closes the screen.
                                    if (AdManager.interstitialAd.isReady()) {
                                        AdManager adManager = SplashActivity.adManager;
                                        adManager.showInterstitialThenFinish(cleanerActivity);
                                    } else {
                                        AdManager adManager = SplashActivity.adManager;
                                        if (adManager != null) {
                                            adManager.loadInterstitial(cleanerActivity);
                                        }
                                        cleanerActivity.finish();
                                    }
                                } else if (adNetwork != 3) {
                                    if (adNetwork == 0) {
                                        cleanerActivity.finish();
                                    } else {
                                        cleanerActivity.finish();
                                    }
                                } else {
                                    cleanerActivity.finish();
                                }
                            } else {
                                cleanerActivity.finish();
                            }
                        } else {
                            cleanerActivity.finish();
                        }
                    } catch (Exception e) {
                        cleanerActivity.finish();
                    }
                    return;
                }
            case 1:
                {
                    Context context = this.activity;
                    Intent intent = new Intent(context, CleanerActivity1.class);
                    intent.putExtra("value", "voices");
                    context.startActivity(intent);
                    return;
                }
            default:
                {
                    Context context = this.activity;
                    Intent intent = new Intent(context, CleanerActivity1.class);
                    intent.putExtra("value", "profiles");
                    context.startActivity(intent);
                    return;
                }
        }
    }

    public WhatsCleanerBackListener(WhatsCleanerActivity1 activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
