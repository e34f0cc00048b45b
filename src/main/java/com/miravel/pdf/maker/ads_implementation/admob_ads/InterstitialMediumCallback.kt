/*
 * Reacts to full-screen events of a shown interstitial by updating the shared InterstitialAdmob
 * state: the interstitalShowing flag and the openInterstitial slot. Showing the ad marks it as
 * showing, clears the slot and starts loading a replacement right away. Dismissal only clears the
 * flag and loads again when that replacement is not ready yet. A failure to show clears both the
 * slot and the flag and always starts a new load.
 */
package com.miravel.pdf.maker.ads_implementation.admob_ads

import android.app.Activity
import android.content.ContentValues
import android.util.Log
import android.widget.Toast
import ads_config.AdsRemoteConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class InterstitialMediumCallback(
        private val activity: Activity,
    ) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            Log.d(ContentValues.TAG, "Medium Ad was dismissed.")

            // An ad object is shown once; a new one is requested only if none is ready.
            InterstitialAdmob.interstitalShowing = false
            if (InterstitialAdmob.openInterstitial == null)
                InterstitialAdmob.loadOpenInterstitial(activity)
        }

        /**
         * The ad that failed is dropped, so a fresh load is started without checking the slot.
         */
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Log.d(ContentValues.TAG, "Ad failed to show.")

            InterstitialAdmob.openInterstitial = null

            if (AdsRemoteConfig.toastForAds)
                Toast.makeText(activity, "Medium Interstitial ad failed to show", Toast.LENGTH_LONG).show()
            InterstitialAdmob.openInterstitial = null
            InterstitialAdmob.interstitalShowing = false
            InterstitialAdmob.loadOpenInterstitial(activity)
        }

        override fun onAdShowedFullScreenContent() {
            // Called when ad is shown.
            Log.d(ContentValues.TAG, "Medium Ad showed fullscreen content.")

            if (AdsRemoteConfig.toastForAds)
                Toast.makeText(activity, "Medium Ad showed fullscreen content.", Toast.LENGTH_LONG).show()
            InterstitialAdmob.interstitalShowing = true;

            // The shown ad cannot be reused, so the slot is emptied and a replacement is requested
            // while the ad is still on screen.
            InterstitialAdmob.openInterstitial = null
            InterstitialAdmob.loadOpenInterstitial(activity)
        }
    }
