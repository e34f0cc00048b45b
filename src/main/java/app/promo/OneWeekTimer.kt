/*
 * Waits for the given delay, then opens the one-week subscription flow with launchDetails. It also
 * polls every second for 150 seconds, through MyCustomApplication.splashTimer, on the shared
 * SplashActivity flags. Unlike the other plan timers, its host is a ProDialog. On a oneweek
 * purchase the poll calls showSuccess, which shows the success PurchaseDialog after 400 ms. On a
 * cancel request with purchaseCompleted set, it calls showAlternateDialog.
 */
package app.promo

import android.os.CountDownTimer
import logging.Logger2
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import ads_config.BillingManager

class OneWeekTimer(val host: ProDialog, val dialog: PurchaseDialog, millis: Long) : CountDownTimer(millis, 100) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(SplashActivity.currentActivity, BillingManager.launchDetails)

        MyCustomApplication.splashTimer = OneWeekPollTimer(host, dialog).apply { start() }
    }

    // Checks every second whether the purchase went through or the dialog has to be closed
    class OneWeekPollTimer(val host: ProDialog, val dialog: PurchaseDialog) : CountDownTimer(150000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000

            // ProDialog.cancelable acts as a one-shot lock here. Below 140 s remaining, about ten
            // seconds in, the purchase dialog becomes cancelable and the flag is cleared.
            if (seconds < 140 && host.cancelable) {
                dialog.setCancelable(true)
                host.cancelable = false
            }
            Logger2.log("", seconds, "countDownTimerCheckInApp oneweek")

            // The item name comes from the localized oneweek string resource, so it has to match
            // the entries that land in purchasedItems exactly.
            if (SplashActivity.purchasedItems.toList().contains(host.context.getString(R.string.oneweek))) {
                host.showSuccess()
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                com.applovin.impl.adview.f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp oneweek Canceled on Purchase", "");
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

        /**
         * After 150 seconds with neither a purchase nor a cancel, polling stops and nothing is
         * closed.
         */
        override fun onFinish() {}
    }
}
