/*
 * Counts down the given delay, then opens the subscription flow for BillingManager.subsDetailsD
 * and starts OneYearPurchaseWatcher, which is stored in MyCustomApplication.appState.splashTimer.
 * The watcher polls once per second for 150 seconds, reading SplashActivity.purchasedItems,
 * SplashActivity.cancelInAppDialog and the activity's pendingCancelable flag. On a one-year match
 * it swaps the price layout for the active layout, calls onPurchaseActivated and closes the
 * dialog.
 */
package app.purchase.timer

import ads_config.BillingManager
import android.os.CountDownTimer
import android.view.View
import app.promo.PurchaseDialog
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.applovin.impl.adview.f0_2
import androidx.core.content.ContextCompat
import logging.Logger2

// Starts the one-year subscription flow once the delay has elapsed, then watches for the purchase.
class OneYearDelayTimer(val activity: InAppActivity, val dialog: PurchaseDialog, millis: Long): CountDownTimer(millis,100){
    /**
     * Per-tick work is empty; only the finish of the delay counts.
     */
    override fun onTick(millisUntilFinished: Long) {
    }
    override fun onFinish() {
        // Clears a leftover cancel request so that the new watcher does not close the dialog on
        // its first tick.
        SplashActivity.cancelInAppDialog=false
        BillingManager.launchSubscriptionFlow(activity, BillingManager.subsDetailsD)
        MyCustomApplication.appState.splashTimer= OneYearPurchaseWatcher(
            activity,
                dialog
            ).start()
    }

    class OneYearPurchaseWatcher(val activity: InAppActivity, val dialog: PurchaseDialog): CountDownTimer(150000,1000){
        override fun onTick(millisUntilFinished: Long) {
            // Floored seconds: 139,999 ms gives 139, the first reading below 140.
            val secondsLeft = millisUntilFinished / 1000
            // After the first ten seconds the dialog may be dismissed
            if (secondsLeft <140 &&activity.pendingCancelable){
                dialog.setCancelable(true)
                activity.pendingCancelable=false
            }
            Logger2.log("", secondsLeft, "countDownTimerCheckInApp oneyear ")
            // Matched by the localized R.string.oneyear text, using a toList() copy of
            // purchasedItems.
            if (SplashActivity.purchasedItems.toList().contains(activity.getString(R.string.oneyear))) {
                activity.apply {
                    binding.upgradeHeader.background =
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.inapp_upgrade_img
                        )
                    binding.oneYearPriceText.text = getString(R.string.activatedlabel)
                    // The price layout is hidden and the active layout shown in its place.
                    binding.oneYearPriceLayout.visibility = View.GONE
                    binding.oneYearActiveLayout.visibility = View.VISIBLE
                }
                activity.onPurchaseActivated()
                dialog.cancel()
                f0_2.d(
                    MyCustomApplication.appState.splashTimer,
                    "countDownTimerCheckInApp oneyear Canceled on Purchase",
                    ""
                )
            }
            // Not cleared by the purchase branch above, so a pending request is still handled on
            // the same tick. Only a value of exactly true triggers this.
            if(SplashActivity.cancelInAppDialog==true){
                SplashActivity.cancelInAppDialog=false
                dialog.cancel()
                f0_2.d(MyCustomApplication.appState.splashTimer,"InApp Dialog Canceled","")
                if (SplashActivity.purchaseCompleted==true)
                // Called only when purchaseCompleted is exactly true.
                activity.onInAppDialogCanceled()
            }
        }

        override fun onFinish() {

        }
    }

}
