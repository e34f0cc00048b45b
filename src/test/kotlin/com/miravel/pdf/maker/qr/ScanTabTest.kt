/*
 * Starts HomeActivity as on a first open with billing not ready, finds the ScanFragment in the
 * navigation host and checks its coin count. Each tile is then clicked and the class of the
 * activity it started is compared with the expected screen. Finally the monthly offer, with two
 * remote flags raised, shows a PurchaseDialog and starts no activity. The AdsRemoteConfig fields
 * are static state shared across tests, so the flags raised for that click are put back in
 * finally.
 */
package com.miravel.pdf.maker.qr

import android.view.View
import android.widget.TextView
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.promo.PurchaseDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.idle
import com.miravel.pdf.maker.ui_main.Activities.HomeActivity
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.QrGeneratorActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.QrGeneratorHistoryActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScanHistory
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.ScanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * J13: Home opens on the Scan tab, which shows the starting coins; its tiles open the scanner,
 * generator, both histories and the paywall, and the monthly offer starts the purchase check.
 */
@RunWith(RobolectricTestRunner::class)
class ScanTabTest {
    @Test
    fun coinsAndTiles() {
        // A first open is expected to start the coin count at 30, both in the shown text and in
        // ScanFragment.coinCount.
        SplashActivity.isFirstOpen = true
        BillingManager.billingReady = false
        // Interstitials come every N-th tile click; a large N keeps these first clicks direct.
        AdsRemoteConfig.qrGeneratorInterstitialCounter = 1000
        // All three tile counters are raised; the scanner and paywall tiles have no counter set
        // here.
        AdsRemoteConfig.qrHistoryInterstitialCounter = 1000
        AdsRemoteConfig.qrScannerHistoryInterstitialCounter = 1000

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Runs the main looper so the navigation host has attached the fragment and its view.
        idle()
        val fragment = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home)
        assertTrue(fragment is ScanFragment)
        val tab = fragment!!.requireView()
        assertEquals("30", tab.findViewById<TextView>(R.id.coinText).text.toString())
        assertEquals("30", ScanFragment.coinCount)
        assertEquals(View.VISIBLE, home.findViewById<BottomNavigationView>(R.id.nav_view).visibility)

        val tiles = mapOf(
            R.id.qr_scanner_lay to QrScannerActivity::class.java,
            R.id.qr_generator_lay to QrGeneratorActivity::class.java,
            R.id.scan_history_lay to QrScanHistory::class.java,
            R.id.generate_history_lay to QrGeneratorHistoryActivity::class.java,
            R.id.go_pro_scan to InAppActivity3::class.java
        )
        // Each click pops exactly one started intent, so every tile is checked against its own
        // screen.
        for ((tile, screen) in tiles) {
            tab.findViewById<View>(tile).performClick()
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }

        // The monthly offer, unpaid, starts the purchase check: the wait dialog before the plan.
        AdsRemoteConfig.targetInappScanFragmentTopBanner = 1
        AdsRemoteConfig.adsFetchSucceeded = true
        try {
            // The click sits inside try so the flags are reset to 0 and false even if it throws.
            tab.findViewById<View>(R.id.monthly_lay).performClick()
        } finally {
            AdsRemoteConfig.targetInappScanFragmentTopBanner = 0
            AdsRemoteConfig.adsFetchSucceeded = false
        }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog is checked as a PurchaseDialog that is showing, the wait shown before any
        // plan.
        assertTrue(dialog is PurchaseDialog && dialog.isShowing)
        // No activity is started: the purchase check shows its dialog first.
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
