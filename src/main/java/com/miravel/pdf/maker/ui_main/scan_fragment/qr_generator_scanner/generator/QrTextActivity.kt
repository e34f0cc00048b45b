/*
 * Prepares a text QR screen: it inflates the text variant of the barcode binding, shows it and
 * runs the shared helper setup. It then repeats the ad config fetch and billing setup when needed,
 * registers a banner layout listener and wires the generate and back buttons. No outer try wraps
 * these steps, so an exception outside the fetch block propagates out of onCreate.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator

import android.os.Bundle
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.purchase.timer.AdLayoutListener2
import app.ui.binding.BarcodeFragmentBinding
import kotlin.jvm.internal.Ref
import app.listeners.ClickDispatcher
import app.promo.ClickHandler
import helpers.ActivityHelper

class QrTextActivity : LocalizationActivity() {

    companion object {
        const val REQUEST_CODE = 0
    }

    lateinit var binding: BarcodeFragmentBinding
    @JvmField
    var adAttached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // BarcodeFragmentBinding is also used by UpcAActivity through inflateUpcA. This screen
        // picks its layout with inflateQrText.
        binding = BarcodeFragmentBinding.inflateQrText(layoutInflater, null)
        val view =  binding.root
        setContentView(view)
        ActivityHelper.setup(this)


        // The condition is true when offline or when the previous fetch did not succeed. Failures
        // are printed and onCreate continues.
        if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
            try {
                AdsRemoteConfig.fetchRemoteConfig(this)
                BillingManager.initBilling(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The AdView is created before the first layout and shared through a mutable holder with
        // the listener, which the view tree calls after layout passes.
        val adViewRef = Ref.ObjectRef<AdView>()
        adViewRef.element = AdView(this)
        binding.banner.viewTreeObserver.addOnGlobalLayoutListener(
            AdLayoutListener2(this, adViewRef, 4)
        )
        binding.generateButton.setOnClickListener(
            ClickDispatcher(this, 20)
        )
        binding.backIcon.setOnClickListener(
            ClickHandler(  this,  19)
        )


    }

}
