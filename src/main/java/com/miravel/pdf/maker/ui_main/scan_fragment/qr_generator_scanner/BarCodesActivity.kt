/*
 * Generates one of three barcode types from a single form. onCreate stores the "type" extra in
 * selectedType and refreshes the ad config when needed. It then attaches a banner through a layout
 * listener on bannerLayout. Generate and back go to the shared listeners promo.ActionClickListener
 * 20 and promo.ClickDispatcher 19.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner

import android.os.Bundle
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.ads.banner.BannerLayoutListener
import app.promo.ActionClickListener
import app.promo.ClickDispatcher
import app.ui.binding.BarCodesBinding
import helpers.ActivityHelper
import kotlin.jvm.internal.Ref

/**
 * One form for the ITF, Code 128 and Code 39 barcodes; the "type" extra ("ift", "code128" or
 * "code39") picks the writer the generate listener uses.
 */
class BarCodesActivity : LocalizationActivity() {

    companion object {
        const val defaultValue = 0
    }

    lateinit var binding: BarCodesBinding
    var selectedType: String? = null
    @JvmField
    var hasInflatedAdViewContainer = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BarCodesBinding.inflate(layoutInflater, null)
        setContentView(binding.root)
        ActivityHelper.setup(this)
        // This is null when the extra is missing. It is read before any listener is set, so it is
        // ready for the first generate click.
        selectedType = intent.getStringExtra("type")

        if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
            try {
                AdsRemoteConfig.fetchRemoteConfig(this)
                BillingManager.initBilling(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The AdView is created now and wrapped in a Ref so that BannerLayoutListener kind 3
        // receives it by reference.
        val adViewRef = Ref.ObjectRef<AdView>()
        adViewRef.element = AdView(this)
        binding.bannerLayout.viewTreeObserver.addOnGlobalLayoutListener(
            BannerLayoutListener(this, adViewRef, 3)
        )
        binding.generateButton.setOnClickListener(
            ActionClickListener(this, 20)
        )
        binding.backIcon.setOnClickListener(
            ClickDispatcher(this, 19)
        )
    }

}
