/*
 * Waits millisInFuture, opens a subscription flow for BillingManager.subsDetailsA, then starts a
 * 150-second check timer kept in MyCustomApplication.splashTimer. Each second that timer looks for
 * R.string.onemonth in SplashActivity.purchasedItems; a match calls ProDialog2.showSuccessDialog
 * and cancels the purchase dialog. A true cancelInAppDialog flag also cancels the dialog, with
 * showPendingDialog following when purchaseCompleted is true.
 */
package app.promo

import android.os.CountDownTimer
import ads_config.BillingManager
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.applovin.impl.adview.f0_2
import logging.Logger2

class OneMonthTimer(
    private val proDialog: ProDialog2,
    private val dialog: PurchaseDialog,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 100L) {
    /**
     * Nothing happens per tick; the timer just delays onFinish.
     */
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        // Must be false before the check timer starts, or its first tick would cancel the dialog.
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(SplashActivity.currentActivity, BillingManager.subsDetailsA)
        MyCustomApplication.splashTimer = OneMonthCheckTimer(proDialog, dialog).also { it.start() }
    }

    class OneMonthCheckTimer(
        private val proDialog: ProDialog2,
        private val dialog: PurchaseDialog,
    ) : CountDownTimer(150000L, 1000L) {
        override fun onFinish() {}
        override fun onTick(millisUntilFinished: Long) {
            // 139500 ms left truncates to 139, the first value under 140; cancelAllowed is cleared
            // so the dialog is made cancelable once.
            val secondsRemaining = millisUntilFinished / 1000
            // the dialog becomes cancelable once the first ten seconds have passed
            if (secondsRemaining < 140L && proDialog.cancelAllowed) {
                dialog.setCancelable(true)
                proDialog.cancelAllowed = false
            }
            Logger2.log("", secondsRemaining, "countDownTimerCheckInApp onemonth ")
            val checkpro = SplashActivity.purchasedItems.toList().contains(proDialog.context.getString(R.string.onemonth))
            if (checkpro) {
                proDialog.showSuccessDialog()
                // Cleared here so the cancel branch below does not also run on this tick.
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(
                    MyCustomApplication.splashTimer,
                    "countDownTimerCheckInApp onemonth Canceled on Purchase",
                    ""
                )
            }
            if (SplashActivity.cancelInAppDialog == true) {
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")
                if (SplashActivity.purchaseCompleted == true) {
                    // showPendingDialog dismisses ProDialog2, shows the pending result dialog and
                    // clears both shared flags again.
                    proDialog.showPendingDialog()
                }
            }
        }
    }
}
