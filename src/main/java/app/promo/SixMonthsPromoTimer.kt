/*
 * Waits a given delay, then starts the subscription flow for BillingManager.subsDetailsC. It then
 * checks every second, for up to 150 seconds, whether the six-month item was bought or the billing
 * dialog was cancelled. onFinish of the delay timer clears SplashActivity.cancelInAppDialog,
 * launches billing and stores the check timer in MyCustomApplication.splashTimer. The check timer
 * may make the PurchaseDialog cancelable once, using ProDialog2.cancelAllowed. It reports results
 * through the host's success or pending dialog, depending on the shared SplashActivity flags.
 */
package app.promo

import ads_config.BillingManager
import android.os.CountDownTimer
import logging.Logger2
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.applovin.impl.adview.f0_2

/**
 * millis is the wait before billing opens. The 100 ms tick interval is unused.
 */
class SixMonthsPromoTimer(
    private val host: ProDialog2,
    private val dialog: PurchaseDialog,
    millis: Long
) : CountDownTimer(millis, 100) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        // This prevents a stale cancel request from closing the new dialog on the first check
        // tick.
        SplashActivity.cancelInAppDialog = false

        BillingManager.launchSubscriptionFlow(
            SplashActivity.currentActivity,
            BillingManager.subsDetailsC
        )

        MyCustomApplication.splashTimer =
            SixMonthsPromoCheckTimer(host, dialog).start()
    }

    class SixMonthsPromoCheckTimer(
        private val host: ProDialog2,
        private val dialog: PurchaseDialog
    ) : CountDownTimer(150000, 1000) {

        override fun onTick(millisUntilFinished: Long) {

            val secondsLeft = millisUntilFinished / 1000

            // The first tick reports about 149 seconds. The condition first passes at 139, and
            // cancelAllowed limits it to one time.
            if (secondsLeft < 140 && host.cancelAllowed) {
                dialog.setCancelable(true)
                host.cancelAllowed = false
            }

            Logger2.log("", secondsLeft, "countDownTimerCheckInApp sixmonths ")

            if (SplashActivity.purchasedItems.toList()
                    .contains(host.context.getString(R.string.sixmonths))
            ) {

                host.showSuccessDialog()
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()

                f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp sixmonths Canceled on Purchase", "")
            }

            // This is a second independent if. The purchase branch already cleared the flag, so
            // both branches do not fire after a detected purchase.
            if (SplashActivity.cancelInAppDialog == true) {

                SplashActivity.cancelInAppDialog = false
                dialog.cancel()

                f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")

                if (SplashActivity.purchaseCompleted == true) {
                    host.showPendingDialog()
                }
            }
        }

        /**
         * Once 150 seconds pass, no more checks run.
         */
        override fun onFinish() {}
    }
}
