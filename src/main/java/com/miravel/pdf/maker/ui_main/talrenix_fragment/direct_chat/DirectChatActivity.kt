/*
 * Opens a WhatsApp chat with a typed phone number. The number is reduced to digits, joined to the
 * country code chosen in a CountryCodePicker, and opened as a wa.me link through an ACTION_VIEW
 * intent. onCreate builds the screen, retries remote config and billing setup when needed, and
 * places the banner and native ads. Ad choices read static state in AdsRemoteConfig and
 * BillingManager, so a ready billing state removes both the native ad and the back-press
 * interstitial.
 */
package com.miravel.pdf.maker.ui_main.talrenix_fragment.direct_chat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.ads.AdManager
import app.ads.NativeAdManager
import app.ui.binding.DirectChatFragmentBinding
import ads.NativeAdHelper
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import utils.hideTheActionbar

class DirectChatActivity : LocalizationActivity() {
    @JvmField
    var isLoading = false
    lateinit var binding: DirectChatFragmentBinding


    /**
     * Does not call super. Each path either finishes here or passes the activity to an
     * interstitial call, and for directChatBackAdNetwork value 1 this method never calls finish
     * itself.
     */
    override fun onBackPressed() {

       try {
           if (!BillingManager.billingReady) {
               // The counter lives in AdsRemoteConfig, so it keeps counting across visits. With
               // directChatBackCounter at 3, presses 1 and 2 just finish and press 3 reaches the
               // ad. A counter of 0 makes the modulo throw ArithmeticException, which the catch
               // turns into a plain finish.
               AdsRemoteConfig.directChatFlag++
               if (AdsRemoteConfig.directChatFlag % AdsRemoteConfig.directChatBackCounter == 0) {
                   when (AdsRemoteConfig.directChatBackAdNetwork) {
                       1 -> InterstitialAdmob.showInterstitialAdmobInAppA(
                           this@DirectChatActivity
                       )
                       // A ready interstitial is shown through showInterstitialThenFinish, and
                       // finish is not called here.
                       2 -> if (AdManager.interstitialAd.isReady) {
                           SplashActivity.adManager!!.showInterstitialThenFinish(this@DirectChatActivity)
                       } else {
                           // With no ad ready, a load is requested and the screen closes at once
                           // without waiting for it.
                           SplashActivity.adManager?.loadInterstitial(this@DirectChatActivity)
                           finish()
                       }
                       3 -> finish()
                       0 -> finish()
                       else -> finish()
                   }
               } else {

                   finish()
               }
           } else {
               finish()
           }
       }catch (e:Exception){
           finish()
       }


    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DirectChatFragmentBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        hideTheActionbar()
        // Forces left-to-right layout so the country code and number keep dial order even under a
        // right-to-left locale.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        val ccp = binding.root
            .findViewById<View>(R.id.ccp) as CountryCodePicker
        ccp.registerPhoneNumberTextView(binding.phoneInput)
        binding.continueButton.setOnClickListener { onClickContinuePressed() }


        // Setup is retried only when the device is offline or the earlier fetch did not succeed. A
        // failure is printed and the screen still opens.
        if (!AdsRemoteConfig.isNetworkAvailable(this@DirectChatActivity) || !AdsRemoteConfig.adsFetchSucceeded) {
            try {
                AdsRemoteConfig.fetchRemoteConfig(this@DirectChatActivity)
                BillingManager.initBilling(this@DirectChatActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!AdsRemoteConfig.showNoAdView) {
            binding.noAdBanner.visibility = View.GONE
        }
        binding.noAdNative.setOnClickListener { BillingManager.startBillingActivity(this@DirectChatActivity) }
        binding.noAdBanner.setOnClickListener { BillingManager.startBillingActivity(this@DirectChatActivity) }
        var adView = AdView(this)
        // The listener fires on every layout pass. The parent check keeps the AdView from being
        // added a second time, which addView would reject with an IllegalStateException.
        binding.bannerDirectChat.viewTreeObserver.addOnGlobalLayoutListener {
            // Attach the banner once its container has been laid out
            if (adView.parent == null) {
                binding.bannerDirectChat.addView(adView)
            }
        }

        // With billing ready the native container is hidden. Otherwise the remote value picks the
        // loader: 1 uses NativeAdHelper, 2 uses NativeAdManager, and any other value hides the
        // container.
        if (!BillingManager.billingReady) {
            when (AdsRemoteConfig.whatsDirectMainNativeAdmobOrApplovin) {
                1 -> {

                    if (binding.nativeAd1.visibility == View.GONE) {
                        binding.nativeAd1.visibility = View.VISIBLE
                        if (AdsRemoteConfig.showNoAdView) {
                            binding.noAdNative.visibility = View.VISIBLE
                        }
                    }
                    NativeAdHelper.loadActivityNativeAd(
                        this@DirectChatActivity,
                        binding.nativeAd1,
                        window
                    )
                }
                2 -> {

                    if (binding.nativeAd1.visibility == View.GONE) {
                        binding.nativeAd1.visibility = View.VISIBLE
                        if (AdsRemoteConfig.showNoAdView) {
                            binding.noAdNative.visibility = View.VISIBLE
                        }
                    }
                    NativeAdManager.loadNativeAd(
                        this@DirectChatActivity,
                        binding.nativeAd1,
                    )
                }
                0 -> binding.nativeAd1.visibility = View.GONE
                else -> binding.nativeAd1.visibility = View.GONE
            }
        } else {
            binding.nativeAd1.visibility = View.GONE
        }

        // Finishes directly, so this back arrow never advances the back-press counter or shows an
        // interstitial.
        binding.backIcon.setOnClickListener { finish() }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private fun onClickContinuePressed(){
        val mobileNumber  = binding.phoneInput.text.toString().filter { it.isDigit() }
        // The picker is looked up on each tap. If it is missing or has no code, the toast is shown
        // instead of a link.
        val ccp: CountryCodePicker? = findViewById(R.id.ccp)
        var countryCodeWithPlus = ccp?.selectedCountryCodeWithPlus
        if (!countryCodeWithPlus.isNullOrBlank()) {
            // If countryCodeWithPlus is not null or blank, remove the "+" sign from it
            countryCodeWithPlus = countryCodeWithPlus.replace("+", "")

            val url = "https://wa.me/$countryCodeWithPlus$mobileNumber"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } else {
            // Handle the case where countryCodeWithPlus is null or blank
            Toast.makeText(this, getString(R.string.please_input_correct_number), Toast.LENGTH_SHORT).show()
            }
        }


}
