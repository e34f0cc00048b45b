/*
 * Sets up the UPC-E barcode screen. onCreate inflates its binding, shows it and runs the shared
 * helper setup. It then repeats the remote ad config fetch and billing setup when needed,
 * registers a layout listener on the banner, and wires the generate and back buttons. Exceptions
 * outside the fetch block are not caught here.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator

import android.os.Bundle
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.purchase.timer.AdLayoutListener
import app.ui.binding.UpcEBinding
import kotlin.jvm.internal.Ref
import app.promo.ActionClickListener
import app.promo.ClickHandler
import helpers.ActivityHelper

class UpcEActivity : LocalizationActivity() {

    companion object {
        const val REQUEST_UPC_E = 0
    }

    lateinit var binding: UpcEBinding
    @JvmField
    var adsReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UpcEBinding.inflate(layoutInflater, null)
        val view =  binding.root
        setContentView(view)
        ActivityHelper.setup(this)


        // Triggered by a missing network or an unsuccessful earlier fetch. Errors are printed, so
        // the banner and buttons are still set up.
        if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
            try {
                AdsRemoteConfig.fetchRemoteConfig(this)
                BillingManager.initBilling(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // A mutable holder carries the newly created AdView, so the layout listener that the view
        // tree calls after layout passes works on the same reference.
        val adViewRef = Ref.ObjectRef<AdView>()
        adViewRef.element = AdView(this)
        binding.banner.viewTreeObserver.addOnGlobalLayoutListener(
            AdLayoutListener(this, adViewRef, 7)
        )

        binding.generateButton.setOnClickListener(
            ClickHandler(  this, 20)
        )

        binding.backIcon.setOnClickListener(
            ActionClickListener(  this, 28)
        )




    }

}
