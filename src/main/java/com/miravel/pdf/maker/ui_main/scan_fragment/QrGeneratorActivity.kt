/*
 * Shows a grid of QR code and barcode type tiles and hands each tap to one of four listener
 * classes, each built with this activity and a small number. onCreate inflates the view binding,
 * wires the no-ad button and the banner ad, and then attaches all tile listeners inside one try.
 * Pressing back runs the back-press ad counter kept in AdsRemoteConfig before the screen finishes.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment

import android.os.Bundle
import android.view.View

import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView

import app.purchase.timer.AdLayoutListener
import app.scan.listeners.QrGeneratorBarcodeClickListener
import app.scan.listeners.QrGeneratorCodeClickListener
import app.scan.listeners.QrGeneratorMenuClickListener
import app.scan.listeners.QrTypeClickListener
import app.ui.binding.QrGeneratorFragmentBinding
import app.ads.AdManager
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import helpers.ActivityHelper
import kotlin.jvm.internal.Ref

class QrGeneratorActivity : LocalizationActivity() {
    lateinit var binding: QrGeneratorFragmentBinding
    @JvmField
    var adsReady = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and then set as the content view, so the views in binding are
        // the ones on screen.
        binding = QrGeneratorFragmentBinding.inflate(layoutInflater, null)
        setContentView(binding.root)

        ActivityHelper.setup(this)

        // Forced to left-to-right after inflation, so the tile order stays the same under a
        // right-to-left locale.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding.noAdNative.setOnClickListener(
            QrGeneratorMenuClickListener(
                this, 0
            )
        )


        // Same holder pattern as the scanner screen: the layout listener gets the Ref, not the
        // AdView itself.
        val adView = Ref.ObjectRef<AdView>()
        adView.element = AdView(this@QrGeneratorActivity)
        val view = binding.banner
        view.viewTreeObserver.addOnGlobalLayoutListener(
            AdLayoutListener(
                this,
                adView,
                2
            )
        )

        try {
            // Billing-ready users get the banner container hidden. The layout listener above is
            // already registered by this point and stays attached.
            if (BillingManager.billingReady) {
                findViewById<View>(R.id.banner2generator).visibility = View.GONE
            }

            // contactLay is nullable in the binding, so the safe call skips it when the view is
            // absent. Each pairing of listener class and number is used by exactly one view in
            // this method, counting the no-ad button and the back icon.
            binding.contactLay?.setOnClickListener(
                QrTypeClickListener(
                    this, 2
                )
            )
            binding.wifiLay.setOnClickListener(
                QrGeneratorBarcodeClickListener(
                    this, 2
                )
            )
            binding.linkLay.setOnClickListener(
                QrGeneratorCodeClickListener(
                    this, 2
                )
            )
            binding.chatLay.setOnClickListener(
                QrGeneratorMenuClickListener(
                    this, 3
                )
            )
            binding.locationLay.setOnClickListener(
                QrTypeClickListener(
                    this, 3
                )
            )
            binding.bussinessProfileLay.setOnClickListener(
                QrGeneratorBarcodeClickListener(
                    this, 3
                )
            )
            binding.profileLay.setOnClickListener(
                QrGeneratorCodeClickListener(
                    this, 3
                )
            )
            binding.textLay.setOnClickListener(
                QrGeneratorMenuClickListener(
                    this, 4
                )
            )
            binding.emailLay.setOnClickListener(
                QrTypeClickListener(
                    this, 4
                )
            )



            // The barcode tiles reuse the same four listener classes with the numbers 0 and 1.
            binding.ean8Lay.setOnClickListener(
                QrTypeClickListener(
                    this, 0
                )
            )
            binding.ean13Lay.setOnClickListener(
                QrGeneratorBarcodeClickListener(
                    this, 0
                )
            )
            binding.upcALay.setOnClickListener(
                QrGeneratorCodeClickListener(
                    this, 0
                )
            )
            binding.upcELay.setOnClickListener(
                QrGeneratorMenuClickListener(
                    this, 1
                )
            )
            binding.iftBarcodeLay.setOnClickListener(
                QrTypeClickListener(
                    this, 1
                )
            )
            binding.code128Lay.setOnClickListener(
                QrGeneratorBarcodeClickListener(
                    this, 1
                )
            )
            binding.code39Lay.setOnClickListener(
                QrGeneratorCodeClickListener(
                    this, 1
                )
            )

            // This is the last step in the try, so an exception while wiring any tile above leaves
            // the back icon without a listener.
            binding.backIcon.setOnClickListener(
                QrGeneratorMenuClickListener(
                    this,
                    2
                )
            )
        } catch (e: Exception) {
        }
    }

    companion object {
        const val initialValue = 0
    }

    /**
     * Same counter scheme as the scanner screen, using the qrGenerator flag, counter and network
     * values. Network 3 shows no ad and just finishes the screen.
     */
    override fun onBackPressed() {
        try {
            if (!BillingManager.billingReady) {
                // With qrGeneratorBackCounter at 2, flag values 2, 4 and 6 reach the network
                // choice, and odd values finish at once.
                AdsRemoteConfig.qrGeneratorBackFlag++
                if (AdsRemoteConfig.qrGeneratorBackFlag % AdsRemoteConfig.qrGeneratorBackCounter == 0) {
                    if (AdsRemoteConfig.qrGeneratorBackAdNetwork == 1) {
                        // This is the only branch that does not call finish() here.
                        InterstitialAdmob.showInterstitialAdmobInAppA(
                            this
                        )
                    } else if (AdsRemoteConfig.qrGeneratorBackAdNetwork == 2) {
                        if (AdManager.interstitialAd.isReady) {
                            SplashActivity.adManager!!.showInterstitialThenFinish(
                                this
                            )
                        } else {
                            // The safe call skips the preload when adManager is null, and the
                            // screen still finishes.
                            SplashActivity.adManager?.loadInterstitial(
                                this
                            )
                            finish()
                        }
                    } else if (AdsRemoteConfig.qrGeneratorBackAdNetwork == 3) {
                        // Network 3 shows no ad here
                        finish()
                    } else if (AdsRemoteConfig.qrGeneratorBackAdNetwork == 0) {
                        finish()
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } catch (e: Exception) {
            // Any exception, including % by a zero counter, still ends the screen.
            finish()
        }
    }

}
