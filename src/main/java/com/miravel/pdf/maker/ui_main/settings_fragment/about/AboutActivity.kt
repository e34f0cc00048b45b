/*
 * Shows the About screen and decides what happens when the user leaves it. onCreate fetches remote
 * ad config and billing again when needed, inflates AboutBinding and wires the back icon.
 * onBackPressed reads billingReady and settingAboutBackAdNetwork, then either takes an
 * interstitial path or finishes at once.
 */
package com.miravel.pdf.maker.ui_main.settings_fragment.about

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.ads.AdManager
import app.promo.ClickHandler
import app.ui.binding.AboutBinding
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import helpers.ActivityHelper

class AboutActivity : LocalizationActivity() {
    lateinit var binding: AboutBinding


    /**
     * Back may first show an interstitial, chosen by the remote ad network type, only while
     * billing is not ready. Types 0, 3 and unknown values just finish.
     */
    override fun onBackPressed() {

        try {
            // Once billing is ready, no interstitial is attempted and back just finishes.
            if (!BillingManager.billingReady) {

                val type = AdsRemoteConfig.settingAboutBackAdNetwork

                if (type == 1) { //  admob  1

                    // Unlike the other branches, this one does not call finish after the ad call.
                    InterstitialAdmob.showInterstitialAdmobInAppA(this)


                } else if (type == 2) {

                    if (AdManager.interstitialAd.isReady()) {


                        // If adManager is null, !! throws and the outer catch finishes the screen
                        // without an ad.
                        SplashActivity.adManager!!.showInterstitialThenFinish(this)

                    } else {

                        // The interstitial is not ready yet, so a load is requested and this
                        // screen closes right away instead of waiting.
                        SplashActivity.adManager?.loadInterstitial(this)

                        finish()

                    }


                } else if (type == 3) {

                    finish()

                } else if (type == 0) { //  no ads





                    finish()

                } else {

                    finish()

                }

            } else {

                finish()

            }

        } catch (npe: Exception) {

            // Any exception in the chosen path still finishes, so a failing ad setup cannot keep
            // the user on this screen.
            finish()

        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityHelper.setup(this)

        // Force left-to-right layout direction


        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR


        //----     if remote config was not fetched before, Try fetch again if necessary


        if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {

            try {

                AdsRemoteConfig.fetchRemoteConfig(this)
                BillingManager.initBilling(this)

            } catch (npe: Exception) {
                npe.printStackTrace()
            }

        }

        // Inflated without a parent, then made the content view below.
        binding = AboutBinding.inflate(layoutInflater, null)

        setContentView(binding.root)


        // Back icon click

        (binding.backIcon as ImageView).setOnClickListener(ClickHandler(this, 26))

    }
}
