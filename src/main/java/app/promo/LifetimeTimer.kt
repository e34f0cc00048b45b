/*
 * Waits for the given delay, then opens the lifetime item through launchPurchaseFlow with
 * subsDetailsE, rather than the subscription flow. It also starts a 150-second poll, kept in
 * MyCustomApplication.splashTimer, that reads purchasedItems, cancelInAppDialog and
 * purchaseCompleted from SplashActivity. The poll hands off to the host WhatsWebProDialog on a
 * lifetime purchase or on a cancel request.
 */
package app.promo

import android.os.CountDownTimer
import logging.Logger2
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import ads_config.BillingManager

class LifetimeTimer(val host: WhatsWebProDialog, val dialog: PurchaseDialog, millis: Long) : CountDownTimer(millis, 100) {

    /**
     * The 100 ms ticks do nothing, so millis alone sets how long the dialog shows before the
     * purchase flow opens.
     */
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchPurchaseFlow(SplashActivity.currentActivity, BillingManager.subsDetailsE)

        MyCustomApplication.splashTimer = LifetimePollTimer(host, dialog).apply { start() }
    }

    // Checks every second whether the purchase went through or the dialog has to be closed
    class LifetimePollTimer(val host: WhatsWebProDialog, val dialog: PurchaseDialog) : CountDownTimer(150000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000

            // With a 1000 ms tick the lock clears roughly ten seconds after polling starts.
            // Setting cancelLocked to false stops this branch from running again.
            if (seconds < 140 && host.cancelLocked) {
                dialog.setCancelable(true)
                host.cancelLocked = false
            }
            Logger2.log("", seconds, "countDownTimerCheckInApp lifetime ")

            if (SplashActivity.purchasedItems.toList().contains(host.context.getString(R.string.lifetime))) {
                host.showDelayedDialog()
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                com.applovin.impl.adview.f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp lifetime Canceled on Purchase", "");
            }

            // The flag is cleared before cancel() so that a single request closes the dialog once.
            // The host's alternate dialog follows only if purchaseCompleted is also true.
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
