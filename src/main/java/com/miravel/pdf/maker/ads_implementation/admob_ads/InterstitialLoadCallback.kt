/*
 * Handles the result of loading an interstitial ad into the shared slot
 * InterstitialAdmob.openInterstitial. A failure clears the slot, optionally shows a toast, and
 * retries loading while the shared try counter is below maxTries, counting every failure. A
 * success fills the slot and resets the counter, so the next run of failures gets the full number
 * of retries.
 */
package com.miravel.pdf.maker.ads_implementation.admob_ads

import android.content.ContentValues
import android.content.Context
import android.util.Log
import android.widget.Toast
import ads_config.AdsRemoteConfig
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class InterstitialLoadCallback (
        private val context: Context,
    ) : InterstitialAdLoadCallback(){
        override fun onAdFailedToLoad(adError: LoadAdError) {
            // Handle the error
            Log.d(ContentValues.TAG, adError.message)
            InterstitialAdmob.openInterstitial = null
            // Only used in the final log line.
            var error = "domain: ${adError.domain}, code: ${adError.code}, " +
                    "message: ${adError.message}"

            if(AdsRemoteConfig.toastForAds) {
                Toast.makeText(
                    context,
                    "Interstitial Ad Failed to load",
                    Toast.LENGTH_LONG
                ).show()
            }


            // The counter is checked before it is incremented, so with maxTries 3 failures seen at
            // counts 0, 1 and 2 each start a retry and the failure at count 3 does not.
            if(InterstitialAdmob.totalTriesOpenInterstitial < InterstitialAdmob.maxTries){
                InterstitialAdmob.loadOpenInterstitial(context)
            }

            InterstitialAdmob.totalTriesOpenInterstitial++;
            Log.d("ERROR AD", error)
        }
        override fun onAdLoaded(ad: InterstitialAd) {

            Log.d(ContentValues.TAG, "Ad was loaded.")
            if (AdsRemoteConfig.toastForAds)
                Toast.makeText(context, "Open Interstitial Ad loaded", Toast.LENGTH_LONG).show()
            InterstitialAdmob.openInterstitial = ad

            InterstitialAdmob.totalTriesOpenInterstitial = 0
        }

    }
