/*
 * Waits a given delay, then opens a one-time purchase flow for BillingManager.subsDetailsE rather
 * than a subscription flow. It then polls once a second for up to 150 seconds, looking for the
 * lifetime item or a cancel request. onFinish of the outer timer clears
 * SplashActivity.cancelInAppDialog, launches billing and stores the check timer in
 * MyCustomApplication.splashTimer. Each check tick can enable cancelling on the PurchaseDialog one
 * time, then calls ProDialog2's success or pending dialog depending on the shared SplashActivity
 * flags.
 */
package app.promo

import ads_config.BillingManager
import android.os.CountDownTimer
import logging.Logger2
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.applovin.impl.adview.f0_2

class LifetimePromoTimer(
    private val host: ProDialog2,
    private val dialog: PurchaseDialog,
    millis: Long
) : CountDownTimer(millis, 100) {

    /**
     * The delay is the only job of this timer, so its ticks do nothing.
     */
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        // Resetting this first means only a cancel request raised during this flow is acted on by
        // the check timer.
        SplashActivity.cancelInAppDialog = false

        BillingManager.launchPurchaseFlow(
            SplashActivity.currentActivity,
            BillingManager.subsDetailsE
        )

        MyCustomApplication.splashTimer =
            LifetimePromoCheckTimer(host, dialog).start()
    }

    class LifetimePromoCheckTimer(
        private val host: ProDialog2,
        private val dialog: PurchaseDialog
    ) : CountDownTimer(150000, 1000) {

        override fun onTick(millisUntilFinished: Long) {

            val secondsLeft = millisUntilFinished / 1000

            // For example, at 139500 ms left secondsLeft is 139, which passes the check. The host
            // flag ensures setCancelable(true) runs at most once per flag arming.
            if (secondsLeft < 140 && host.cancelAllowed) {
                dialog.setCancelable(true)
                host.cancelAllowed = false
            }

            Logger2.log("", secondsLeft, "countDownTimerCheckInApp lifetime ")

            // ---- Purchase Completed ----
            if (SplashActivity.purchasedItems.toList()
                    .contains(host.context.getString(R.string.lifetime))
            ) {

                host.showSuccessDialog()
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()

                f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp lifetime Canceled on Purchase", "")
            }

            // Both ifs can run on the same tick. The purchase branch clears the flag first, so
            // this one does not fire straight after a detected purchase.
            if (SplashActivity.cancelInAppDialog == true) {

                SplashActivity.cancelInAppDialog = false
                dialog.cancel()

                f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")

                // The pending dialog appears only when purchaseCompleted equals true. A false or
                // other value just closes the dialog.
                if (SplashActivity.purchaseCompleted == true) {
                    host.showPendingDialog()
                }
            }
        }

        /**
         * The check timer ends silently after 150 seconds.
         */
        override fun onFinish() {}
    }
}
