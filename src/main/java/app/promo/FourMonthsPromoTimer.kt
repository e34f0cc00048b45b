/*
 * Waits a given delay, then opens the subscription flow for BillingManager.subsDetailsB and starts
 * a 150-second check timer that reads shared SplashActivity state once a second. The outer timer's
 * onFinish links the two stages: it clears SplashActivity.cancelInAppDialog, launches billing,
 * then stores the check timer in MyCustomApplication.splashTimer. On each tick the check timer may
 * make the PurchaseDialog cancelable, then looks for the four-month item among the purchases and
 * for a cancel request, and calls back into the ProDialog2 host.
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
 * millis is the delay before billing starts. The 100 ms tick interval has no effect because onTick
 * is empty.
 */
class FourMonthsPromoTimer(
    private val host: ProDialog2,
    private val dialog: PurchaseDialog,
    millis: Long
) : CountDownTimer(millis, 100) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        // Cleared before billing starts, so a cancel request left over from an earlier flow cannot
        // close the new dialog on the first check tick.
        SplashActivity.cancelInAppDialog = false

        BillingManager.launchSubscriptionFlow(SplashActivity.currentActivity, BillingManager.subsDetailsB)

        // Each check tick passes this shared field to f0_2.d.
        MyCustomApplication.splashTimer =
            FourMonthsPromoCheckTimer(host, dialog).start()
    }

    class FourMonthsPromoCheckTimer(
        private val host: ProDialog2,
        private val dialog: PurchaseDialog
    ) : CountDownTimer(150000, 1000) {

        override fun onTick(millisUntilFinished: Long) {

            val secondsLeft = millisUntilFinished / 1000

            // Uses integer seconds: 140000 ms gives 140 and 139999 gives 139. The dialog therefore
            // becomes cancelable about 10 to 11 seconds in, and clearing cancelAllowed limits this
            // to once. If cancelAllowed is already false, this step never runs.
            if (secondsLeft < 140 && host.cancelAllowed) {
                dialog.setCancelable(true)
                host.cancelAllowed = false
            }

            Logger2.log("", secondsLeft, "countDownTimerCheckInApp fourmonths ")

            // Check if purchase already completed
            if (SplashActivity.purchasedItems.toList()
                    .contains(host.context.getString(R.string.fourmonths))
            ) {

                host.showSuccessDialog()
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()

                f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp fourmonths Canceled on Purchase", "")
            }

            // This is a separate if, not an else, so it also runs after the purchase branch. That
            // branch has already cleared the flag, so this one fires only on a real cancel
            // request.
            if (SplashActivity.cancelInAppDialog == true) {

                SplashActivity.cancelInAppDialog = false
                dialog.cancel()

                f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")

                // With no completed purchase, a cancel only closes the dialog.
                if (SplashActivity.purchaseCompleted == true) {
                    host.showPendingDialog()
                }
            }
        }

        /**
         * After 150 seconds the checks stop and nothing else happens.
         */
        override fun onFinish() {}
    }
}
