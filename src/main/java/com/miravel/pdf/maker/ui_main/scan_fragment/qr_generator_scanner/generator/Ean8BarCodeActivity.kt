package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator

import android.os.Bundle
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.purchase.timer.AdLayoutListener2
import app.ui.binding.UpcEBinding
import helpers.ActivityHelper
import kotlin.jvm.internal.Ref
import app.listeners.ClickDispatcher
import app.promo.ClickHandler

/**
 * EAN-8 form: the trimmed number becomes an EAN-8 barcode shown on the result screen.
 */
class Ean8BarCodeActivity : LocalizationActivity() {

    companion object {
        const val NO_REQUEST = 0
    }

    lateinit var binding: UpcEBinding
    @JvmField
    var adAttached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UpcEBinding.inflate(layoutInflater, null)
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
        binding.banner.viewTreeObserver.addOnGlobalLayoutListener(
            AdLayoutListener2(this, adViewRef, 2)
        )
        binding.generateButton.setOnClickListener(
            ClickDispatcher(this, 16)
        )
        binding.backIcon.setOnClickListener(
            ClickHandler(this, 15)
        )
    }

}
