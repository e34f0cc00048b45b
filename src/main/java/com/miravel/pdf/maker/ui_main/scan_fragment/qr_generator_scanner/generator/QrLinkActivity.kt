package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator

import android.os.Bundle
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.purchase.timer.AdLayoutListener2
import app.ui.binding.QrLinkFragmentBinding
import helpers.ActivityHelper
import kotlin.jvm.internal.Ref
import app.listeners.ClickDispatcher
import app.promo.ClickHandler

/**
 * Link form: "link:" + the typed link becomes a QR code shown on the result screen.
 */
class QrLinkActivity : LocalizationActivity() {

    companion object {
        const val NO_REQUEST = 0
    }

    lateinit var binding: QrLinkFragmentBinding
    @JvmField
    var adAttached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = QrLinkFragmentBinding.inflate(layoutInflater, null)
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
        binding.bannerQrGenerator.viewTreeObserver.addOnGlobalLayoutListener(
            AdLayoutListener2(this, adViewRef, 3)
        )
        binding.generateButton.setOnClickListener(
            ClickDispatcher(this, 18)
        )
        binding.backIcon.setOnClickListener(
            ClickHandler(this, 17)
        )
    }

}
