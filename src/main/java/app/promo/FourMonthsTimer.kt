/*
 * Waits for the given delay, then opens the four-months subscription flow with subsDetailsB. It
 * also starts a 150-second poll, stored in MyCustomApplication.splashTimer, that watches the state
 * shared through SplashActivity. Each poll tick may unlock cancelling, and then reacts either to a
 * fourmonths purchase or to a cancel request raised elsewhere.
 */
package app.promo

import android.os.CountDownTimer
import logging.Logger2
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import ads_config.BillingManager

class FourMonthsTimer(val host: WhatsWebProDialog, val dialog: PurchaseDialog, millis: Long) : CountDownTimer(millis, 100) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        // Cleared first so that a stale cancel request cannot close the dialog on the first poll
        // tick.
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(SplashActivity.currentActivity, BillingManager.subsDetailsB)

        MyCustomApplication.splashTimer = FourMonthsPollTimer(host, dialog).apply { start() }
    }

    // Checks every second whether the purchase went through or the dialog has to be closed
    class FourMonthsPollTimer(val host: WhatsWebProDialog, val dialog: PurchaseDialog) : CountDownTimer(150000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000

            // The first tick sees about 149. Once less than 140000 ms is left, integer division
            // gives 139, so cancelling unlocks about ten seconds in, and only once.
            if (seconds < 140 && host.cancelLocked) {
                dialog.setCancelable(true)
                host.cancelLocked = false
            }
            Logger2.log("", seconds, "countDownTimerCheckInApp fourmonths ")

            // Clearing cancelInAppDialog in this branch keeps the next check from also firing in
            // the same tick.
            if (SplashActivity.purchasedItems.toList().contains(host.context.getString(R.string.fourmonths))) {
                host.showDelayedDialog()
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                com.applovin.impl.adview.f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp fourmonths Canceled on Purchase", "");
            }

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
