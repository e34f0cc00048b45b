/*
 * Logs the rewarded ad's full-screen events and, on dismissal, clears the shared rewardedAd
 * reference and closes any open progress dialog.
 */
package ads

import android.util.Log

import com.google.android.gms.ads.FullScreenContentCallback

import adrewards.rewardedAd
import adrewards.progressDialog

class RewardedFullScreenCallback : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Log.d("Rewarded Ad", "Ad dismissed fullscreen content.")
        rewardedAd = null
        progressDialog?.dismiss()
    }

    override fun onAdClicked() {
        Log.d("Rewarded Ad", "Ad was clicked.")
    }

    override fun onAdImpression() {
        Log.d("Rewarded Ad", "Ad recorded an impression.")
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("Rewarded Ad", "Ad showed fullscreen content.")
    }
}
