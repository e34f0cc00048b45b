/*
 * Binds activity_splash: the root RelativeLayout plus eight views covering the content text, logo,
 * button row, progress bar, error text, shimmer button, no-ads text and banner FrameLayout.
 * inflate inflates without a parent and delegates to bind, which fails fast on the first missing
 * id.
 */
package com.miravel.pdf.maker.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.miravel.pdf.maker.R
import com.romainpiel.shimmer.ShimmerButton

/**
 * Views of R.layout.activity_splash, as SplashActivity and its helpers read them.
 */
class ActivitySplashBinding private constructor(
    private val rootView: RelativeLayout,
    @JvmField val splashContent: TextView,
    @JvmField val splashLogo: ImageView,
    @JvmField val splashButtonContainer: LinearLayout,
    @JvmField val progressBar: ProgressBar,
    @JvmField val errorView: TextView,
    @JvmField val shimmerButton: ShimmerButton,
    @JvmField val noAdsButton: TextView,
    @JvmField val bannerContainer: FrameLayout,
) : ViewBinding {

    override fun getRoot(): RelativeLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitySplashBinding =
            bind(inflater.inflate(R.layout.activity_splash, null, false))

        @JvmStatic
        fun bind(view: View): ActivitySplashBinding {
            // Searches below the root only; the thrown message carries the resource name of the
            // absent id.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments must follow the constructor's order, because each find infers its view
            // type from the parameter in that slot. A view with a matching id but another type
            // throws ClassCastException rather than the missing-view error.
            return ActivitySplashBinding(
                view as RelativeLayout,
                find(R.id.splash_content),
                find(R.id.splash_logo),
                find(R.id.splash_button_container),
                find(R.id.progress_bar),
                find(R.id.error_view),
                find(R.id.shimmer_button),
                find(R.id.no_ads_button),
                find(R.id.banner_container),
            )
        }
    }
}
