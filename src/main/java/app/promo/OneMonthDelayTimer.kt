/*
 * Ignores its own ticks. When millis run out, it clears SplashActivity.cancelInAppDialog, opens
 * the subscription flow and starts a second timer of 150 s that ticks each second, kept in
 * MyCustomApplication.splashTimer. On each tick that timer reads flags shared with SplashActivity
 * and owner. It unlocks cancelling of dialog once, about 10 s in. If the onemonth product is among
 * the purchased items, it shows owner's delayed dialog and cancels dialog. When the flow reports a
 * close, it cancels dialog and, if a purchase completed, shows owner's alternate dialog.
 */
package app.promo

import android.os.CountDownTimer
import ads_config.BillingManager
import logging.Logger2
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.applovin.impl.adview.f0_2

/**
 * OneWeekDelayTimer for the one-month plan: after millis, opens the subscription flow for
 * subsDetailsA and polls every second for 150 s for the onemonth purchase or a closed flow.
 */
class OneMonthDelayTimer(
    val owner: WhatsWebProDialog,
    val dialog: PurchaseDialog,
    millis: Long
) : CountDownTimer(millis, 100) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        // This is cleared before the flow opens so that a true left over from an earlier flow is
        // not taken, on the first tick, as this flow being closed.
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(SplashActivity.currentActivity, BillingManager.subsDetailsA)
        // The timer is held in a field shared through MyCustomApplication rather than in this
        // object.
        MyCustomApplication.splashTimer =
            object : CountDownTimer(150 * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val seconds = millisUntilFinished / 1000
                    // 150 - 10 = 140, so the dialog becomes cancelable once fewer than 140 whole
                    // seconds remain, about 10 s after the flow opens. Setting cancelLocked to
                    // false makes this happen only once.
                    if (seconds < 150 - 10 && owner.cancelLocked) {
                        dialog.setCancelable(true)
                        owner.cancelLocked = false
                    }
                    Logger2.log("", seconds, "countDownTimerCheckInApp onemonth ")
                    // The purchase is matched by comparing purchased items with the text of the
                    // onemonth string resource, so that text must equal the stored item exactly.
                    if (SplashActivity.purchasedItems.toList()
                            .contains(owner.context.getString(R.string.onemonth))
                    ) {
                        owner.showDelayedDialog()
                        SplashActivity.cancelInAppDialog = false
                        dialog.cancel()
                        f0_2.d(
                            MyCustomApplication.splashTimer,
                            "countDownTimerCheckInApp onemonth Canceled on Purchase",
                            ""
                        )
                    }
                    // Resetting the flag first means one reported close is handled once, not on
                    // every later tick.
                    if (SplashActivity.cancelInAppDialog == true) {
                        SplashActivity.cancelInAppDialog = false
                        dialog.cancel()
                        f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")
                        // The alternate dialog is shown only when purchaseCompleted is true; a
                        // close without it only cancels dialog.
                        if (SplashActivity.purchaseCompleted == true) {
                            owner.showAlternateDialog()
                        }
                    }
                }

                override fun onFinish() {}
            }.start()
    }
}
