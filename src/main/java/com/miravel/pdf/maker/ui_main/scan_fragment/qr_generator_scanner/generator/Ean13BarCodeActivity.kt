package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator

import android.os.Bundle
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.purchase.timer.AdLayoutListener
import app.ui.binding.BarcodeFragmentBinding
import helpers.ActivityHelper
import kotlin.jvm.internal.Ref
import app.promo.ActionClickListener
import app.promo.ClickHandler

/**
 * EAN-13 form: the trimmed number becomes an EAN-13 barcode shown on the result screen.
 */
class Ean13BarCodeActivity : LocalizationActivity() {

    companion object {
        const val NO_REQUEST = 0
    }

    lateinit var binding: BarcodeFragmentBinding
    @JvmField
    var adsReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BarcodeFragmentBinding.inflateEan13(layoutInflater, null)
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
            AdLayoutListener(this, adViewRef, 4)
        )
        binding.generateButton.setOnClickListener(
            ClickHandler(this, 14)
        )
        binding.backIcon.setOnClickListener(
            ActionClickListener(this, 22)
        )
    }

}
