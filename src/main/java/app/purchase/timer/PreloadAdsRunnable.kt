package app.purchase.timer

import android.os.Handler
import android.util.Log
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import ads_config.AdsRemoteConfig
import ads_config.BillingManager

// Loads the interstitial ads once the ads configuration is fetched, checking again every 500 ms
class PreloadAdsRunnable(
    val handlerRef: kotlin.jvm.internal.Ref.ObjectRef<Handler>,
    val activity: SplashActivity
) : Runnable {
    override fun run() {
        if (AdsRemoteConfig.adsFetchSucceeded) {
            // This removes every pending callback and message on the handler, which ends the 500
            // ms re-posting.
            handlerRef.element.removeCallbacksAndMessages(null)
            // Ads load only when adsEnabled is exactly true, with null counting as off, and
            // billingReady is false.
            if (SplashActivity.adsEnabled == true && !BillingManager.billingReady) {
                InterstitialAdmob.loadAdInterstitialMediumAdmob(activity)
                InterstitialAdmob.loadAdInterstitialNormalAdmob(activity)
                InterstitialAdmob.loadOpenInterstitial(activity)
                // The AppLovin MAX interstitial the screens check with AdManager.interstitialAd.
                SplashActivity.adManager?.loadInterstitial(activity)
            }
            Log.d("LOAD", "loaded_called")
        } else {
            // The config is not fetched yet, so this runs again in 500 ms, with no limit on
            // retries.
            handlerRef.element.postDelayed(this, 500)
        }
    }
}
