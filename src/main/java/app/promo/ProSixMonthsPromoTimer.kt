/*
 * Waits a given delay, then launches the subscription flow for BillingManager.subsDetailsC, then
 * watches for the six-month item for 150 seconds alongside ProDialog3. The outer onFinish resets
 * SplashActivity.cancelInAppDialog, launches billing and saves the check timer in
 * MyCustomApplication.splashTimer. The check timer uses cancelArmed to make the PurchaseDialog
 * cancelable once, at about 11 seconds in. On each tick it handles either a detected purchase, by
 * calling showNextDialog, or a cancel request. The cancel request calls openMainScreen only when
 * purchaseCompleted equals true.
 */
package app.promo

import ads_config.BillingManager
import android.os.CountDownTimer
import logging.Logger2
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.applovin.impl.adview.f0_2

class ProSixMonthsPromoTimer(
    private val dialog: ProDialog3,
    private val promptDialog: PurchaseDialog,
    millisInFuture: Long
) :
    CountDownTimer(millisInFuture, 100) {

    /**
     * Nothing happens on ticks; only the end of the delay triggers billing.
     */
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(SplashActivity.currentActivity, BillingManager.subsDetailsC)
        // Each check tick passes this field to f0_2.d.
        MyCustomApplication.splashTimer =
            ProSixMonthsPromoCheckTimer(dialog, promptDialog).start()
    }

    class ProSixMonthsPromoCheckTimer(
        private val dialog: ProDialog3,
        private val promptDialog: PurchaseDialog,
    ) : CountDownTimer(150000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val countDown = millisUntilFinished / 1000
            // For example, 139400 ms left gives countDown 139, so this branch runs once and then
            // cancelArmed is cleared.
            if (countDown < 140) {
                if (dialog.cancelArmed) {
                    promptDialog.setCancelable(true)
                    dialog.cancelArmed = false
                }
            }
            Logger2.log("", countDown, "countDownTimerCheckInApp sixmonths ")
            when {
                // The purchase is found only if the localized R.string.sixmonths text matches an
                // entry in purchasedItems exactly.
                SplashActivity.purchasedItems.toList().contains(dialog.context.getString(R.string.sixmonths)) -> {
                    dialog.showNextDialog()
                    SplashActivity.cancelInAppDialog = false
                    promptDialog.cancel()
                    f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp sixmonths Canceled on Purchase", "")
                }
                SplashActivity.cancelInAppDialog == true -> {
                    SplashActivity.cancelInAppDialog = false
                    promptDialog.cancel()
                    f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")
                    // Without a completed purchase, cancelling only closes the prompt.
                    if (SplashActivity.purchaseCompleted == true) dialog.openMainScreen()
                }
            }

        }

        /**
         * The window ends after 150 seconds with no further action.
         */
        override fun onFinish() {}
    }
}
