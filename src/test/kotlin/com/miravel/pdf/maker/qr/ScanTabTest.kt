package com.miravel.pdf.maker.qr

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.QrGeneratorActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.QrGeneratorHistoryActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScanHistory
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.ScanFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J13: the Scan tab shows the starting coins and its tiles open the scanner, generator and histories. */
@RunWith(RobolectricTestRunner::class)

class ScanTabTest {
    @Test
    fun coinsAndTiles() {
        SplashActivity.isFirstOpen = true
        BillingManager.billingReady = false
        // Interstitials come every N-th tile click; a large N keeps these first clicks direct.
        AdsRemoteConfig.qrGeneratorInterstitialCounter = 1000
        AdsRemoteConfig.qrHistoryInterstitialCounter = 1000
        AdsRemoteConfig.qrScannerHistoryInterstitialCounter = 1000

        // The tab's host carries the bottom bar the fragment shows again on resume.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val host = controller.get()
        host.setTheme(R.style.AppTheme)
        controller.create()
        val root = LinearLayout(host)
        val container = FrameLayout(host).apply { id = View.generateViewId() }
        val nav = BottomNavigationView(host).apply { id = R.id.nav_view; visibility = View.GONE }
        root.addView(container)
        root.addView(nav)
        host.setContentView(root)
        controller.start().resume()
        val fragment = ScanFragment()
        host.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()

        assertEquals("30", fragment.requireView().findViewById<TextView>(R.id.coinText).text.toString())
        assertEquals("30", ScanFragment.coinCount)
        assertEquals(View.VISIBLE, nav.visibility)

        val tiles = mapOf(
            R.id.qr_scanner_lay to QrScannerActivity::class.java,
            R.id.qr_generator_lay to QrGeneratorActivity::class.java,
            R.id.scan_history_lay to QrScanHistory::class.java,
            R.id.generate_history_lay to QrGeneratorHistoryActivity::class.java
        )
        for ((tile, screen) in tiles) {
            fragment.requireView().findViewById<View>(tile).performClick()
            assertEquals(screen.name, shadowOf(host).nextStartedActivity.component!!.className)
        }
    }
}
