/*
 * Loads an AdMob native ad with the unit id from AdsRemoteConfig and shows it inside a
 * RelativeLayout that the caller supplies. Each load method builds an AdLoader whose success
 * callback inflates NativeAdNormalLayoutBinding, picks the small or large variant from remote
 * flags, passes the views to bindNativeAd, and swaps the result into the container, with an
 * optional fade-in. The failure listener logs the error and may show a toast. bindNativeAd
 * registers each asset view with the ad view, then fills or hides each asset depending on whether
 * the ad supplies it. Last, it attaches the ad and handles video callbacks.
 */
package ads

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.ui.binding.NativeAdNormalLayoutBinding
import ads_config.AdsRemoteConfig
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * Singleton with no per-load state: every call builds its own loader and binding, so separate
 * containers can each load an ad independently.
 */
object NativeAdHelper {
    /**
     * Log tag used only for load failures; the no-video message in bindNativeAd uses its own tag.
     */
    val TAG = "Native Error"


    // common method for activity
    fun loadActivityNativeAd(context: AppCompatActivity, nativeAdLayout: RelativeLayout, window1: Window) {
        // The callback runs for each ad the loader returns, and a fresh binding is inflated
        // without a parent every time, so one ad view is never shared between loads.
        val adLoader = AdLoader.Builder(context, AdsRemoteConfig.admobNativeNormalId).forNativeAd { nativeAd ->
            val inflater = LayoutInflater.from(context)
            val binding = NativeAdNormalLayoutBinding.inflate(inflater)


            // The small flag is checked first, so if both flags are "1" the small layout wins. If
            // neither is "1", both layouts keep the visibility set in the layout file.
            if (AdsRemoteConfig.nativeNormalScreenSmall == "1") {
                binding.smallAdLayout.visibility = View.VISIBLE
                binding.largeAdLayout.visibility = View.GONE
            } else if (AdsRemoteConfig.nativeNormalScreenLarge == "1") {
                binding.smallAdLayout.visibility = View.GONE
                binding.largeAdLayout.visibility = View.VISIBLE
            }
            // The root view is passed as the ad view, and the remaining fields map the layout's
            // views to the assets that bindNativeAd fills.
            bindNativeAd(nativeAd, app.ui.binding.NativeAdBinding(binding.root, binding.headlineText, binding.bodyText, binding.callToActionButton,
                    binding.mediaView, binding.adAttribution, binding.appIconImage, binding.starsRating,binding.storeText, binding.priceText, binding.advertiserText))
            // Clearing first keeps a single ad in the container, so a later successful load
            // replaces the earlier ad instead of stacking below it.
            nativeAdLayout.removeAllViews()
            nativeAdLayout.addView(binding.root)
            if (AdsRemoteConfig.adShowAnimation == "1") {
                // The fade is applied to the whole container over 100 ms, not just to the new ad
                // view.
                FadingAnimation.fadeIn(nativeAdLayout, 100L)
            }
        }


        val videoOptions = VideoOptions.Builder().build()

        // Default video options are attached so native ads that carry video can be requested with
        // standard playback settings.
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        adLoader.withNativeAdOptions(adOptions)


        // The listener must be set before build(); after that point the loader is fixed.
        val adLoader1 = adLoader.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // A raw string keeps its line breaks and indentation, so the logged and toasted
                // text spans several lines.
                val error = """
           domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}
          """"
                Log.d(TAG, error)

                // The failure is always logged, but the toast appears only when the remote flag is
                // on.
                if (AdsRemoteConfig.toastForAds) {
                    Toast.makeText(context, "Failed to load native adMob with error $error", Toast.LENGTH_SHORT).show()
                }

            }
        }).build()
        // Sends one request with default targeting. The result arrives later through the callback
        // above or onAdFailedToLoad.
        adLoader1.loadAd(AdRequest.Builder().build())
    }



    // common method for fragment
    fun loadFragmentNativeAd(context: FragmentActivity, nativeAdLayout: RelativeLayout, window1: Window) {
        // Same flow as loadActivityNativeAd, but it accepts a FragmentActivity so that fragments
        // can pass their host activity.
        val adLoader = AdLoader.Builder(context, AdsRemoteConfig.admobNativeNormalId)
           .forNativeAd { nativeAd ->
            val inflater = LayoutInflater.from(context)
            val binding = NativeAdNormalLayoutBinding.inflate(inflater)


            // Same precedence as in loadActivityNativeAd: the small flag wins when both flags are
            // set.
            if (AdsRemoteConfig.nativeNormalScreenSmall == "1") {
                binding.smallAdLayout.visibility = View.VISIBLE
                binding.largeAdLayout.visibility = View.GONE
            } else if (AdsRemoteConfig.nativeNormalScreenLarge == "1") {
                binding.smallAdLayout.visibility = View.GONE
                binding.largeAdLayout.visibility = View.VISIBLE
            }
            bindNativeAd(nativeAd, app.ui.binding.NativeAdBinding(binding.root, binding.headlineText, binding.bodyText, binding.callToActionButton,
                    binding.mediaView, binding.adAttribution, binding.appIconImage, binding.starsRating,binding.storeText, binding.priceText, binding.advertiserText))
            // Replaces any ad already shown in this container.
            nativeAdLayout.removeAllViews()
            nativeAdLayout.addView(binding.root)
            if (AdsRemoteConfig.adShowAnimation == "1") {
                FadingAnimation.fadeIn(nativeAdLayout, 100L)
            }
        }


        val videoOptions = VideoOptions.Builder().build()

        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        adLoader.withNativeAdOptions(adOptions)


        val adLoader1 = adLoader.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                val error = """
           domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}
          """"
                Log.d(TAG, error)

                if (AdsRemoteConfig.toastForAds) {
                    Toast.makeText(context, "Failed to load native adMob with error $error", Toast.LENGTH_SHORT).show()
                }

            }
        }).build()
        adLoader1.loadAd(AdRequest.Builder().build())
    }


    //common to bind
    @JvmStatic
    fun bindNativeAd(nativeAd: NativeAd, nativeAdBinding: app.ui.binding.NativeAdBinding) {
        // Set the media view.
        val adView = nativeAdBinding.adView
        // The media view must be registered with the ad view so the SDK can render images or video
        // into it.
        adView.mediaView = nativeAdBinding.mediaView


        // Register the asset views with the ad view.
        adView.headlineView = nativeAdBinding.headlineText
        // Registering asset views lets the SDK track clicks and impressions on them. This happens
        // even when an asset is later hidden.
        adView.bodyView = nativeAdBinding.bodyText
        adView.callToActionView = nativeAdBinding.callToActionButton
        adView.iconView = nativeAdBinding.appIconImage
        adView.priceView = nativeAdBinding.priceText
        adView.starRatingView = nativeAdBinding.starsRating
        adView.storeView = nativeAdBinding.storeText
        adView.advertiserView = nativeAdBinding.advertiserText

        // The headline is set without a null check, unlike the optional assets below.
        nativeAdBinding.headlineText.text = nativeAd.headline
        // Media content is attached only when the ad provides it; otherwise the media view is left
        // as it is.
        nativeAd.mediaContent?.let { nativeAdBinding.mediaView.setMediaContent(it) }

        // Assets that are missing from the ad are hidden.
        if (nativeAd.body == null) {
            // Setting GONE collapses the space the body would take, so the next views move up.
            nativeAdBinding.bodyText.visibility = View.GONE
        } else {
            nativeAdBinding.bodyText.visibility = View.VISIBLE
            nativeAdBinding.bodyText.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            nativeAdBinding.callToActionButton.visibility = View.GONE
        } else {
            nativeAdBinding.callToActionButton.visibility = View.VISIBLE
            nativeAdBinding.callToActionButton.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            nativeAdBinding.appIconImage.visibility = View.GONE
        } else {
            // The icon is drawn from its drawable. A null drawable leaves the image view visible
            // but empty.
            nativeAdBinding.appIconImage.setImageDrawable(nativeAd.icon?.drawable)
            nativeAdBinding.appIconImage.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            nativeAdBinding.priceText.visibility = View.GONE
        } else {
            nativeAdBinding.priceText.visibility = View.VISIBLE
            nativeAdBinding.priceText.text = nativeAd.price
        }

        if (nativeAd.store == null) {
            nativeAdBinding.storeText.visibility = View.GONE
        } else {
            nativeAdBinding.storeText.visibility = View.VISIBLE
            nativeAdBinding.storeText.text = nativeAd.store
        }

        if (nativeAd.starRating == null) {
            nativeAdBinding.starsRating.visibility = View.GONE
        } else {
            // Converts the Double rating to the bar's Float, for example 4.5 becomes 4.5f. The
            // null case is handled above.
            nativeAdBinding.starsRating.rating = nativeAd.starRating!!.toFloat()
            nativeAdBinding.starsRating.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            nativeAdBinding.advertiserText.visibility = View.GONE
        } else {
            nativeAdBinding.advertiserText.text = nativeAd.advertiser
            nativeAdBinding.advertiserText.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that the native ad view is populated.
        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad, if there is media content.
        val mediaContent = nativeAd.mediaContent
        // vc is null when the ad has no media content, which sends control to the logging branch.
        val vc = mediaContent?.videoController

        // Register video callbacks when the ad has a video asset, otherwise log it.
        if (vc != null && mediaContent.hasVideoContent()) {
            // Callbacks are attached only for real video content. onVideoEnd just calls the base
            // class behaviour.
            vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            })
        } else {
            // Image-only ads or ads without media reach this branch, which only logs.
            Log.d("No Video Ad", "No video ad")
        }
    }


}
