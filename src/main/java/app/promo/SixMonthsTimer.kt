/*
 * Waits for the given delay, then opens the six-months subscription flow with subsDetailsC. It
 * also stores a 150-second, one-second-tick poll in MyCustomApplication.splashTimer. The poll
 * unlocks cancelling, watches purchasedItems for the sixmonths string, and closes the dialog on a
 * cancel request. Cancelling and the follow-up dialogs all go through the host WhatsWebProDialog
 * and the shared SplashActivity flags.
 */
package app.promo

import android.os.CountDownTimer
import logging.Logger2
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import ads_config.BillingManager

class SixMonthsTimer(val host: WhatsWebProDialog, val dialog: PurchaseDialog, millis: Long) : CountDownTimer(millis, 100) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(SplashActivity.currentActivity, BillingManager.subsDetailsC)

        MyCustomApplication.splashTimer = SixMonthsPollTimer(host, dialog).apply { start() }
    }

    // Checks every second whether the purchase went through or the dialog has to be closed
    class SixMonthsPollTimer(val host: WhatsWebProDialog, val dialog: PurchaseDialog) : CountDownTimer(150000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // The value is whole seconds left, rounded down, from 149 near the start to 0 at the
            // end.
            val seconds = millisUntilFinished / 1000

            if (seconds < 140 && host.cancelLocked) {
                dialog.setCancelable(true)
                host.cancelLocked = false
            }
            Logger2.log("", seconds, "countDownTimerCheckInApp sixmonths ")

            if (SplashActivity.purchasedItems.toList().contains(host.context.getString(R.string.sixmonths))) {
                host.showDelayedDialog()
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                com.applovin.impl.adview.f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp sixmonths Canceled on Purchase", "");
            }

            // A cancel request closes the dialog whatever purchasedItems holds. purchaseCompleted
            // only decides whether the host's alternate dialog follows.
            if (SplashActivity.cancelInAppDialog == true) {
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                com.applovin.impl.adview.f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "");
                if (SplashActivity.purchaseCompleted == true) {
                    host.showAlternateDialog()
                }
            }
        }

        /**
         * Reaching the end without a purchase or a cancel request just ends polling.
         */
        override fun onFinish() {}
    }
}
