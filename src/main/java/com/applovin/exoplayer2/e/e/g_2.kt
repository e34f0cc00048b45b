package com.applovin.exoplayer2.e.e

import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * The app's own helper that the build filed under this name: sets up an AdMob banner with its
 * unit id and size and starts loading it. Called by the banner layout listeners.
 */
object g_2 {
    @JvmStatic
    fun j(adUnitId: String?, adView: AdView, adSize: AdSize, message: String) {
        adView.setAdUnitId(adUnitId ?: "")
        adView.setAdSize(adSize)
        Log.d("Banner", message)
        adView.loadAd(AdRequest.Builder().build())
    }
}
