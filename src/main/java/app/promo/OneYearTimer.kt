/*
 * Waits for the given delay, then launches the one-year subscription flow with subsDetailsD. It
 * also starts a 150-second poll, held in MyCustomApplication.splashTimer, that works on flags
 * shared through SplashActivity. A oneyear entry in purchasedItems triggers
 * host.showDelayedDialog. A raised cancelInAppDialog cancels the purchase dialog, and also shows
 * the host's alternate dialog when purchaseCompleted is true.
 */
package app.promo

import android.os.CountDownTimer
import logging.Logger2
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import ads_config.BillingManager

class OneYearTimer(val host: WhatsWebProDialog, val dialog: PurchaseDialog, millis: Long) : CountDownTimer(millis, 100) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(SplashActivity.currentActivity, BillingManager.subsDetailsD)

        // The new poll timer replaces whatever timer the shared field held. The poll ticks pass
        // this field to f0_2.d.
        MyCustomApplication.splashTimer = OneYearPollTimer(host, dialog).apply { start() }
    }

    // Checks every second whether the purchase went through or the dialog has to be closed
    class OneYearPollTimer(val host: WhatsWebProDialog, val dialog: PurchaseDialog) : CountDownTimer(150000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000

            // For example, a remaining 139500 ms divides to 139, which passes the test. From then
            // on the dialog can be cancelled, and cancelLocked stays false.
            if (seconds < 140 && host.cancelLocked) {
                dialog.setCancelable(true)
                host.cancelLocked = false
            }
            Logger2.log("", seconds, "countDownTimerCheckInApp oneyear ")

            if (SplashActivity.purchasedItems.toList().contains(host.context.getString(R.string.oneyear))) {
                host.showDelayedDialog()
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                com.applovin.impl.adview.f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp oneyear Canceled on Purchase", "");
            }

            // This branch is checked after the purchase branch. Because that branch clears the
            // flag, a purchase tick never also runs this cancel path.
            if (SplashActivity.cancelInAppDialog == true) {
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                com.applovin.impl.adview.f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "");
                if (SplashActivity.purchaseCompleted == true) {
                    host.showAlternateDialog()
                }
            }
        }

        override fun onFinish() {}
    }
}
