/*
 * Builds a business profile screen with a phone field tied to a country code picker, a banner
 * area, and generate and back buttons. onCreate inflates the binding and sets its rootView as the
 * content. It runs the shared helper setup before entering a try block. That block links the
 * picker, repeats the ad config fetch and billing setup when required, registers a layout listener
 * on the banner, and assigns the click listeners. An exception in any step inside that block
 * leaves the later steps undone.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator

import android.os.Bundle
import com.miravel.pdf.maker.R
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.purchase.timer.AdLayoutListener
import app.ui.binding.QrBusinessProfileFragmentBinding
import kotlin.jvm.internal.Ref
import app.promo.ActionClickListener
import app.promo.ClickHandler
import helpers.ActivityHelper

class QrProfileBusinessActivity : LocalizationActivity() {

    companion object {
        const val REQUEST_CODE_QR_PROFILE = 0
    }

    /**
     * Set at the start of onCreate; as a lateinit property it throws if read before then.
     */
    lateinit var binding: QrBusinessProfileFragmentBinding
    @JvmField
    var adsReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = QrBusinessProfileFragmentBinding.inflate(layoutInflater, null)
        // The same rootView is set as content and then searched for the picker, so the picker has
        // to live inside this inflated tree.
        val view = binding.rootView
        setContentView(view)
        ActivityHelper.setup(this)

        try {



            val ccp = view.findViewById<CountryCodePicker>(R.id.ccp)
            // etPhoneNumber is registered directly without a cast, unlike the phone field on the
            // personal profile screen.
            ccp.registerPhoneNumberTextView(binding.etPhoneNumber)

            // Fetching and billing setup are repeated when there is no network or the last fetch
            // failed. Their exceptions are printed and do not stop the banner or button setup that
            // follows.
            if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
                try {
                    AdsRemoteConfig.fetchRemoteConfig(this)
                    BillingManager.initBilling(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A fresh AdView goes into a mutable holder. The listener that the view tree calls
            // after layout can then work on one shared reference.
            val adViewRef = Ref.ObjectRef<AdView>()
            adViewRef.element = AdView(this)
            binding.banner.viewTreeObserver.addOnGlobalLayoutListener(
                AdLayoutListener(this, adViewRef, 6)
            )

            binding.generateButton.setOnClickListener(
                ClickHandler(  this, 18)
            )

            binding.backIcon.setOnClickListener(
                ActionClickListener(  this, 26)
            )

        } catch (e: Exception) {
        }

    }

}
