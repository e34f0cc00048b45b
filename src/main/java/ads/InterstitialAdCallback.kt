/*
 * Reacts to the full-screen events of the normal interstitial ad by updating static state shared
 * through InterstitialAdmob and SplashActivity. When the ad shows, the held ad is cleared, the ad
 * is marked as on screen and the show is counted toward the remote limit. When the ad is dismissed
 * or fails to show, the held ad is cleared and a new normal ad is requested, plus a medium one if
 * none is held.
 */
package ads

import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ads_config.AdsRemoteConfig
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialAdCallback(val activity: AppCompatActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("ContentValues", "Medium Ad was dismissed.")
        InterstitialAdmob.mInterstitialAdNormal = null


        InterstitialAdmob.interstitalShowing = false
        // Dismissal sets the splash flag that showing cleared.
        SplashActivity.isAdDismissed = true
        InterstitialAdmob.loadAdInterstitialNormalAdmob(activity)

        // An existing medium ad is kept rather than reloaded.
        if (InterstitialAdmob.mInterstitialAdMedium == null) {
            InterstitialAdmob.loadAdInterstitialMediumAdmob(activity)
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d("ContentValues", "Ad failed to show.")
        InterstitialAdmob.mInterstitialAdNormal = null
        if (AdsRemoteConfig.toastForAds) {
            Toast.makeText(activity,"Normal Interstitial ad failed to show",Toast.LENGTH_LONG).show()
        }
        InterstitialAdmob.loadAdInterstitialNormalAdmob(activity)
        if (InterstitialAdmob.mInterstitialAdMedium == null) {
            InterstitialAdmob.loadAdInterstitialMediumAdmob(activity)
        }
    }

    override fun onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d("ContentValues", "Normal Ad showed fullscreen content.")
        InterstitialAdmob.mInterstitialAdNormal = null
        InterstitialAdmob.mAdIsLoadingNormal = false
        Log.d("TAG_1_ad", "onAdShowedFullScreenContent: ")
        SplashActivity.isAdDismissed = false
        // Counting stops at the limit: with limit 3 and count 3, the count stays 3 and boolAdLimit
        // is left as it is.
        if (SplashActivity.interstitialShownCount < AdsRemoteConfig.interstitialAdLimit) {
            InterstitialAdmob.boolAdLimit = true
            SplashActivity.interstitialShownCount++
        }
        InterstitialAdmob.interstitalShowing = true
    }
}
