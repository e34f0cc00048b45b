/*
 * Waits a given delay, then starts the subscription flow for BillingManager.launchDetails, and
 * watches for the one-week item for up to 150 seconds. onFinish clears
 * SplashActivity.cancelInAppDialog, launches billing, then stores the check timer in
 * MyCustomApplication.splashTimer. The check timer ticks each second and may make the
 * PurchaseDialog cancelable once, using ProDialog3.cancelArmed. It then either reacts to a
 * purchase through showNextDialog or to a cancel request. In the cancel case, openMainScreen is
 * called only if purchaseCompleted is true.
 */
package app.promo

import ads_config.BillingManager
import android.os.CountDownTimer
import logging.Logger2
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.applovin.impl.adview.f0_2

class OneWeekProPromoTimer(
    private val dialog: ProDialog3,
    private val promptDialog: PurchaseDialog,
    millisInFuture: Long
) :
    CountDownTimer(millisInFuture, 100) {

    /**
     * Ticks are ignored; only the end of the delay matters.
     */
    override fun onTick(p0: Long) {}

    override fun onFinish() {
        // This stops an old cancel request from closing the prompt on the first check tick.
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(SplashActivity.currentActivity, BillingManager.launchDetails)
        MyCustomApplication.splashTimer =
            OneWeekProPromoCheckTimer(dialog, promptDialog).start()
    }

    class OneWeekProPromoCheckTimer(
        private val dialog: ProDialog3,
        private val promptDialog: PurchaseDialog,
    ) : CountDownTimer(150000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val countDown = millisUntilFinished / 1000
            // Integer seconds: 140999 ms gives 140, which fails the check, and 139999 ms gives
            // 139, which passes. That is roughly 11 seconds after start.
            if (countDown < 140) {
                if (dialog.cancelArmed) {
                    promptDialog.setCancelable(true)
                    dialog.cancelArmed = false
                }
            }
            Logger2.log("", countDown, "countDownTimerCheckInApp oneweek")
            // The purchase branch is checked first. When both a purchase and a cancel request are
            // present on one tick, only the purchase is handled.
            when {
                SplashActivity.purchasedItems.toList().contains(dialog.context.getString(R.string.oneweek)) -> {
                    dialog.showNextDialog()
                    SplashActivity.cancelInAppDialog = false
                    promptDialog.cancel()
                    f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp oneweek Canceled on Purchase", "")
                }
                // The flag is cleared before closing the prompt, so the next tick does not repeat
                // this branch.
                SplashActivity.cancelInAppDialog == true -> {
                    SplashActivity.cancelInAppDialog = false
                    promptDialog.cancel()
                    f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")
                    if (SplashActivity.purchaseCompleted == true) dialog.openMainScreen()
                }
            }

        }

        /**
         * No action is taken when the 150-second window runs out.
         */
        override fun onFinish() {}
    }
}
