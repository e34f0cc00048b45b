/*
 * Waits a given delay, then launches the subscription flow for BillingManager.subsDetailsB and
 * runs a 150-second check timer for the four-month item, working with ProDialog3. onFinish clears
 * SplashActivity.cancelInAppDialog, starts billing and stores the check timer in
 * MyCustomApplication.splashTimer. Each check tick may make the PurchaseDialog cancelable once,
 * based on ProDialog3.cancelArmed. A when then picks one outcome: a detected purchase leads to
 * showNextDialog, and a cancel request closes the prompt. If purchaseCompleted is also true, the
 * cancel path calls openMainScreen as well.
 */
package app.promo

import ads_config.BillingManager
import android.os.CountDownTimer
import logging.Logger2
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.applovin.impl.adview.f0_2

class ProFourMonthsPromoTimer(
    private val dialog: ProDialog3,
    private val promptDialog: PurchaseDialog,
    millisInFuture: Long
) :
    CountDownTimer(millisInFuture, 100) {

    /**
     * The 100 ms ticks do nothing; this timer only delays the billing launch.
     */
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        // An earlier cancel request is cleared before billing, so the check timer cannot act on
        // it.
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(SplashActivity.currentActivity, BillingManager.subsDetailsB)
        MyCustomApplication.splashTimer =
            ProFourMonthsPromoCheckTimer(dialog, promptDialog).start()
    }

    class ProFourMonthsPromoCheckTimer(
        private val dialog: ProDialog3,
        private val promptDialog: PurchaseDialog
    ) : CountDownTimer(150000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val countDown = millisUntilFinished / 1000
            // With 150000 ms and 1000 ms ticks, countDown runs from about 149 down to 0. Values
            // 139 and below pass, so the prompt can be cancelled about 11 seconds in.
            if (countDown < 140) {
                if (dialog.cancelArmed) {
                    promptDialog.setCancelable(true)
                    dialog.cancelArmed = false
                }
            }
            Logger2.log("", countDown, "countDownTimerCheckInApp fourmonths ")
            // Only the first matching branch runs on each tick, so a purchase takes priority over
            // a cancel request.
            when {
                SplashActivity.purchasedItems.toList()
                    .contains(dialog.context.getString(R.string.fourmonths)) -> {
                    dialog.showNextDialog()
                    SplashActivity.cancelInAppDialog = false
                    promptDialog.cancel()
                    f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp fourmonths Canceled on Purchase", "")
                }
                // The flag is cleared at once, so the following ticks ignore this same request.
                SplashActivity.cancelInAppDialog == true -> {
                    SplashActivity.cancelInAppDialog = false
                    promptDialog.cancel()
                    f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")
                    if (SplashActivity.purchaseCompleted == true) dialog.openMainScreen()
                }
            }

        }

        /**
         * Checking simply stops after 150 seconds.
         */
        override fun onFinish() {}
    }
}
