/*
 * Waits a given delay, then starts the lifetime purchase flow through BillingManager and starts a
 * 150-second poll that ticks each second and is stored in MyCustomApplication.splashTimer. Each
 * tick may make the PurchaseDialog cancelable and looks for the lifetime product string in
 * SplashActivity.purchasedItems. It also reacts to the shared SplashActivity.cancelInAppDialog
 * flag. The owner ProDialog3 supplies the cancelArmed flag, its context and the screens to open.
 */
package app.promo

import android.os.CountDownTimer
import ads_config.BillingManager
import logging.Logger2
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.applovin.impl.adview.f0_2

class LifetimeDelayTimer(
    val owner: ProDialog3,
    val dialog: PurchaseDialog,
    millis: Long
) : CountDownTimer(millis, 100) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        // Clearing the flag before the flow starts stops an earlier cancel request from closing
        // the dialog on the first poll tick.
        SplashActivity.Companion.cancelInAppDialog = false
        BillingManager.launchPurchaseFlow(SplashActivity.currentActivity, BillingManager.subsDetailsE)
        // Checks every second whether the purchase went through or the dialog was cancelled
        MyCustomApplication.splashTimer =
            object : CountDownTimer(150 * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val seconds = millisUntilFinished / 1000
                    // The value of seconds drops below 140 once about 10 s of the 150 s have
                    // passed: 139500 ms left gives 139. Resetting cancelArmed makes setCancelable
                    // run at most once per arming.
                    if (seconds < 150 - 10 && owner.cancelArmed) {
                        dialog.setCancelable(true)
                        owner.cancelArmed = false
                    }
                    Logger2.log("", seconds, "countDownTimerCheckInApp lifetime ")
                    // The lifetime string resource is matched against a copy of purchasedItems
                    // taken with toList(), and the check is made again on every tick.
                    if (SplashActivity.purchasedItems.toList()
                            .contains(owner.context.getString(R.string.lifetime))
                    ) {
                        owner.showNextDialog()
                        SplashActivity.Companion.cancelInAppDialog = false
                        dialog.cancel()
                        f0_2.d(
                            MyCustomApplication.splashTimer,
                            "countDownTimerCheckInApp lifetime Canceled on Purchase",
                            ""
                        )
                    }
                    // The flag is cleared first, so each cancel request is handled on a single
                    // tick. openMainScreen follows only if purchaseCompleted is also true.
                    if (SplashActivity.Companion.cancelInAppDialog == true) {
                        SplashActivity.Companion.cancelInAppDialog = false
                        dialog.cancel()
                        f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")
                        if (SplashActivity.purchaseCompleted == true) {
                            owner.openMainScreen()
                        }
                    }
                }

                override fun onFinish() {}
            }.start()
    }
}
