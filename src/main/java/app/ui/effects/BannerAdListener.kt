/*
 * Listens to an AppLovin MAX banner ad view and logs under the Banner_Ad tag only when a load
 * succeeds or fails; every other callback does nothing.
 */
package app.ui.effects

import android.util.Log

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

class BannerAdListener : MaxAdViewAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        Log.d("Banner_Ad" ,"AppLovin Banner Loaded ")
    }

    /**
     * Only a fixed text is logged here; the adUnitId and error arguments are not used.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Log.d("Banner_Ad" ,"AppLovin Banner Failed ")
    }

    override fun onAdClicked(ad: MaxAd) {

    }

    override fun onAdDisplayed(ad: MaxAd) {


    }

    override fun onAdHidden(ad: MaxAd) {

    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
    }

    override fun onAdExpanded(ad: MaxAd) {
    }

    override fun onAdCollapsed(ad: MaxAd) {
    }
}
