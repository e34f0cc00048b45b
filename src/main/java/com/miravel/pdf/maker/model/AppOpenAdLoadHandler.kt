/*
 * Receives the outcome of an app open ad load and records it in the manager's shared state: a
 * loaded ad goes into the companion field AppOpenAdManager.appOpenAd, and the load time is
 * stamped. On both success and failure it clears isLoadingAd and sets
 * SplashActivity.is_admob_app_pen_ads_er to match the result.
 */
package com.miravel.pdf.maker.model

import android.content.Context
import android.util.Log
import android.widget.Toast
import ads_config.AdsRemoteConfig
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenAdLoadHandler(
    private val manager: MyCustomApplication.AppOpenAdManager,
    private val context: Context
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        SplashActivity.is_admob_app_pen_ads_er = true
        MyCustomApplication.AppOpenAdManager.appOpenAd = ad
        manager.isLoadingAd = false
        // Epoch milliseconds when this ad arrived.
        manager.loadTime = Date().time
        Log.d("ContentValues", "onAdLoaded.OpenAd")
        // The debug toast shows only when the remote config flag toastForAds is on.
        if (AdsRemoteConfig.toastForAds) {
            Toast.makeText(context, "onAdLoaded OpenAd", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Clearing the flag lets AppOpenAdTimer retry on its next tick, because it returns early
        // while isLoadingAd is true.
        manager.isLoadingAd = false
        SplashActivity.is_admob_app_pen_ads_er = false
        Log.d("ContentValues", "OpenAd onAdFailedToLoad: " + loadAdError.message)
        if (AdsRemoteConfig.toastForAds) {
            Toast.makeText(context, "onAdFailedToLoad OpenAd", Toast.LENGTH_SHORT).show()
        }
    }
}
