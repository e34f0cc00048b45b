/*
 * Runs the rate-us screen. onCreate inflates the rate layout, attaches a banner listener, and sets
 * click handlers on buttons and cards from four RateUsClick classes, each given this activity and
 * an index. A star rating listener records the whole-star value and switches the reset button's
 * label between contact and rate-us. When ratingSubmitted is true on resume, onResume clears the
 * stars and label and drops the flag.
 */
package com.miravel.pdf.maker.ui_main.settings_fragment.rate_us

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.cardview.widget.CardView
import app.ads.banner.BannerLayoutListener
import app.ui.binding.EmptyMessageFragmentBinding
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import com.romainpiel.shimmer.Shimmer
import com.romainpiel.shimmer.ShimmerTextView
import com.willy.ratingbar.ScaleRatingBar
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import ratescreen.RateUsClickA
import ratescreen.RateUsClickB
import ratescreen.RateUsClickC
import ratescreen.RateUsClickD
import helpers.ActivityHelper
import com.willy.ratingbar.BaseRatingBar
import kotlin.jvm.internal.Ref

class RateUsActivity : LocalizationActivity() {
    lateinit var binding: EmptyMessageFragmentBinding
    val prefsName = "kotlinsharedpreference"
    /**
     * Whole stars from the last rating change; it stays 0 until the user rates.
     */
    var rating = 0
    /**
     * Checked and cleared in onResume; nothing in this class sets it to true.
     */
    var ratingSubmitted = false
    var paused = false
    @JvmField
    var hasInflatedAdViewContainer = false

    var shimmer = Shimmer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = EmptyMessageFragmentBinding.inflateRateUs(layoutInflater, null)
        setContentView(binding.root)


        ActivityHelper.setup(this)

        binding.nativeAd.setOnClickListener(RateUsClickB(this, 0))

        // Force left-to-right layout direction
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        // Shared holder through which BannerLayoutListener reaches the AdView created on the next
        // line.
        var adViewHolder = Ref.ObjectRef<AdView>()

        adViewHolder.element = AdView(this@RateUsActivity)

        binding.toolbar.viewTreeObserver.addOnGlobalLayoutListener(
            BannerLayoutListener(

                this, adViewHolder, 10
            )
        )


        // An exception anywhere below stops the remaining listener setup and is logged.
        try {
            // If remote config was not fetched before, try to fetch it again

            if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
                try {
                    AdsRemoteConfig.fetchRemoteConfig(this)
                    BillingManager.initBilling(this)
                } catch (npe: Exception) {
                    npe.printStackTrace()
                }
            }

            // The Shimmer is a field, so the running animation stays referenced for the activity's
            // lifetime.
            shimmer.start(binding.whatsappRadio as ShimmerTextView)


            binding.resetButton.setOnClickListener(RateUsClickD(this, 0))





            binding.continueButton.setOnClickListener(RateUsClickA(this, 0))

            // Comparing with true treats a null cancelInAppDialog like false. Exactly one of
            // blankView or securityModeGroup is made visible here.
            if (SplashActivity.cancelInAppDialog == true)
                binding.blankView.visibility = View.VISIBLE
            else
                binding.securityModeGroup.visibility = View.VISIBLE

            binding.securityModeGroup.setOnClickListener(RateUsClickC(this, 0))

            (binding.businessWhatsappRadio as CardView).setOnClickListener(RateUsClickB(this, 1))
            (binding.limit10Text as CardView).setOnClickListener(RateUsClickD(this, 1))
            (binding.limit5Text as CardView).setOnClickListener(RateUsClickA(this, 1))


            (binding.limit100Text as CardView).setOnClickListener(RateUsClickC(this, 1))
            (binding.textNative as CardView).setOnClickListener(RateUsClickB(this, 2))
            (binding.limit20Text as CardView).setOnClickListener(RateUsClickD(this, 2))

            (binding.limit50Text as ScaleRatingBar).setOnRatingChangeListener(object :
                BaseRatingBar.OnRatingChangeListener {
                override fun onRatingChange(ratingBar: BaseRatingBar, ratingCount: Float, fromUser: Boolean) {
                    Log.d("TAG", "onRatingChange: $ratingCount")
                    // toInt truncates. For example, 3.5 stars gives 3 and the contact label, while
                    // 4.0 gives 4 and the rate-us label.
                    rating = ratingCount.toInt()

                    // Values outside 1 to 5, such as 0, match no branch and leave the label as it
                    // was.
                    when (rating) {
                        1 -> binding.resetButton.setText(getString(R.string.contact))
                        2 -> binding.resetButton.setText(getString(R.string.contact))
                        3 -> binding.resetButton.setText(getString(R.string.contact))
                        4 -> binding.resetButton.setText(getString(R.string.rate_us))
                        5 -> binding.resetButton.setText(getString(R.string.rate_us))
                    }
                }
            })


        } catch (e: Exception) {
            Log.e("RateUsActivity", "Rate screen setup failed", e)
        }
    }


    override fun onResume() {
        // The reset runs once per submission: the stars go to 0, the label to cancel, and the flag
        // is cleared, so later resumes leave the screen alone.
        if (ratingSubmitted) {
            // reset
            (binding.limit50Text as ScaleRatingBar).setRating(0f)
            binding.resetButton.setText(getString(R.string.cancel))
            ratingSubmitted = false
        }
        // super.onResume runs after the reset, so the views are already cleared when the base
        // class resumes.
        super.onResume()
    }

    companion object {
        const val defaultValue = 0
    }
}
