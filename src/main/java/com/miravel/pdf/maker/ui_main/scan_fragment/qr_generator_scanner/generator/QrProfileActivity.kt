/*
 * Sets up a screen that pairs a phone number field with a country code picker and has a banner
 * area plus generate and back buttons. onCreate inflates the layout, shows it and runs the shared
 * helper setup. Then, inside one try block, it links the picker, repeats the remote ad config
 * fetch and billing setup when needed, hooks a layout listener onto the banner area and attaches
 * the two click listeners. If any of these steps throws, the steps after it do not run.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator

import android.os.Bundle
import android.widget.EditText
import com.miravel.pdf.maker.R
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.ads.banner.BannerLayoutListener
import app.ui.binding.QrProfileBinding
import kotlin.jvm.internal.Ref
import app.promo.ActionClickListener
import app.promo.ClickDispatcher
import helpers.ActivityHelper

class QrProfileActivity : LocalizationActivity() {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Assigned in onCreate before setContentView. Because it is lateinit, reading it before that
     * point throws.
     */
    lateinit var binding: QrProfileBinding
    @JvmField
    var adsReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = QrProfileBinding.inflate(layoutInflater, null)
        setContentView(binding.root)
        ActivityHelper.setup(this)
        try {



            // The picker is found by id in the inflated root. phoneInput is cast to EditText
            // before it is registered, so if that view is not an EditText the cast throws and the
            // outer try skips every step below.
            val ccp = binding.root.findViewById<CountryCodePicker>(R.id.ccp)
            ccp.registerPhoneNumberTextView(binding.phoneInput as EditText)

            // The fetch and billing setup run again when the device is offline or the earlier
            // fetch did not succeed. A failure there is only printed, so the banner and buttons
            // are still wired.
            if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
                try {
                    AdsRemoteConfig.fetchRemoteConfig(this)
                    BillingManager.initBilling(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // The AdView is created here and passed inside a mutable holder. The global layout
            // listener, which the view tree calls after layout passes, then shares one reference
            // that it can read or replace.
            val adViewRef = Ref.ObjectRef<AdView>()
            adViewRef.element = AdView(this)
            binding.bannerLayout.viewTreeObserver.addOnGlobalLayoutListener(
                BannerLayoutListener(this, adViewRef, 5)
            )

            binding.generateButton.setOnClickListener(
                ActionClickListener(  this, 25)
            )

            binding.backIcon.setOnClickListener(
                ClickDispatcher(this, 24)
            )

        } catch (e: Exception) {
        }

    }

}
