/*
 * Robolectric tests that drive the ad code through real activities. Each test first calls startApp
 * so billing and remote config have answered, then changes shared AdsRemoteConfig fields, builds a
 * screen and advances the main looper so posted ad callbacks and countdowns run. The before hook
 * clears the purchase state so every screen takes the unpaid, ad-showing path. The after hook
 * writes back the config values captured when the test instance was made, because these fields are
 * process-wide statics that outlive a test in one JVM.
 */
package com.miravel.pdf.maker.ads

import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.ads.AdManager
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.advance
import com.miravel.pdf.maker.idle
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.ui_main.Activities.HomeActivity
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity4
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.QrGeneratorActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J9/J11/J12: remote config picks the ad network; interstitials still lead on; rewarded ads pay coins. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * JUnit builds a new instance for each test method, so these four hold the values in force
     * before the test edits them, and restoreConfig writes them back.
     */
    private val bannerNetwork = AdsRemoteConfig.qrGeneratorTopBannerAdmobOrApplovin
    private val counter = AdsRemoteConfig.qrGeneratorInterstitialCounter
    private val countdown = AdsRemoteConfig.interstitialCountDownMilliSec
    private val network = AdsRemoteConfig.qrGeneratorInterstitialId

    @Before
    fun unpaid() {
        // With billingReady false and no purchased items, the screens below behave as for a user
        // who has not paid.
        BillingManager.billingReady = false
        SplashActivity.purchasedItems.clear()
    }

    /** The config fields set here are shared by every screen: put them back. */
    @After
    fun restoreConfig() {
        AdsRemoteConfig.qrGeneratorTopBannerAdmobOrApplovin = bannerNetwork
        AdsRemoteConfig.qrGeneratorInterstitialCounter = counter
        AdsRemoteConfig.interstitialCountDownMilliSec = countdown
        AdsRemoteConfig.qrGeneratorInterstitialId = network
        // Reset because thirdLaunchOffersThePurchaseAfterTheInterstitial starts the app three
        // times, and later tests must not inherit that count.
        SplashActivity.launchCount = 0
    }

    /**
     * Lists a container's direct children by index, so the banner test can check which ad view
     * types the screen inserted.
     */
    private fun children(group: ViewGroup) = (0 until group.childCount).map { group.getChildAt(it) }

    @Test
    fun remoteConfigPicksTheBannerNetwork() {
        startApp()
        // Value 1 selects AdMob: the container stays VISIBLE and holds exactly one AdView carrying
        // the configured banner id; single() fails if a second child was added.
        AdsRemoteConfig.qrGeneratorTopBannerAdmobOrApplovin = 1
        val admob = Robolectric.buildActivity(QrGeneratorActivity::class.java).setup().get()
        idle()
        val admobViews = children(admob.binding.banner)
        assertEquals(View.VISIBLE, admob.binding.banner.visibility)
        assertEquals(AdsRemoteConfig.admobBannerId, (admobViews.single() as AdView).adUnitId)

        AdsRemoteConfig.qrGeneratorTopBannerAdmobOrApplovin = 2
        val max = Robolectric.buildActivity(QrGeneratorActivity::class.java).setup().get()
        idle()
        val maxViews = children(max.binding.banner)
        // With 2 the container's first child is an AdView without a unit id, and exactly one child
        // is a MaxAdView.
        assertNull((maxViews.first() as AdView).adUnitId)
        assertEquals(1, maxViews.count { it is MaxAdView })

        // Value 0 hides the whole container as GONE.
        AdsRemoteConfig.qrGeneratorTopBannerAdmobOrApplovin = 0
        val none = Robolectric.buildActivity(QrGeneratorActivity::class.java).setup().get()
        idle()
        assertEquals(View.GONE, none.binding.banner.visibility)
    }

    @Test
    fun countedInterstitialStillOpensTheScreen() {
        startApp()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // A counter of 1 makes the first tap a counted one, so the interstitial is due at once,
        // and a countdown of 0 leaves no wait before it shows.
        AdsRemoteConfig.qrGeneratorInterstitialCounter = 1
        AdsRemoteConfig.interstitialCountDownMilliSec = 0
        val tile = home.findViewById<View>(R.id.qr_generator_lay)

        // "1": the loaded AdMob ad is shown, and its dismissal opens the generator.
        AdsRemoteConfig.qrGeneratorInterstitialId = "1"
        // The AdMob interstitial must already be loaded by the start; the reference is kept to
        // show later that a new ad replaced it after the show.
        val admobAd = InterstitialAdmob.mInterstitialAdMedium
        assertNotNull(admobAd)
        // Zeroed so that the single show caused by this click reads as exactly 1.
        SplashActivity.interstitialShownCount = 0
        tile.performClick()
        // Right after the click nothing has started; the generator waits for the ad's dismissal,
        // which the 100 ms advanced next delivers.
        assertNull(shadowOf(home).nextStartedActivity)
        advance(100)
        // nextStartedActivity removes the intent it returns, so the null that follows proves the
        // generator was started only once.
        assertEquals(QrGeneratorActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Opened once, on the dismissal only.
        assertNull(shadowOf(home).nextStartedActivity)
        assertEquals(1, SplashActivity.interstitialShownCount)
        // After the dismissal a fresh AdMob interstitial sits in the slot in place of the one just
        // shown.
        assertNotSame(admobAd, InterstitialAdmob.mInterstitialAdMedium)

        // "2": the AppLovin MAX ad loaded at the start is shown, then the generator opens.
        AdsRemoteConfig.qrGeneratorInterstitialId = "2"
        // This is the MAX interstitial that startApp left loaded in AdManager; once shown, its
        // isReady turns false, which proves this ad was the one consumed.
        val maxAd = AdManager.interstitialAd
        assertTrue(maxAd.isReady)
        tile.performClick()
        advance(100)
        assertEquals(QrGeneratorActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertFalse(maxAd.isReady)
    }

    @Test
    fun doubleTapDuringTheCountdownLeavesNoHudBehind() {
        startApp()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        AdsRemoteConfig.qrGeneratorInterstitialCounter = 1
        // A 1000 ms countdown leaves room for a second tap before the ad; advancing 1100 ms runs
        // past it, and no dialog may still be showing afterwards.
        AdsRemoteConfig.interstitialCountDownMilliSec = 1000
        AdsRemoteConfig.qrGeneratorInterstitialId = "1"
        val tile = home.findViewById<View>(R.id.qr_generator_lay)
        tile.performClick()
        tile.performClick()
        advance(1100)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun thirdLaunchOffersThePurchaseAfterTheInterstitial() {
        // Three starts in a row make this the third launch, the case in which the closed
        // interstitial is followed by the purchase dialog.
        repeat(3) { startApp() }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        AdsRemoteConfig.qrGeneratorInterstitialCounter = 1
        AdsRemoteConfig.interstitialCountDownMilliSec = 0
        AdsRemoteConfig.qrGeneratorInterstitialId = "2"
        home.findViewById<View>(R.id.qr_generator_lay).performClick()
        advance(100)
        // The closed MAX ad brings the purchase dialog; its continue opens InAppActivity4.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.b_continue).performClick()
        // The start made by the dialog's continue button is read from the application's record of
        // started activities.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(InAppActivity4::class.java.name, next.component!!.className)
    }

    @Test
    fun rewardedAdAddsTenCoins() {
        startApp()
        // With isFirstOpen set, the block screen is expected to show a balance of 30 on entry.
        SplashActivity.isFirstOpen = true
        val app = RuntimeEnvironment.getApplication()
        val block = Robolectric.buildActivity(WhatScanBlockActivity::class.java,
            Intent(app, WhatScanBlockActivity::class.java)).setup().get()
        // Polls until the rewarded ad is ready; settle stops after 300 rounds of 10 ms, about
        // three seconds.
        settle { block.rewardReady }
        val coins = block.binding.coinText
        assertEquals("30", coins.text.toString())

        // One rewarded view pays 10 coins, so 30 becomes 40 both on screen and in the "Coins"
        // preferences, which keep the total as a string under "Total Coins".
        block.binding.rewardedAd.performClick()
        advance(100)

        assertEquals("40", coins.text.toString())
        assertEquals("40", app.getSharedPreferences("Coins", 0).getString("Total Coins", null))
    }
}
