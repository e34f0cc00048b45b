/*
 * Loads rewarded ads into the shared rewardedAd slot and retries a failed load with a fresh
 * callback for the same activity.
 */
package ads

import android.app.Activity
import android.util.Log

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import adrewards.rewardedAd
import adrewards.retryCount
import ads_config.AdsRemoteConfig

class RewardedLoadCallback(
    @JvmField val activity: Activity
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("Load error rewarded ad", adError.toString())
        rewardedAd = null
        // Starting from 0, the shared retryCount climbs to 4 across failures, so at most four
        // retries follow. This class does not reset the counter when a load succeeds.
        if (retryCount <= 3) {
            retryCount++
            val request = AdRequest.Builder().build()
            RewardedAd.load(activity, AdsRemoteConfig.admobRewardedId, request, RewardedLoadCallback(activity))
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        Log.d("Rewarded ad loaded", "Ad was loaded.")
        rewardedAd = ad
    }
}
