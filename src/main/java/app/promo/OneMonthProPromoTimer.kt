/*
 * Waits a given delay, then launches the subscription flow for BillingManager.subsDetailsA and
 * starts a 150-second check timer. The timer reads SplashActivity state each second while a
 * ProDialog3 and its PurchaseDialog stay open. onFinish clears SplashActivity.cancelInAppDialog
 * before launching billing, then stores the new check timer in MyCustomApplication.splashTimer.
 * Each check tick can make the prompt cancelable once through ProDialog3.cancelArmed. A one-month
 * purchase leads to showNextDialog. A cancel request with a completed purchase leads to
 * openMainScreen.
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
 * The 100 ms interval is unused because onTick is empty; only millisInFuture matters.
 */
class OneMonthProPromoTimer(
    private val dialog: ProDialog3,
    private val promptDialog: PurchaseDialog,
    millisInFuture: Long
) :
    CountDownTimer(millisInFuture, 100) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(SplashActivity.currentActivity, BillingManager.subsDetailsA)
        // Each check tick passes this shared field to f0_2.d.
        MyCustomApplication.splashTimer =
            OneMonthProPromoCheckTimer(dialog, promptDialog).start()
    }

    class OneMonthProPromoCheckTimer(
        private val dialog: ProDialog3,
        private val promptDialog: PurchaseDialog
    ) : CountDownTimer(150000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val countDown = millisUntilFinished / 1000
            // With 1000 ms ticks over 150000 ms, countDown first drops below 140 about 10 to 11
            // seconds in. Clearing cancelArmed makes setCancelable(true) a single step.
            if (countDown < 140) {
                if (dialog.cancelArmed) {
                    promptDialog.setCancelable(true)
                    dialog.cancelArmed = false
                }
            }
            Logger2.log("", countDown, "countDownTimerCheckInApp onemonth ")
            // The when makes the branches exclusive. A tick that finds the purchase never also
            // handles a cancel request.
            when {
                // The localized R.string.onemonth text must match an entry in purchasedItems
                // exactly.
                SplashActivity.purchasedItems.toList().contains(dialog.context.getString(R.string.onemonth)) -> {
                    dialog.showNextDialog()
                    SplashActivity.cancelInAppDialog = false
                    promptDialog.cancel()
                    f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp onemonth Canceled on Purchase", "")
                }
                SplashActivity.cancelInAppDialog == true -> {
                    SplashActivity.cancelInAppDialog = false
                    promptDialog.cancel()
                    f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")
                    // If no purchase completed, the prompt is only closed and the ProDialog3 stays
                    // up.
                    if (SplashActivity.purchaseCompleted == true) dialog.openMainScreen()
                }
            }

        }

        /**
         * Once the 150 seconds run out, checking stops with no further action.
         */
        override fun onFinish() {}
    }
}
