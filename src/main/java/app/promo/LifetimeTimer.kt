package app.promo

import android.os.CountDownTimer
import b1.Logger2
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import hj.PurchaseStore
import ads_config.BillingManager

/**
 * Unlike the other timers, this one starts a purchase flow rather than a subscription flow, using
 * subsDetailsE and the lifetime key.
 */
class LifetimeTimer(val host: WhatsWebProDialog, val dialog: PurchaseDialog, millis: Long) : CountDownTimer(millis, 100) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        SplashActivity.inAppDialogActive = false
        BillingManager.launchPurchaseFlow(SplashActivity.currentActivity, BillingManager.subsDetailsE)

        MyCustomApplication.splashTimer = LifetimePollTimer(host, dialog).apply { start() }
    }

    // Checks every second whether the purchase went through or the dialog has to be closed
    class LifetimePollTimer(val host: WhatsWebProDialog, val dialog: PurchaseDialog) : CountDownTimer(150000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000

            // Roughly 10 s into the 150 s poll, the dialog may be dismissed. This runs once per
            // cancelLocked.
            if (seconds < 140 && host.cancelLocked) {
                dialog.setCancelable(true)
                host.cancelLocked = false
            }
            Logger2.log("", seconds, "countDownTimerCheckInApp lifetime ")

            // On a match the dialog closes. The flag reset means the close-request check below
            // stays false this tick.
            if (PurchaseStore.keyList(SplashActivity.purchaseKeys).contains(host.context.getString(R.string.lifetime))) {
                host.showDelayedDialog()
                SplashActivity.inAppDialogActive = false
                dialog.cancel()
                com.applovin.impl.adview.f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp lifetime Canceled on Purchase", "");
            }

            // A true value is a close request from elsewhere. The alternate dialog follows only if
            // one was also requested.
            if (SplashActivity.inAppDialogActive == true) {
                SplashActivity.inAppDialogActive = false
                dialog.cancel()
                com.applovin.impl.adview.f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "");
                if (SplashActivity.alternateDialogRequested == true) {
                    host.showAlternateDialog()
                }
            }
        }

        override fun onFinish() {}
    }
}
