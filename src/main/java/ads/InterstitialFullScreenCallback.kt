/*
 * Reacts to the life cycle of the medium interstitial ad shown in the given activity, keeping
 * shared static flags in InterstitialAdmob and SplashActivity in step. Showing the ad drops the
 * held reference, marks it as showing and counts it toward a remote limit. Dismissing it grants 10
 * coins and starts loading the next ads, while a failure to show skips the reward but still
 * reloads.
 */
package ads

import android.content.ContentValues
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.ScanFragment
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

import ads_config.AdsRemoteConfig

class InterstitialFullScreenCallback(
    @JvmField val activity: AppCompatActivity
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Log.d(ContentValues.TAG, "Medium Ad was dismissed.")
        InterstitialAdmob.mInterstitialAdMedium = null
        SplashActivity.isAdDismissed = true
        val sharedPreferences = activity.getSharedPreferences("Coins", 0)
        // Dismissal is rewarded like an earned reward: the stored total, "30" if absent, grows by
        // 10, so 30 becomes 40.
        val valueOrDefault = sharedPreferences.getString("Total Coins", "30").toString().toInt() + 10
        WhatScanBlockActivity.rewardAdLiveData.value = valueOrDefault.toString()
        sharedPreferences.edit().putString("Total Coins", valueOrDefault.toString()).apply()
        ScanFragment.updateCoins(valueOrDefault.toString())
        Toast.makeText(activity, activity.getString(R.string.rewarded), 1).show()
        InterstitialAdmob.interstitalShowing = false
        // The medium ad is reloaded every time, while the normal ad loads only when none is held.
        InterstitialAdmob.loadAdInterstitialMediumAdmob(activity)
        if (InterstitialAdmob.mInterstitialAdNormal == null) {
            InterstitialAdmob.loadAdInterstitialNormalAdmob(activity)
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d(ContentValues.TAG, "Ad failed to show.")
        InterstitialAdmob.mInterstitialAdMedium = null
        if (AdsRemoteConfig.toastForAds) {
            Toast.makeText(activity, "Medium Interstitial ad failed to show", 1).show()
        }
        InterstitialAdmob.loadAdInterstitialMediumAdmob(activity)
        if (InterstitialAdmob.mInterstitialAdNormal == null) {
            InterstitialAdmob.loadAdInterstitialNormalAdmob(activity)
        }
    }

    override fun onAdShowedFullScreenContent() {
        Log.d(ContentValues.TAG, "Medium Ad showed fullscreen content.")
        InterstitialAdmob.mInterstitialAdMedium = null
        InterstitialAdmob.mAdIsLoadingMedium = false
        Log.d("TAG_1_ad", "onAdShowedFullScreenContent: ")
        SplashActivity.isAdDismissed = false
        // The count grows only while it is below interstitialAdLimit. At 3 of 3, for example,
        // neither the count nor boolAdLimit changes here.
        if (SplashActivity.interstitialShownCount < AdsRemoteConfig.interstitialAdLimit) {
            InterstitialAdmob.boolAdLimit = true
            SplashActivity.interstitialShownCount++
        }
        InterstitialAdmob.interstitalShowing = true
    }
}
