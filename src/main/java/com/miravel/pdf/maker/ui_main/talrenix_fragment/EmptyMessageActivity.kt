package com.miravel.pdf.maker.ui_main.talrenix_fragment

import android.os.Bundle
import android.view.View
import ads.NativeAdHelper
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.ads.NativeAdManager
import app.talrenix.InterstitialExitListener
import app.talrenix.ShareStatusListener
import app.talrenix.TextLimit10Listener
import app.talrenix.TextLimit20Listener
import app.ui.binding.EmptyMessageFragmentBinding
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import utils.hideTheActionbar

/**
 * Blank message: a length chip (5, 10, 20, 50 or 100) picks how many invisible marks are sent, and
 * continue sends them to WhatsApp or WhatsApp Business, as the radio says. The chips, the send,
 * the no-ads button and back are the listeners of app.talrenix.
 */
class EmptyMessageActivity : LocalizationActivity() {
    lateinit var binding: EmptyMessageFragmentBinding

    /** The count the chips set (10, 20, 32, 44 or 58); 0 until one is tapped. */
    @JvmField
    var selectedLimit = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EmptyMessageFragmentBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        hideTheActionbar()
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        binding.limit5Text.setOnClickListener(TextLimit10Listener(this, 0))
        binding.limit10Text.setOnClickListener(TextLimit20Listener(this, 0))
        binding.limit20Text.setOnClickListener(ShareStatusListener(this, 1))
        binding.limit50Text.setOnClickListener(InterstitialExitListener(this, 1))
        binding.limit100Text.setOnClickListener(TextLimit10Listener(this, 1))
        // Reset goes back to the first chip.
        binding.resetButton.setOnClickListener(TextLimit20Listener(this, 1))
        binding.continueButton.setOnClickListener(ShareStatusListener(this, 2))
        binding.noAdNative5.setOnClickListener(ShareStatusListener(this, 0))
        binding.backIcon.setOnClickListener(InterstitialExitListener(this, 0))

        if (!BillingManager.billingReady) {
            when (AdsRemoteConfig.whatsDirectMainNativeAdmobOrApplovin) {
                1 -> {
                    binding.nativeAd1.visibility = View.VISIBLE
                    NativeAdHelper.loadActivityNativeAd(this, binding.nativeAd1, window)
                }
                2 -> {
                    binding.nativeAd1.visibility = View.VISIBLE
                    NativeAdManager.loadNativeAd(this, binding.nativeAd1)
                }
                else -> binding.nativeAd1.visibility = View.GONE
            }
            if (!AdsRemoteConfig.showNoAdView) {
                binding.noAdNative5.visibility = View.GONE
            }
        } else {
            binding.nativeAd1.visibility = View.GONE
            binding.noAdNative5.visibility = View.GONE
        }
    }

    /** Back takes the same path as the back icon (counted interstitial, then finish). */
    override fun onBackPressed() {
        binding.backIcon.performClick()
    }

    companion object {
        const val requestCode = 0
    }
}
