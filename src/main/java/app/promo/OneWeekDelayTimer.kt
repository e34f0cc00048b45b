/*
 * Waits a given delay, then starts the one-week subscription flow with
 * BillingManager.launchDetails and runs a 150-second, one-second poll stored in
 * MyCustomApplication.splashTimer. On each tick it may unlock cancelling of the PurchaseDialog
 * through the owner's cancelLocked flag. It then checks SplashActivity.purchasedItems for the
 * oneweek string and handles a pending SplashActivity.cancelInAppDialog request. The owner
 * WhatsWebProDialog provides the context and the dialogs to show next.
 */
package app.promo

import android.os.CountDownTimer
import ads_config.BillingManager
import logging.Logger2
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.applovin.impl.adview.f0_2

class OneWeekDelayTimer(
    val owner: WhatsWebProDialog,
    val dialog: PurchaseDialog,
    millis: Long
) : CountDownTimer(millis, 100) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        // Resetting the shared flag here keeps a stale cancel request from closing the new dialog
        // at once.
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(SplashActivity.currentActivity, BillingManager.launchDetails)
        // Checks every second whether the purchase went through or the dialog was cancelled
        MyCustomApplication.splashTimer =
            object : CountDownTimer(150 * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val seconds = millisUntilFinished / 1000
                    // The condition holds from about 10 s into the poll: 139999 ms left gives 139,
                    // which is below 140. Setting cancelLocked to false limits the unlock to one
                    // tick.
                    if (seconds < 150 - 10 && owner.cancelLocked) {
                        dialog.setCancelable(true)
                        owner.cancelLocked = false
                    }
                    Logger2.log("", seconds, "countDownTimerCheckInApp oneweek")
                    // The comparison uses a toList() copy of purchasedItems and the oneweek string
                    // resource. A match on any tick shows the delayed dialog and cancels the
                    // PurchaseDialog.
                    if (SplashActivity.purchasedItems.toList()
                            .contains(owner.context.getString(R.string.oneweek))
                    ) {
                        owner.showDelayedDialog()
                        SplashActivity.Companion.cancelInAppDialog = false
                        dialog.cancel()
                        f0_2.d(
                            MyCustomApplication.splashTimer,
                            "countDownTimerCheckInApp oneweek Canceled on Purchase",
                            ""
                        )
                    }
                    // Only a cancel request that arrives together with purchaseCompleted leads on
                    // to showAlternateDialog; otherwise the dialog is just cancelled.
                    if (SplashActivity.Companion.cancelInAppDialog == true) {
                        SplashActivity.Companion.cancelInAppDialog = false
                        dialog.cancel()
                        f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")
                        if (SplashActivity.purchaseCompleted == true) {
                            owner.showAlternateDialog()
                        }
                    }
                }

                override fun onFinish() {}
            }.start()
    }
}
