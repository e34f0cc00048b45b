/*
 * Keeps one app-wide AppLovin MAX native ad loader, the ad it last delivered and the container
 * that shows that ad. Each loadNativeAd call releases the previous ad and loader, builds a new
 * loader and a bound ad view, and requests an ad. The listener later puts the delivered view into
 * whichever container was recorded most recently. Exceptions thrown during setup are caught and
 * ignored.
 */
package app.ads

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.widget.RelativeLayout
import com.miravel.pdf.maker.R
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder

/**
 * The suppression applies because this process-wide object keeps a reference to a layout view.
 */
@SuppressLint("StaticFieldLeak")
object NativeAdManager {
    var loader: MaxNativeAdLoader? = null
    var currentAd: MaxAd? = null
    /**
     * The listener reads this when an ad arrives, so a newer call's container receives the view.
     */
    var currentContainer: RelativeLayout? = null

    fun loadNativeAd(appCompatActivity: Context, container: RelativeLayout) {
        try {


            Log.d("NativeApp","Applovin called")
            this.currentContainer = container
                // The old ad is released through the old loader before that loader is destroyed,
                // because only the loader can destroy its ad.
                currentAd?.let { loader?.destroy(it) }
                currentAd = null
                loader?.destroy()
                // The ad unit id comes from the Manual_Native string resource.
                loader = MaxNativeAdLoader(appCompatActivity.getString(R.string.Manual_Native), appCompatActivity)
                // The binder maps view ids in native_layout_applovin to the ad's title, body,
                // icon, media, options and button slots.
                val binder = MaxNativeAdViewBinder.Builder(R.layout.native_layout_applovin)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setAdvertiserTextViewId(R.id.advertiser_textView)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setMediaContentViewGroupId(R.id.media_view_container)
                    .setOptionsContentViewGroupId(R.id.ad_options_view)
                    .setCallToActionButtonId(R.id.cta_button)
                    .build()
                val nativeLayoutAppLovin = MaxNativeAdView(binder, appCompatActivity)
                loader?.loadAd(nativeLayoutAppLovin)
                loader?.setRevenueListener { ad -> Log.d("NativeApplovin", "onAdRevenuePaid: $ad") }
                loader?.setNativeAdListener(object : MaxNativeAdListener() {
                    override fun onNativeAdLoadFailed(p0: String, p1: MaxError) {
                        Log.d("NativeApplOvin", "onNativeAdFailed: " + p1.message)
                        super.onNativeAdLoadFailed(p0, p1)
                    }

                    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, nativeAd: MaxAd) {
                        // The ad now on screen is released before its reference is replaced by the
                        // new one.
                        currentAd?.let { loader?.destroy(it) }
                        Log.d("NativeApplovin", "onNativeAdLoaded: $nativeAd")
                        currentAd = nativeAd
                        // Clearing the container first means it holds only the new ad view.
                        currentContainer?.let { container ->
                            container.removeAllViews()
                            container.addView(nativeAdView)
                        }
                        super.onNativeAdLoaded(nativeAdView, nativeAd)
                    }

                    override fun onNativeAdClicked(p0: MaxAd) {
                        super.onNativeAdClicked(p0)
                    }

                    override fun onNativeAdExpired(p0: MaxAd) {
                        super.onNativeAdExpired(p0)
                    }
                })
            }catch (e:Exception){}
        }

}
