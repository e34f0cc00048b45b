/*
 * Handles full-screen events of an interstitial and restarts an activity once the ad is gone. When
 * the ad is dismissed or fails to show, appCompatActivity starts a new instance of
 * currentActivity's class and then finishes itself. After that, the shared openInterstitial slot
 * and interstitalShowing flag are cleared and a new interstitial load begins. Dismissal adds a
 * goHome extra only for one matching activity, while a failure always adds from=splash instead.
 * Showing the ad only sets the flag and starts no reload, since the slot is refilled on dismissal
 * or failure.
 */
package com.miravel.pdf.maker.ads_implementation.admob_ads

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ads_config.AdsRemoteConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class InterstitialRestartCallback(
    private val appCompatActivity: AppCompatActivity,
     private val currentActivity: Activity

    ) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            // Called when fullscreen content is dismissed.

            Log.d(ContentValues.TAG, "Medium Ad was dismissed.")
            val intent = Intent(appCompatActivity, currentActivity::class.java)
            // Matched against the lowercased toString text of the activity, so the check depends
            // on that text containing the class name.
            if (currentActivity.toString().lowercase().contains("inappactivity3",false)){
                intent.putExtra("goHome","true")
            }

            appCompatActivity.startActivity(intent)
            // The new instance is started before this activity finishes, so it takes the finished
            // one's place.
            appCompatActivity.finish()
            InterstitialAdmob.openInterstitial = null
            InterstitialAdmob.interstitalShowing = false
            InterstitialAdmob.loadOpenInterstitial(appCompatActivity)

        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            // Called when fullscreen content failed to show.
            Log.d(ContentValues.TAG, "Ad failed to show.")

            InterstitialAdmob.openInterstitial = null

            if (AdsRemoteConfig.toastForAds)
                Toast.makeText(appCompatActivity, "Medium Interstitial ad failed to show", Toast.LENGTH_LONG).show()
            val intent = Intent(appCompatActivity, currentActivity::class.java)
            intent.putExtra("from","splash")
            appCompatActivity.startActivity(intent)
            appCompatActivity.finish()
            InterstitialAdmob.openInterstitial = null
            InterstitialAdmob.interstitalShowing = false
            InterstitialAdmob.loadOpenInterstitial(appCompatActivity)
        }

        override fun onAdShowedFullScreenContent() {
            // Called when fullscreen content is shown.

            Log.d(ContentValues.TAG, "Medium Ad showed fullscreen content.")

            if (AdsRemoteConfig.toastForAds)
                Toast.makeText(appCompatActivity, "Medium Ad showed fullscreen content.", Toast.LENGTH_LONG).show()
            // No reload happens here, unlike the medium callback, because dismissal and failure
            // both request a new ad.
            InterstitialAdmob.interstitalShowing = true

        }
    }
