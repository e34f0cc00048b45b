package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator

import android.os.Bundle
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.ads.banner.BannerLayoutListener
import app.ui.binding.ContactFormBinding
import helpers.ActivityHelper
import kotlin.jvm.internal.Ref
import app.promo.ActionClickListener
import app.promo.ClickDispatcher

/**
 * Contact form: phone, name and e-mail become a QR code shown on the result screen.
 */
class QrContactActivity : LocalizationActivity() {

    companion object {
        const val NO_REQUEST = 0
    }

    lateinit var binding: ContactFormBinding
    @JvmField
    var adsReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ContactFormBinding.inflate(layoutInflater, null)
        setContentView(binding.root)
        ActivityHelper.setup(this)

        // Re-fetches config and starts billing while offline or before any fetch has succeeded.
        if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
            try {
                AdsRemoteConfig.fetchRemoteConfig(this)
                BillingManager.initBilling(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The banner listener adds this AdView once the container has been laid out.
        val adViewRef = Ref.ObjectRef<AdView>()
        adViewRef.element = AdView(this)
        binding.bannerLayout.viewTreeObserver.addOnGlobalLayoutListener(
            BannerLayoutListener(this, adViewRef, 4)
        )
        binding.generateButton.setOnClickListener(
            ActionClickListener(this, 23)
        )
        binding.backIcon.setOnClickListener(
            ClickDispatcher(this, 22)
        )
    }

}
