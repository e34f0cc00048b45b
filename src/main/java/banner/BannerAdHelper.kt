package banner

import android.app.Activity
import android.widget.RelativeLayout
import ads_config.AdsRemoteConfig
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * Loads an AdMob banner into a screen's banner slot ("top" or "bottom"), sized as an anchored
 * adaptive banner across the screen width.
 */
object BannerAdHelper {
    @JvmStatic
    fun loadBanner(activity: Activity, container: RelativeLayout, position: String) {
        val metrics = activity.resources.displayMetrics
        val adView = AdView(activity)
        adView.setAdUnitId(AdsRemoteConfig.admobBannerId)
        adView.setAdSize(
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (metrics.widthPixels / metrics.density).toInt())
        )
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
