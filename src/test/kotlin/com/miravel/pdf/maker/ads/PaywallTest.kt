/*
 * Robolectric tests of the InAppActivity3 paywall. After startApp, each test builds the paywall
 * and waits for BillingManager's launch details. It then taps the one-week plan and advances the
 * main looper past the PurchaseDialog countdown to see how the waiting dialog, the purchased items
 * and the banners end up. The paid case hands a purchase straight to PurchasesDispatcher.VARIANT_1
 * as the answer to a purchases query. The unpaid case lets the billing flow end without one.
 */
package com.miravel.pdf.maker.ads

import ads_config.BillingManager
import android.content.Intent
import android.view.View
import app.promo.PurchaseDialog
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.miravel.pdf.maker.advance
import com.miravel.pdf.maker.idle
import com.miravel.pdf.maker.ui_main.Activities.HomeActivity
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.QrGeneratorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import purchases.PurchasesDispatcher

/** J10: the "remove ads" paywall's plan button through the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    /**
     * Runs on both sides of each test, because a paid test leaves billingReady true and "oneweek"
     * recorded, and that would hide ads in whatever test runs next.
     */
    @Before
    @After
    fun unpaid() {
        BillingManager.billingReady = false
        SplashActivity.purchasedItems.clear()
    }

    private fun openPaywall(): InAppActivity3 {
        startApp()
        val app = RuntimeEnvironment.getApplication()
        // Opened with the from_no_ad extra, the entry that the paid and unpaid tests share.
        val intent = Intent(app, InAppActivity3::class.java).putExtra("from_no_ad", true)
        val paywall = Robolectric.buildActivity(InAppActivity3::class.java, intent).setup().get()
        // The plan button relies on the launch details, so the paywall is returned only once they
        // have arrived or settle's three seconds have run out.
        settle { BillingManager.launchDetails != null }
        return paywall
    }

    @Test
    fun closeWithCancelNetwork3GoesHomeWithNoAd() {
        startApp()
        // Cancel-button network 3 applies to this test only; the finally block sets the field back
        // to "1" because every later test reads it.
        ads_config.AdsRemoteConfig.inAppCancelButtonInterstitial = "3"
        try {
            // As the intro opens it on a first launch.
            val intent = Intent(RuntimeEnvironment.getApplication(), InAppActivity3::class.java).putExtra("goHome", true)
            val paywall = Robolectric.buildActivity(InAppActivity3::class.java, intent).setup().get()
            // Ten seconds let the close mark appear, and the test taps whichever of the two slots
            // is shown.
            advance(10000)
            listOf(paywall.viewBinding.slotOne, paywall.viewBinding.slotTwo).first { it.isShown }.performClick()
            // With network 3 and goHome set, closing starts Home directly and finishes the paywall
            // with no ad in between.
            assertEquals(HomeActivity::class.java.name, shadowOf(paywall).nextStartedActivity?.component?.className)
            assertTrue(paywall.isFinishing)
        } finally {
            ads_config.AdsRemoteConfig.inAppCancelButtonInterstitial = "1"
        }
    }

    @Test
    fun unpaidAnswerClosesTheWaitAndBuysNothing() {
        val paywall = openPaywall()
        paywall.viewBinding.oneWeekButton.performClick()
        val waiting = ShadowDialog.getLatestDialog() as PurchaseDialog
        // Type 3 is the waiting dialog; the success dialog checked in the paid test is type 2.
        assertEquals(3, waiting.dialogType)
        assertTrue(waiting.isShowing)

        // The wait, the billing flow (the stand-in ends it without a purchase), one check tick.
        advance(ads_config.AdsRemoteConfig.inAppDialogCountDownMilliSec + 2000L)

        assertFalse(waiting.isShowing)
        assertTrue(SplashActivity.purchasedItems.isEmpty())
        assertFalse(BillingManager.billingReady)
        // With no purchase in the answer, the badge that marks an owned plan stays hidden.
        assertEquals(View.GONE, paywall.viewBinding.oneWeekBadge.visibility)
    }

    @Test
    fun paidAnswerRecordsThePlanShowsSuccessAndHidesBanners() {
        val paywall = openPaywall()
        paywall.viewBinding.oneWeekButton.performClick()
        val waiting = ShadowDialog.getLatestDialog() as PurchaseDialog

        // Test-only paid answer: the subscription query's listener gets a purchased one-week plan.
        val paid = Purchase("""{"productId":"oneweek","purchaseState":1,"purchaseToken":"t","acknowledged":true}""", "")
        // Response code 0 is BillingResponseCode.OK; the two assertions that follow show the
        // product recorded and billingReady set before any looper time passes.
        PurchasesDispatcher.VARIANT_1.onQueryPurchasesResponse(
            BillingResult.newBuilder().setResponseCode(0).build(), listOf(paid))
        assertTrue(SplashActivity.purchasedItems.contains("oneweek"))
        assertTrue(BillingManager.billingReady)

        advance(ads_config.AdsRemoteConfig.inAppDialogCountDownMilliSec + 2000L)

        assertFalse(waiting.isShowing)
        assertEquals(View.VISIBLE, paywall.viewBinding.oneWeekBadge.visibility)
        val success = ShadowDialog.getLatestDialog() as PurchaseDialog
        // A second PurchaseDialog has replaced the waiting one, and it is the type-2 success
        // dialog.
        assertNotSame(waiting, success)
        assertEquals(2, success.dialogType)
        assertTrue(success.isShowing)

        // Screens opened now show no banner.
        val generator = Robolectric.buildActivity(QrGeneratorActivity::class.java).setup().get()
        idle()
        assertEquals(View.GONE, generator.binding.banner.visibility)
        assertEquals(View.GONE, generator.binding.noAdNative.visibility)
    }
}
