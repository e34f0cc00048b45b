/*
 * Settings screen for the pattern lock and fingerprint unlock switches, with an optional native
 * ad. onCreate inflates the view and opens the private preferences file. It fetches remote config
 * when needed and then calls init, which reads the saved pattern and fingerprint flag, checks
 * biometric capability, wires the click and switch listeners and picks an ad source. onResume
 * re-syncs the pattern switch from preferences, and onStop detaches its listener. Because of that
 * pairing, setting isChecked in code never fires the pattern listener. statusMessage keeps the
 * last explanation produced in init, so later steps overwrite earlier ones.
 */
package com.miravel.pdf.maker.ui_main.settings_fragment

import ads.NativeAdHelper
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.CompoundButton
import androidx.biometric.BiometricManager
import com.miravel.pdf.maker.R
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import app.ui.binding.FingerPrintLockBinding
import app.ui.effects.SwitchChangeListener
import helpers.ActivityHelper
import app.clicks3.ClickDispatcher
import app.clicks3.FingerPrintLockClickListener
import app.clicks3.LockCheckedChangeListener
import app.ads.NativeAdManager
import app.promo.ClickHandler

class FingerPrintLockActivity : LocalizationActivity() {

    /**
     * Name of the preferences file that holds the "pattern" string and the
     * "isFingerPrintUnlockEnable" flag.
     */
    private val prefsName = "kotlinsharedpreference"
    lateinit var binding: FingerPrintLockBinding
    lateinit var patternCheckChangeListener: CompoundButton.OnCheckedChangeListener
    @JvmField
    var statusMessage: String = ""
    @JvmField
    var prefs: SharedPreferences? = null

    companion object {
        const val defaultMode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces left-to-right layout whatever the active locale is.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        // The layout is inflated without a parent, bound and then set as the content view, so
        // binding and the displayed views are the same objects.
        val view = layoutInflater.inflate(R.layout.activity_finger_print_lock, null, false)
        binding = FingerPrintLockBinding.bind(view)
        setContentView(view)

        ActivityHelper.setup(this)
        binding.noAdNative5.setOnClickListener(FingerPrintLockClickListener(this, 0))

        /** pattern*/
        prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE)


        /** Remote config*/
        if (!(AdsRemoteConfig.isNetworkAvailable(this) && AdsRemoteConfig.adsFetchSucceeded))
            // Runs when the network is unavailable or no fetch has succeeded yet; any exception is
            // printed and setup continues into init.
            try {
                AdsRemoteConfig.fetchRemoteConfig(this)
                BillingManager.initBilling(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        // init must come after prefs is assigned, because it dereferences the fingerprint flag
        // with !!.
        init()

        binding.backIcon.setOnClickListener(ClickHandler(this, 23))

    }

    override fun onResume() {
        super.onResume()
        Log.d("TAG", "onResume: Setup")
        // The pattern switch ends up checked only for a non-empty stored string; with null prefs,
        // null == false is false, so it stays unchecked.
        val pattern: String? = prefs?.getString("pattern", "")

        binding.patternSwitch.isChecked = pattern?.isEmpty() == false

        // The listener is attached after isChecked is set, so the sync above does not trigger it.
        binding.patternSwitch.setOnCheckedChangeListener(patternCheckChangeListener)


    }

    override fun onStop() {
        super.onStop()
        // Detaching here lets onResume set the switch state without firing the listener.
        binding.patternSwitch.setOnCheckedChangeListener(null)
    }

    fun init() {


        /** fingerprint lock*/

        val pattern: String? = prefs?.getString("pattern", "")
        val fprint = prefs?.getBoolean("isFingerPrintUnlockEnable", false)
        // The flag can only turn the switch on here; a false value leaves whatever state the
        // layout gave it.
        if (fprint!!) {
            binding.fingerPrintSwitch.isChecked = true
        }
        if (!pattern.isNullOrEmpty()) {
            binding.patternSwitch.isChecked = true
        } else {
            // Example: with no saved pattern and no biometric hardware, this message is later
            // replaced by the hardware message below.
            statusMessage = getString(R.string.reg_pattern_lock_first)
        }
        val manager = BiometricManager.from(applicationContext)
        // Status codes other than the three handled leave the fingerprint switch's enabled state
        // and statusMessage unchanged.
        val biometricStatus = manager.canAuthenticate()
        when (biometricStatus) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                binding.fingerPrintSwitch.isEnabled = true

            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                binding.fingerPrintSwitch.isEnabled = false
                statusMessage = getString(R.string.no_biometric_hardware_found)
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                binding.fingerPrintSwitch.isEnabled = false
                statusMessage = getString(R.string.no_biometric_registered)
            }
        }

        binding.fingerPrintLayout.setOnClickListener(ClickDispatcher(this, 0))

        binding.fingerPrintSwitch.setOnCheckedChangeListener(
            SwitchChangeListener(
                this,
                1
            )
        )

        /**Pattern locks*/

        contentResolver
        binding.patternLayout.setOnClickListener(FingerPrintLockClickListener(this, 1))

        // The lateinit listener is created here, in init from onCreate, which runs before onResume
        // reads it.
        patternCheckChangeListener = LockCheckedChangeListener(this, 0)

        // Ads are considered only while billingReady is false: source 1 loads through
        // NativeAdHelper, 2 through NativeAdManager, and any other value hides the container.
        if (!BillingManager.billingReady) {
            when (AdsRemoteConfig.fingerPrintScreenNativeAdmobOrApplovin) {
                1 -> {
                    if (binding.nativeAd1.visibility == View.GONE) {
                        (binding.nativeAd1.visibility) = View.VISIBLE
                        if (AdsRemoteConfig.showNoAdView) {
                            binding.noAdNative5.visibility = View.VISIBLE
                        }
                    }
                    val window: Window = this.window
                    NativeAdHelper.loadActivityNativeAd(this, binding.nativeAd1, window)
                }
                2 -> {
                    if (binding.nativeAd1.visibility == View.GONE) {
                        (binding.nativeAd1.visibility) = View.VISIBLE
                        if (AdsRemoteConfig.showNoAdView) {
                            binding.noAdNative5.visibility = View.VISIBLE
                        }
                    }
                    NativeAdManager.loadNativeAd(this, binding.nativeAd1)
                }
                0 -> {
                    binding.nativeAd1.visibility = View.GONE
                }
                else -> {
                    binding.nativeAd1.visibility = View.GONE
                }
            }
        } else binding.nativeAd1.visibility = View.GONE

        // Attached last, so the programmatic isChecked at the top of init does not invoke it.
        binding.patternSwitch.setOnCheckedChangeListener(patternCheckChangeListener)


    }


}
