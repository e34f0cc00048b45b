package com.miravel.pdf.maker.ui_main.Activities

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.databinding.ActivityHomeBinding
import com.miravel.pdf.maker.ui_main.more_fragment.MoreFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.ScanFragment
import com.miravel.pdf.maker.ui_main.settings_fragment.SettingsFragment
import com.miravel.pdf.maker.ui_main.settings_fragment.rate_us.RateUsActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.TalreNixFragment

/**
 * Home: four bottom tabs (Scan, Tools, More, Settings) shown in nav_host_fragment_activity_home.
 * Every bottomNavInterstitialCounter-th tab change may go through an interstitial; after an AdMob
 * ad the fragment arrives through [InterstitialAdmob.fragmentTo] and [isNav].
 */
class HomeActivity : LocalizationActivity() {

    lateinit var binding: ActivityHomeBinding

    /** Tab changes counted for the bottom-navigation interstitial. */
    private var tabChanges = 0

    companion object {
        /** Set to true when an interstitial has ended and [InterstitialAdmob.fragmentTo] is to be shown. */
        @JvmField
        val isNav = MutableLiveData<Boolean>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (savedInstanceState == null) {
            showFragment(ScanFragment())
        }

        binding.navView.setOnItemSelectedListener { item ->
            if (item.itemId != binding.navView.selectedItemId) {
                val fragment: Fragment
                val adEnabled: Boolean?
                when (item.itemId) {
                    R.id.navigation_tools -> {
                        fragment = TalreNixFragment()
                        adEnabled = AdsRemoteConfig.bottomNavTalreNixInterstitialEnabled
                    }
                    R.id.navigation_more -> {
                        fragment = MoreFragment()
                        adEnabled = AdsRemoteConfig.bottomNavMoreInterstitialEnabled
                    }
                    R.id.navigation_settings -> {
                        fragment = SettingsFragment()
                        adEnabled = AdsRemoteConfig.bottomNavSettingInterstitialEnabled
                    }
                    else -> {
                        fragment = ScanFragment()
                        adEnabled = AdsRemoteConfig.bottomNavScanInterstitialEnabled
                    }
                }
                tabChanges++
                val counter = AdsRemoteConfig.bottomNavInterstitialCounter
                if (!BillingManager.billingReady && adEnabled == true && counter > 0 && tabChanges % counter == 0) {
                    InterstitialAdmob.showInterstitialAdmobBottomNavigationA(this, fragment)
                } else {
                    showFragment(fragment)
                }
            }
            true
        }

        // An AdMob interstitial ends by setting isNav and fragmentTo; the fragment is committed
        // once both are in.
        isNav.observe(this) { navigate ->
            if (navigate == true) {
                binding.root.post {
                    InterstitialAdmob.fragmentTo?.let { showFragment(it) }
                    InterstitialAdmob.fragmentTo = null
                    isNav.value = false
                }
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment_activity_home, fragment)
            .commit()
    }

    /**
     * Back returns to the Scan tab first; on the Scan tab it opens the exit screen.
     */
    override fun onBackPressed() {
        if (binding.navView.selectedItemId != R.id.navigation_scan) {
            binding.navView.selectedItemId = R.id.navigation_scan
        } else {
            startActivity(Intent(this, RateUsActivity::class.java))
        }
    }
}
