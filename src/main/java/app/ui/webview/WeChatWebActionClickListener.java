/*
 * Handles two click actions on a WeChatWebActivity, and the int type given at construction picks
 * which one runs. Type 0 closes the screen and may first show an interstitial ad. That choice
 * depends on the premium flag in BillingManager and on the shared counter and settings in
 * AdsRemoteConfig, which every instance reads and advances. Any other type is a retry. With a
 * network it re-syncs the web view. Without one it shows the offline panel and hides the web view
 * and the progress bar.
 */
package app.ui.webview;

import android.view.View;
import android.widget.Toast;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.more_fragment.we_chat.WeChatWebActivity;

import app.ads.AdManager;

import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;

public final class WeChatWebActionClickListener implements View.OnClickListener {
    public final WeChatWebActivity activity;
    public final int type;

    public WeChatWebActionClickListener(WeChatWebActivity weChatWebActivity, int type) {
        this.type = type;
        this.activity = weChatWebActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                WeChatWebActivity activity = this.activity;
                // Shows an interstitial every few clicks unless premium; otherwise closes the screen.
                try {
                    if (!BillingManager.billingReady) {
                        // Only non-premium clicks advance weChatFlag. With weChatBackCounter
                        // 3, clicks 3, 6 and 9 reach the ad branch and the rest just finish. A
                        // frequency of 0 throws ArithmeticException here, and the catch finishes
                        // the activity.
                        if (++AdsRemoteConfig.weChatFlag % AdsRemoteConfig.weChatBackCounter == 0) {
                            int adNetworkType = AdsRemoteConfig.weChatBackAdNetwork;
                            // Type 3 shows no ad and finishes, as do 0 and any unknown
                            // type.
                            if (adNetworkType == 1) {
                                // Network 1 passes the activity to the AdMob helper, and this
                                // branch does not call finish itself.
                                InterstitialAdmob.showInterstitialAdmobInAppA(activity);
                            } else if (adNetworkType == 2) {
                                // Network 2 uses the shared AdManager only when an interstitial is
                                // already loaded, calling showInterstitialThenFinish with the
                                // activity instead of finishing here.
                                if (AdManager.interstitialAd.isReady()) {
                                    AdManager adManager = SplashActivity.adManager;
                                    adManager.showInterstitialThenFinish(activity);
                                } else {
                                    AdManager adManager = SplashActivity.adManager;
                                    // Without a loaded ad, a load is requested only if
                                    // SplashActivity has set its manager, and the activity
                                    // finishes either way.
                                    if (adManager != null) {
                                        adManager.loadInterstitial(activity);
                                    }
                                    activity.finish();
                                }
                            } else if (adNetworkType != 3) {
                                if (adNetworkType == 0) {
                                    activity.finish();
                                } else {
                                    activity.finish();
                                }
                            } else {
                                activity.finish();
                            }
                        } else {
                            activity.finish();
                        }
                    } else {
                        activity.finish();
                    }
                } catch (Exception e) {
                    activity.finish();
                }
                return;
            }
            default: {
                WeChatWebActivity activity = this.activity;
                // With a connection, the re-sync message is shown and configureWebView is called
                // again on the activity.
                if (activity.isNetworkAvailable(activity)) {
                    Toast.makeText(activity, activity.getString(R.string.re_sync), 0).show();
                    activity.configureWebView();
                } else {
                    Toast.makeText(activity, "Please Connect Internet First!", 0).show();
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE, so when offline the message
                    // panel takes the place of both the web view and the progress bar.
                    activity.binding.notIntRela.setVisibility(0);
                    activity.binding.webView.setVisibility(8);
                    activity.binding.progressBar.setVisibility(8);
                }
                return;
            }
        }
    }
}
