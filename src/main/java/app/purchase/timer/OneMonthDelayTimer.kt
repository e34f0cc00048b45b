/*
 * Counts down a delay, then starts the subscription flow for BillingManager.subsDetailsA on an
 * InAppActivity4 and starts OneMonthPurchaseWatcher. The watcher is stored in
 * MyCustomApplication.appState.splashTimer. Each second for 150 seconds, it reads the activity's
 * adShown flag, SplashActivity.purchasedItems and SplashActivity.cancelInAppDialog. A one-month
 * match restyles the plan views, shows the premium dialog and closes the purchase dialog. A cancel
 * request closes the dialog and may show the welcome dialog.
 */
package app.purchase.timer

import ads_config.BillingManager
import android.os.CountDownTimer
import app.promo.PurchaseDialog
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity4
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.applovin.impl.adview.f0_2
import androidx.core.content.ContextCompat
import logging.Logger2

// Starts the one-month subscription flow once the delay has elapsed, then watches for the purchase.
class OneMonthDelayTimer(val activity: InAppActivity4, val dialog: PurchaseDialog, millis: Long):
    CountDownTimer(millis,100){
    /**
     * The 100 ms tick does no work; only the end of the delay is used.
     */
    override fun onTick(millisUntilFinished: Long) {
    }
    override fun onFinish() {
        // Clears any leftover cancel request so that the watcher does not close the dialog on its
        // first tick.
        SplashActivity.cancelInAppDialog=false

        BillingManager.launchSubscriptionFlow(activity, BillingManager.subsDetailsA)
        MyCustomApplication.appState.splashTimer= OneMonthPurchaseWatcher(
            activity,
                dialog
            ).start()
    }

    class OneMonthPurchaseWatcher(val activity: InAppActivity4, val dialog: PurchaseDialog): CountDownTimer(150000,1000){
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds, floored: 139,999 ms left reads as 139, which passes the check below.
            val secondsLeft = millisUntilFinished / 1000
            // After the first ten seconds the dialog may be dismissed
            if (secondsLeft <140 &&activity.adShown){
                dialog.setCancelable(true)
                // Clearing adShown makes the switch to cancelable happen at most once.
                activity.adShown=false
            }
            Logger2.log("", secondsLeft, "countDownTimerCheckInApp onemonth ")
            // The item is matched against the localized R.string.onemonth text, using a copy of
            // purchasedItems.
            if (SplashActivity.purchasedItems.toList().contains(activity.getString(R.string.onemonth))) {
                activity.apply {
                    binding.inapp2TitleImg.background = ContextCompat.getDrawable(
                        activity,
                        R.drawable.inapp_crown_after_3
                    )
                    binding.inapp2PermiumImg.background = ContextCompat.getDrawable(
                        activity,
                        R.drawable.permium_version_upgrade_inapp2
                    )
                    binding.monthlyInappDics.text = getString(R.string.activatedlabel)
                    binding.monthlyInappDicsRela.background = ContextCompat.getDrawable(
                        activity,
                        R.drawable.inpp_plan_green
                    )
                }
                activity.showPremiumDialog()
                // Clearing the flag before closing keeps the cancel branch below from also running
                // on this same tick, so showWelcomeDialog is not reached after a purchase match.
                SplashActivity.cancelInAppDialog=false
                dialog.cancel()
                f0_2.d(
                    MyCustomApplication.appState.splashTimer,
                    "countDownTimerCheckInApp onemonth Canceled on Purchase",
                    ""
                )
            }
            if(SplashActivity.cancelInAppDialog==true){
                SplashActivity.cancelInAppDialog=false
                dialog.cancel()
                f0_2.d(MyCustomApplication.appState.splashTimer,"InApp Dialog Canceled","")
                if (SplashActivity.purchaseCompleted==true)
                    // Shown only when purchaseCompleted is exactly true, not when it is false or
                    // null.
                    activity.showWelcomeDialog()
            }
        }

        /**
         * After 150 seconds polling ends with no further action.
         */
        override fun onFinish() {

        }
    }

}
