/*
 * Waits for the given delay, then launches the subscription flow with BillingManager.launchDetails
 * and starts OneWeekPurchaseWatcher, saving it in MyCustomApplication.appState.splashTimer. For
 * 150 seconds, once per second, the watcher compares SplashActivity.purchasedItems with the
 * one-week item and checks SplashActivity.cancelInAppDialog. A match turns the weekly plan views
 * to the activated style, shows the premium dialog and closes the purchase dialog.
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

// Starts the one-week subscription flow once the delay has elapsed, then watches for the purchase.
class OneWeekDelayTimer(val activity: InAppActivity4, val dialog: PurchaseDialog, millis: Long): CountDownTimer(millis,100){
    /**
     * No work per 100 ms tick; only onFinish matters.
     */
    override fun onTick(millisUntilFinished: Long) {
    }
    override fun onFinish() {
        // Resets the cancel flag first, so a request made before this flow cannot close the dialog
        // as soon as the watcher starts.
        SplashActivity.cancelInAppDialog=false
        BillingManager.launchSubscriptionFlow(activity, BillingManager.launchDetails)
        MyCustomApplication.appState.splashTimer= OneWeekPurchaseWatcher(
            activity,
                dialog
            ).start()
    }

    class OneWeekPurchaseWatcher(val activity: InAppActivity4, val dialog: PurchaseDialog): CountDownTimer(150000,1000){
        override fun onTick(millisUntilFinished: Long) {
            // Example: 140,500 ms left still reads 140; the next tick at about 139,500 reads 139
            // and passes.
            val secondsLeft = millisUntilFinished / 1000
            // After the first ten seconds the dialog may be dismissed
            if (secondsLeft <140 &&activity.adShown){
                dialog.setCancelable(true)
                // Reset so that setCancelable(true) is applied at most once per flag set.
                activity.adShown=false
            }
            Logger2.log("", secondsLeft, "countDownTimerCheckInApp oneweek")
            // Compared against the localized R.string.oneweek text in a snapshot copy of
            // purchasedItems.
            if (SplashActivity.purchasedItems.toList().contains(activity.getString(R.string.oneweek))) {
                activity.apply {
                    binding.inapp2TitleImg.background = ContextCompat.getDrawable(
                        activity,
                        R.drawable.inapp_crown_after_3
                    )
                    binding.inapp2PermiumImg.background = ContextCompat.getDrawable(
                        activity,
                        R.drawable.permium_version_upgrade_inapp2
                    )
                    binding.weeklyInappDics.text = getString(R.string.activatedlabel)
                    binding.weeklyInappDicsRela.background = ContextCompat.getDrawable(
                        activity,
                        R.drawable.inpp_plan_green
                    )
                }
                activity.showPremiumDialog()
                // Clearing the flag here stops the cancel check below from firing on the same tick
                // after a purchase.
                SplashActivity.cancelInAppDialog=false
                dialog.cancel()
                f0_2.d(
                    MyCustomApplication.appState.splashTimer,
                    "countDownTimerCheckInApp oneweek Canceled on Purchase",
                    ""
                )
            }
            if(SplashActivity.cancelInAppDialog==true){
                SplashActivity.cancelInAppDialog=false
                dialog.cancel()
                f0_2.d(MyCustomApplication.appState.splashTimer,"InApp Dialog Canceled","")
                if (SplashActivity.purchaseCompleted==true)
                    // Requires purchaseCompleted to be exactly true.
                    activity.showWelcomeDialog()
            }
        }

        /**
         * Nothing happens when the 150 seconds run out; polling just stops.
         */
        override fun onFinish() {

        }
    }

}
