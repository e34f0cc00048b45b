/*
 * Polls every 100 ms for up to 30 seconds and starts a portrait app open ad load once conditions
 * allow. A load starts only when BillingManager.billingReady is false, SplashActivity.IS_BOOLEAN
 * is true and app open ads are enabled. This timer sets isLoadingAd before loading, and
 * AppOpenAdLoadHandler clears it when the result arrives.
 */
package com.miravel.pdf.maker.model

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenAdTimer(
    private val manager: MyCustomApplication.AppOpenAdManager,
    private val context: Context
) : CountDownTimer(30_000, 100) {

    override fun onTick(millisUntil: Long) {
        try {
            if (BillingManager.billingReady) {
                Log.d("app_purchased", "is_purchase_app_open")
            } else {
                Log.d("app_purchased", "not_purchase_app_open")
                if (SplashActivity.IS_BOOLEAN == true) {
                    // While a request is in flight or the manager reports an ad available, ticks
                    // do nothing, so only one request is made at a time.
                    if (manager.isLoadingAd || manager.isAdAvailable) return
                    if (SplashActivity.IS_BOOLEAN == false) return
                    if (!SplashActivity.isAppOpenAdEnabled) return

                    manager.isLoadingAd = true
                    val request = AdRequest.Builder().build()
                    AppOpenAd.load(
                        context,
                        AdsRemoteConfig.admobAppOpenClassNew,
                        request,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        AppOpenAdLoadHandler(manager, context)
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onFinish() {
    }
}
