/*
 * Waits a given delay, then launches the subscription flow for BillingManager.subsDetailsD and
 * checks the shared purchase state every second for up to 150 seconds. onFinish resets
 * SplashActivity.cancelInAppDialog before billing, then publishes the check timer through
 * MyCustomApplication.splashTimer. On each check tick the PurchaseDialog may become cancelable
 * once, controlled by ProDialog2.cancelAllowed. The check timer then shows the host's success
 * dialog when the one-year item is owned. On a cancel request it shows the pending dialog if
 * purchaseCompleted is set.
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
 * millis sets how long to wait before billing opens. The 100 ms interval has no effect.
 */
class OneYearPromoTimer(
    private val host: ProDialog2,
    private val dialog: PurchaseDialog,
    millis: Long
) : CountDownTimer(millis, 100) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        SplashActivity.cancelInAppDialog = false

        BillingManager.launchSubscriptionFlow(
            SplashActivity.currentActivity,
            BillingManager.subsDetailsD
        )

        // The check timer is created only after the billing launch call returns.
        MyCustomApplication.splashTimer =
            OneYearPromoCheckTimer(host, dialog).start()
    }

    class OneYearPromoCheckTimer(
        private val host: ProDialog2,
        private val dialog: PurchaseDialog
    ) : CountDownTimer(150000, 1000) {

        override fun onTick(millisUntilFinished: Long) {

            val secondsLeft = millisUntilFinished / 1000

            // The condition first holds at 139 seconds left, about 11 seconds in. Afterwards
            // cancelAllowed is false, so it is skipped.
            if (secondsLeft < 140 && host.cancelAllowed) {
                dialog.setCancelable(true)
                host.cancelAllowed = false
            }

            Logger2.log("", secondsLeft, "countDownTimerCheckInApp oneyear ")

            // Purchase completed
            if (SplashActivity.purchasedItems.toList()
                    .contains(host.context.getString(R.string.oneyear))
            ) {

                host.showSuccessDialog()
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()

                f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp oneyear Canceled on Purchase", "")
            }

            // This check is independent of the one above, but that block cleared the flag, so both
            // do not fire after a detected purchase.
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
         * The 150-second window ends with no action.
         */
        override fun onFinish() {}
    }
}
