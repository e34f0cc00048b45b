/*
 * Shows the alarm and beep switches as a full screen, loading them from shared preferences and
 * saving changes through the activity toggle listeners. onCreate may refetch the remote ad config
 * and start billing, then picks a native ad loader or hides the ad container. onBackPressed counts
 * presses in shared AdsRemoteConfig state and, on every counter-th press, may show an interstitial
 * before closing. Both ad paths are skipped once billingReady is true.
 */
package com.miravel.pdf.maker.ui_main.more_fragment.vibrate_sound

import android.os.Bundle
import android.view.View
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import ads.NativeAdHelper
import ads_config.AdsRemoteConfig
import ads_config.AdsRemoteConfig.adsFetchSucceeded
import ads_config.AdsRemoteConfig.fetchRemoteConfig
import ads_config.AdsRemoteConfig.isNetworkAvailable
import ads_config.AdsRemoteConfig.showNoAdView
import ads_config.AdsRemoteConfig.vibrateScreenNativeAdmobOrApplovin
import ads_config.BillingManager
import ads_config.BillingManager.billingReady
import app.ads.AdManager
import app.ads.NativeAdManager
import app.promo.ActionClickListener
import app.promo.ClickDispatcher
import app.ui.binding.SaveStatusBinding
import helpers.ActivityHelper
import preferences.ViewFinder

class VibrateSoundActivity : LocalizationActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onCreate before any other use, so reading it earlier throws.
     */
    lateinit var binding: SaveStatusBinding

    override fun onBackPressed() {
        try {
            // Example: with settingVibrateBackCounter 3 and the flag at 0, presses 1 and 2 just
            // finish and press 3 takes the ad path. A counter of 0 makes the modulo throw, which
            // the catch turns into a plain finish.
            if (!billingReady) {

                // an ad is shown only on every settingVibrateBackCounter-th back press
                AdsRemoteConfig.settingVibrateFlag++

                if (AdsRemoteConfig.settingVibrateFlag % AdsRemoteConfig.settingVibrateBackCounter == 0) {

                    // The network setting picks the ad path. 0, 3 and unknown values close without
                    // an ad.
                    when (AdsRemoteConfig.settingVibrateBackAdNetwork) {
                        DEFAULT_INDEX -> {
                            finish()
                        }
                        1 -> {
                            // This branch does not call finish() here; closing is left to
                            // InterstitialAdmob.
                            InterstitialAdmob.showInterstitialAdmobInAppA(this)
                        }
                        2 -> {
                            // When no interstitial is ready, a load is started for a later press
                            // and the screen closes at once without waiting.
                            if (AdManager.interstitialAd.isReady()) {
                                SplashActivity.adManager!!.showInterstitialThenFinish(this)
                            } else {
                                SplashActivity.adManager?.loadInterstitial(this)
                                finish()
                            }
                        }
                        3 -> {
                            finish()
                        }
                        else -> {
                            finish()
                        }
                    }
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } catch (e: Exception) {
            // Any failure in the ad path still closes the screen, so back never gets stuck.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SaveStatusBinding.inflate(layoutInflater, null)
        setContentView(binding.root)

        ActivityHelper.setup(this)
        val rootView = binding.root


        // Runs only when offline or when an earlier config fetch did not succeed; errors from the
        // fetch or billing setup are only logged.
        if (!isNetworkAvailable(this) || !adsFetchSucceeded) {
            try {
                /** initialize Ads Remote Config */
                fetchRemoteConfig(this)

                BillingManager.initBilling(this)

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        try {
            // A missing key defaults to true, so both switches start on. A false value only leaves
            // the switch in its layout state and is never set here.
            if (ViewFinder.prefs!!.getBoolean("IS_ALARM_ENABLED", true)) {
                binding.alarmSwitch.isChecked = true
            }

            if (ViewFinder.prefs!!.getBoolean("IS_BEEP_ENABLED", true)) {
                binding.beepSwitch.isChecked = true
            }

            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            // The listeners are attached after the initial isChecked writes, so loading the saved
            // state does not trigger a write back to preferences.
            binding.beepSwitch.setOnCheckedChangeListener(ActivityBeepToggleListener())
            binding.alarmSwitch.setOnCheckedChangeListener(ActivityAlarmToggleListener())

        } catch (e: Exception) {

        }

        // 13 selects which action the shared listener runs for this screen
        binding.noAdView.setOnClickListener(ActionClickListener(this, 13))
        binding.backButton.setOnClickListener(ClickDispatcher(this, 13))
        if (!billingReady) {
            // Values 1 and 2 show the ad container (and the no-ad view if showNoAdView) and load
            // through different helpers; any other value hides it.
            when (vibrateScreenNativeAdmobOrApplovin) {
                1 -> {
                    if (binding.nativeAd1.visibility == View.GONE) {
                        binding.nativeAd1.visibility = View.VISIBLE
                        if (showNoAdView) {
                            binding.noAdView.visibility = View.VISIBLE
                        }
                    }
                    NativeAdHelper.loadActivityNativeAd(this, binding.nativeAd1, window)
                }
                2 -> {
                    if (binding.nativeAd1.visibility == View.GONE) {
                        binding.nativeAd1.visibility = View.VISIBLE
                        if (showNoAdView) {
                            binding.noAdView.visibility = View.VISIBLE
                        }
                    }
                    NativeAdManager.loadNativeAd(this, binding.nativeAd1)
                }
                DEFAULT_INDEX -> {
                    binding.nativeAd1.visibility = View.GONE
                }
                else -> {
                    binding.nativeAd1.visibility = View.GONE
                }
            }
        } else {
            binding.nativeAd1.visibility = View.GONE
        }
    }

}
