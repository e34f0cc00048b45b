/*
 * Waits millisInFuture, opens a one-time purchase flow for BillingManager.subsDetailsE, then
 * starts a 150-second check timer kept in MyCustomApplication.splashTimer. Each second that timer
 * looks for R.string.lifetime in SplashActivity.purchasedItems, and on a match it shows the host's
 * success view and cancels the purchase dialog. A true cancelInAppDialog flag also cancels the
 * dialog, and the host's alternate dialog follows when purchaseCompleted is true.
 */
package app.promo

import android.os.CountDownTimer
import ads_config.BillingManager
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.applovin.impl.adview.f0_2
import logging.Logger2

class LifetimeTimer2(
    private val host: ProDialog,
    private val dialog: PurchaseDialog,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 100L) {
    /**
     * The 100 ms ticks are empty, so this timer only delays onFinish.
     */
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        // Reset before launching, since a leftover true value would cancel the dialog on the check
        // timer's first tick.
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchPurchaseFlow(SplashActivity.currentActivity, BillingManager.subsDetailsE)

        MyCustomApplication.splashTimer = LifetimeCheckTimer(host, dialog).also { it.start() }
    }

    class LifetimeCheckTimer(
        private val host: ProDialog,
        private val dialog: PurchaseDialog,
    ) : CountDownTimer(150000L, 1000L) {
        override fun onFinish() {}
        override fun onTick(millisUntilFinished: Long) {

            // For example 139500 ms left truncates to 139, the first value below 140;
            // host.cancelable is then cleared so this happens once.
            val secondsRemaining = millisUntilFinished / 1000
            // the dialog becomes cancelable once the first ten seconds have passed
            if (secondsRemaining < 140L && host.cancelable) {
                dialog.setCancelable(true)
                host.cancelable = false
            }
            Logger2.log("", secondsRemaining, "countDownTimerCheckInApp lifetime ")
            val hasLifetime = SplashActivity.purchasedItems.toList().contains(host.context.getString(R.string.lifetime))
            if (hasLifetime) {
                host.showSuccess()
                // Because this clears the flag, the cancel branch below stays skipped on the tick
                // that finds the purchase.
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(
                    MyCustomApplication.splashTimer,
                    "countDownTimerCheckInApp lifetime Canceled on Purchase",
                    ""
                )
            }
            if (SplashActivity.cancelInAppDialog == true) {
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")
                if (SplashActivity.purchaseCompleted == true) {
                    host.showAlternateDialog()
                }
            }
        }
    }
}
