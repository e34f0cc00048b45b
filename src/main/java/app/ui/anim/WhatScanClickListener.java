/*
 * Handles clicks on the web screen. Type 0 leaves the screen: it cancels the shared splash timer
 * and sends a user who is not logged in to the survey when the remote flag allows it and the
 * network is up. Otherwise it marks a return home and opens HomeActivity, on some clicks by way of
 * an interstitial ad when BillingManager.billingReady is false. Any other type logs an analytics
 * event and opens InAppActivity3, only while billingReady is false.
 */
package app.ui.anim;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.model.MyCustomApplication;
import com.miravel.pdf.maker.ui_main.Activities.HomeActivity;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.SurveyActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;
import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import app.ads.AdManager;

public final class WhatScanClickListener implements View.OnClickListener {
    /**
     * 0 selects the leave-screen handler; any other value selects openInAppScreen.
     */
    public final int type;
    public final WhatScanActivity activity;

    public WhatScanClickListener(WhatScanActivity whatScanActivity, int i) {
        this.type = i;
        this.activity = whatScanActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            WhatScanActivity this$0 = this.activity;
            int classInit = WhatScanActivity.clinitTrigger;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // An exception anywhere in this block drops to the catch, which still marks the return
            // and opens HomeActivity.
            try {
                MyCustomApplication.AppState companion = MyCustomApplication.appState;
                CountDownTimer countDownTimer = MyCustomApplication.splashTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // LOG is written by WebResultListener's login check, so only users without it are
                // offered the survey.
                if (!this$0.getPrefs().getBoolean("LOG", false)) {
                    Boolean showSurvey = AdsRemoteConfig.isShowingSurveyWhatsWeb;
                    Intrinsics.checkNotNullExpressionValue(showSurvey, "isShowingSurveyWhatsWeb");
                    // showSurvey is unboxed here; a null flag already threw at the check above and
                    // ended in the catch fallback.
                    if (showSurvey && AdsRemoteConfig.isNetworkAvailable(this$0)) {
                        this$0.startActivity(new Intent(this$0, SurveyActivity.class));
                        this$0.finish();
                        // Returning skips the home navigation, since the survey has replaced this
                        // screen.
                        return;
                    }
                }
                SplashActivity.Companion splashCompanion = SplashActivity.Companion;
                // Set before any home navigation, including the catch path.
                SplashActivity.returningHome = Boolean.TRUE;
                if (!BillingManager.billingReady) {
                    // every whatScanBackCounter-th click tries to show an interstitial
                    if (++AdsRemoteConfig.whatScanFlag % AdsRemoteConfig.whatScanBackCounter == 0) {
                        int adNetwork = AdsRemoteConfig.whatScanBackAdNetwork;
                        // Networks 1 and 2 have ad paths; 0, 3 and any other value go straight to
                        // HomeActivity.
                        if (adNetwork == 1) {
                            InterstitialAdmob.showInterstitialAdmobWithFinishA(this$0, HomeActivity.class);
                        } else if (adNetwork == 2) {
                            // With a ready ad, navigation is left to
                            // showInterstitialThenStartAndFinish instead of being done here.
                            if (AdManager.interstitialAd.isReady()) {
                                AdManager adManager = SplashActivity.adManager;
                                if (adManager != null) {
                                    adManager.showInterstitialThenStartAndFinish(this$0, HomeActivity.class);
                                }
                            } else {
                                AdManager adManager = SplashActivity.adManager;
                                if (adManager != null) {
                                    // No ad is ready: a load is requested for a later click, and
                                    // the user goes home at once.
                                    adManager.loadInterstitial(this$0);
                                }
                                this$0.startActivity(new Intent(this$0, HomeActivity.class));
                                this$0.finish();
                            }
                        } else if (adNetwork != 3) {
                            if (adNetwork == 0) {
                                this$0.startActivity(new Intent(this$0, HomeActivity.class));
                                this$0.finish();
                            } else {
                                this$0.startActivity(new Intent(this$0, HomeActivity.class));
                                this$0.finish();
                            }
                        } else {
                            this$0.startActivity(new Intent(this$0, HomeActivity.class));
                            this$0.finish();
                        }
                    } else {
                        this$0.startActivity(new Intent(this$0, HomeActivity.class));
                        this$0.finish();
                    }
                } else {
                    this$0.startActivity(new Intent(this$0, HomeActivity.class));
                    this$0.finish();
                }
            } catch (Exception e) {
                SplashActivity.Companion splashCompanion = SplashActivity.Companion;
                SplashActivity.returningHome = Boolean.TRUE;
                this$0.startActivity(new Intent(this$0, HomeActivity.class));
                this$0.finish();
            }
        } else {
            openInAppScreen(this.activity, view);
        }
    }

    /**
     * Acts only while billingReady is false; otherwise the click does nothing.
     */
    private static final void openInAppScreen(Object obj, View view) {
        WhatScanActivity this$0 = (WhatScanActivity) obj;
        int classInit = WhatScanActivity.clinitTrigger;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!BillingManager.billingReady) {
            // Logs toggle_clicked before leaving.
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this$0);
            Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(activity)");
            Bundle bundle = new Bundle();
            bundle.putString("toggle_clicked", "privacy toggle clicked");
            analytics.logEvent("toggle_clicked", bundle);
            Intent putExtra = new Intent(this$0, InAppActivity3.class).putExtra("from", "whatsapp");
            this$0.startActivity(putExtra);
            // Finishing removes this screen from the back stack, so pressing back from
            // InAppActivity3 does not return here.
            this$0.finish();
        }
    }
}
