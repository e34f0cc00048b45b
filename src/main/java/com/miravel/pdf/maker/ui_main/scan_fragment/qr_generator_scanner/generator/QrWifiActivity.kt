/*
 * Sets up the Wi-Fi QR screen. onCreate inflates the binding, shows it and runs the shared helper
 * setup. It then repeats the ad config fetch and billing setup if needed, attaches a layout
 * listener to the banner, and wires the generate and back buttons. Steps outside the fetch block
 * have no try, so their exceptions leave onCreate.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator

import android.os.Bundle
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.purchase.timer.BannerLayoutListener
import app.ui.binding.QrWifiFragmentBinding
import kotlin.jvm.internal.Ref
import app.listeners.ClickDispatcher
import helpers.ActivityHelper

class QrWifiActivity : LocalizationActivity() {

    companion object {
        const val REQUEST_CODE = 0
    }

    lateinit var binding: QrWifiFragmentBinding
    @JvmField
    var adsReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = QrWifiFragmentBinding.inflate(layoutInflater, null)
        val view =  binding.root
        setContentView(view)
        ActivityHelper.setup(this)



        // Runs when offline or when the earlier fetch failed. Any exception is printed and the
        // listener setup below still happens.
        if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
            try {
                AdsRemoteConfig.fetchRemoteConfig(this)
                BillingManager.initBilling(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // The holder lets the layout listener and this method share one AdView reference.
        val adViewRef = Ref.ObjectRef<AdView>()
        adViewRef.element = AdView(this)
        binding.bannerQrGenerator.viewTreeObserver.addOnGlobalLayoutListener(
            BannerLayoutListener(this, adViewRef, 8)
        )
        // The generate button uses the ClickDispatcher from app.promo, named in full because the
        // imported ClickDispatcher is the one from app.listeners that the back button uses.
        binding.generateButton.setOnClickListener(
            app.promo.ClickDispatcher(this, 25)
        )
        binding.backIcon.setOnClickListener(
            ClickDispatcher(  this, 21)
        )


    }

}
