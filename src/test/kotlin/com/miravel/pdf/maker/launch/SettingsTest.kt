/*
 * Robolectric tests for the Settings tab: every row's target screen, the About screen and its back
 * button, the rate-us screen reached by backing out of Home, and the vibrate and sound switches.
 * settingsTab opens Home on the Settings tab and returns both Home and the SettingsFragment so a
 * test can press back on the activity or tap rows on the fragment. As in the launch tests, each
 * start is read as an intent through Host.lastStarted and opened with Host.start. AdsRemoteConfig
 * values are shared across tests, so a test that changes them puts them back in a finally block.
 */
package com.miravel.pdf.maker.launch

import ads_config.AdsRemoteConfig
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.Activities.HomeActivity
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3
import com.miravel.pdf.maker.ui_main.more_fragment.vibrate_sound.VibrateSoundActivity
import com.miravel.pdf.maker.ui_main.settings_fragment.FingerPrintLockActivity
import com.miravel.pdf.maker.ui_main.settings_fragment.LanguagesActivity
import com.miravel.pdf.maker.ui_main.settings_fragment.SettingsFragment
import com.miravel.pdf.maker.ui_main.settings_fragment.about.AboutActivity
import com.miravel.pdf.maker.ui_main.settings_fragment.rate_us.RateUsActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.os.SystemClock

/** J4 settings rows, J6 about and rate us, J7 vibrate/sound. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() {
        Host.freshProcess()
    }

    /**
     * The tab is chosen by a click plus 3000 ms of simulated time, the same way the launch tab
     * test switches fragments.
     */
    private fun settingsTab(): Pair<HomeActivity, SettingsFragment> {
        val home = Host.start(Intent(Host.app, HomeActivity::class.java)) as HomeActivity
        home.findViewById<View>(R.id.navigation_settings).performClick()
        Host.advance(3000)
        // The result is dropped so the rows' checks start from a clean point.
        Host.lastStarted()
        return home to home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as SettingsFragment
    }

    @Test
    fun settingsRowsOpenTheirScreens() {
        val (_, settings) = settingsTab()
        val b = settings.binding!!
        // Clicks a row and returns the intent that click started; a null here fails the test at
        // once.
        fun tap(row: View): Intent {
            row.performClick()
            return Host.lastStarted()!!
        }
        assertEquals(AboutActivity::class.java.name, tap(b.about).component!!.className)
        assertEquals(FingerPrintLockActivity::class.java.name, tap(b.appLock).component!!.className)
        tap(b.removeAds).let {
            assertEquals(InAppActivity3::class.java.name, it.component!!.className)
            // Remove ads opens the paywall with from_no_ad set.
            assertTrue(it.getBooleanExtra("from_no_ad", false))
        }
        tap(b.rateUs).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            // Rate us opens the store listing for the app's own package with ACTION_VIEW.
            assertEquals("market://details?id=com.miravel.pdf.maker", it.dataString)
        }
        tap(b.shareApp).let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            // Share goes through a chooser that wraps a SEND intent whose text ends with the
            // package id.
            val share = it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=com.miravel.pdf.maker"))
        }
        assertEquals(WhatScanBlockActivity::class.java.name, tap(b.whatScanBlock).component!!.className)
        tap(b.language).let {
            assertEquals(LanguagesActivity::class.java.name, it.component!!.className)
            assertTrue(it.getBooleanExtra("isFromSetting", false))
        }
        assertEquals(VibrateSoundActivity::class.java.name, tap(b.vibrateSound).component!!.className)
    }

    @Test
    fun aboutOpensAndBackCloses() {
        val (_, settings) = settingsTab()
        settings.binding!!.about.performClick()
        val about = Host.start(Host.lastStarted()!!)
        // The About screen is recognised by its title text among the texts on screen.
        assertTrue(Host.visibleTexts(about).contains(about.getString(R.string.settings_about)))
        about.findViewById<View>(R.id.about_back_icon).performClick()
        // The close is given 5000 ms of simulated time before the finishing check.
        Host.advance(5000)
        assertTrue(about.isFinishing)
    }

    @Test
    fun rateUsOnExitSendsGoodRatingsToTheStore() {
        val (home, _) = settingsTab()
        // Back on a tab goes to Scan first; back on Scan opens the exit (rate us) screen.
        home.onBackPressed()
        Host.advance(3000)
        home.onBackPressed()
        // The second back press on Scan starts the rate-us screen, which is read from the recorded
        // start.
        val rate = Host.start(Host.lastStarted()!!) as RateUsActivity
        val stars = rate.binding.limit50Text as ScaleRatingBar
        // A tap is a DOWN then an UP at the same time and point, 5 px from the top and 1 px inside
        // the star's left edge.
        fun tapStar(x: Float) {
            val t = SystemClock.uptimeMillis()
            stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5f, 0))
            stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5f, 0))
        }
        val button = rate.binding.resetButton as TextView
        // Child 1 is the second star: a two-star rating turns the button into Contact.
        tapStar(stars.getChildAt(1).left + 1f)
        assertEquals(rate.getString(R.string.contact), button.text.toString())
        // Child 4 is the fifth star: five stars turn the button into Rate us, and its click opens
        // the store listing.
        tapStar(stars.getChildAt(4).left + 1f)
        assertEquals(rate.getString(R.string.rate_us), button.text.toString())
        button.performClick()
        val store = Host.lastStarted()!!
        assertEquals("market://details?id=com.miravel.pdf.maker", store.dataString)
    }

    @Test
    fun vibrateAndSoundSwitchesAreKept() {
        val first = Host.start(Intent(Host.app, VibrateSoundActivity::class.java)) as VibrateSoundActivity
        // Both switches start on when nothing has been saved before.
        assertTrue(first.binding.beepSwitch.isChecked)
        assertTrue(first.binding.alarmSwitch.isChecked)
        first.binding.beepSwitch.performClick()
        first.finish()

        // A new instance reads the kept values: beep stays off after the toggle, and the alarm
        // switch is unchanged.
        val again = Host.start(Intent(Host.app, VibrateSoundActivity::class.java)) as VibrateSoundActivity
        assertFalse(again.binding.beepSwitch.isChecked)
        assertTrue(again.binding.alarmSwitch.isChecked)
    }

    @Test
    fun vibrateBackClosesWhenItsAdNetworkShowsNoAd() {
        // Network 3 on an ad turn (every press with a counter of 1) shows no ad and still closes.
        AdsRemoteConfig.settingVibrateBackCounter = 1
        AdsRemoteConfig.settingVibrateBackAdNetwork = 3
        try {
            val vibrate = Host.start(Intent(Host.app, VibrateSoundActivity::class.java)) as VibrateSoundActivity
            vibrate.binding.backButton.performClick()
            assertTrue(vibrate.isFinishing)
        } finally {
            // Sets both values back to 2 and 0 for later tests, even when the check fails.
            AdsRemoteConfig.settingVibrateBackCounter = 2
            AdsRemoteConfig.settingVibrateBackAdNetwork = 0
        }
    }
}
