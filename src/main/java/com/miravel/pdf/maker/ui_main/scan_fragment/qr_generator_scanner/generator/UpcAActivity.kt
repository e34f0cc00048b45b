/*
 * Sets up the UPC-A barcode screen. onCreate inflates the UPC-A variant of the barcode binding,
 * shows it and runs the shared helper setup. It then repeats the ad config fetch and billing setup
 * when needed, registers a banner layout listener and attaches click listeners to generate and
 * back. No outer try guards these steps, so exceptions outside the fetch block propagate out of
 * onCreate.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator

import android.os.Bundle
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.ads.banner.BannerLayoutListener
import app.ui.binding.BarcodeFragmentBinding
import kotlin.jvm.internal.Ref
import app.promo.ActionClickListener
import app.promo.ClickDispatcher
import helpers.ActivityHelper

class UpcAActivity : LocalizationActivity() {

    companion object {
        const val REQUEST_UPC_A = 0
    }

    lateinit var binding: BarcodeFragmentBinding
    @JvmField
    var adsReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shares its binding type with QrTextActivity, but inflateUpcA chooses the UPC-A layout.
        binding = BarcodeFragmentBinding.inflateUpcA(layoutInflater, null)
        val view =  binding.root
        setContentView(view)
        ActivityHelper.setup(this)


        // Repeated when the device is offline or the previous fetch did not succeed. A thrown
        // exception is printed and setup continues.
        if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
            try {
                AdsRemoteConfig.fetchRemoteConfig(this)
                BillingManager.initBilling(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // The AdView is built up front and wrapped in a mutable holder so the layout listener,
        // which the view tree calls after layout, holds one shared reference.
        val adViewRef = Ref.ObjectRef<AdView>()
        adViewRef.element = AdView(this)
        binding.banner.viewTreeObserver.addOnGlobalLayoutListener(
            BannerLayoutListener(this, adViewRef, 6)
        )
        binding.generateButton.setOnClickListener(
            ActionClickListener(this, 27)
        )
        binding.backIcon.setOnClickListener(
            ClickDispatcher( this,  26)
        )


    }

}
