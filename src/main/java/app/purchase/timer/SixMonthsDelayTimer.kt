/*
 * Runs out a delay, then launches the subscription flow for BillingManager.subsDetailsC and starts
 * SixMonthsPurchaseWatcher, keeping it in MyCustomApplication.appState.splashTimer. Every second
 * for 150 seconds, the watcher checks the activity's pendingCancelable flag, looks for the
 * six-month item in SplashActivity.purchasedItems and watches SplashActivity.cancelInAppDialog. A
 * match replaces the six-month price layout with the active one, calls onPurchaseActivated and
 * closes the dialog.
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

// Starts the six-month subscription flow once the delay has elapsed, then watches for the purchase.
class SixMonthsDelayTimer(val activity: InAppActivity, val dialog: PurchaseDialog, millis: Long):
    CountDownTimer(millis,100){
    /**
     * The 100 ms ticks are ignored; only onFinish does work.
     */
    override fun onTick(millisUntilFinished: Long) {
    }
    override fun onFinish() {
        // Reset before the watcher starts so that an earlier cancel request is not acted on at
        // once.
        SplashActivity.cancelInAppDialog=false
        BillingManager.launchSubscriptionFlow(activity, BillingManager.subsDetailsC)
        MyCustomApplication.appState.splashTimer= SixMonthsPurchaseWatcher(
            activity,
                dialog
            ).start()
    }

    /**
     * 150,000 ms with 1,000 ms ticks. start() returns this same timer, which onFinish keeps.
     */
    class SixMonthsPurchaseWatcher(val activity: InAppActivity, val dialog: PurchaseDialog): CountDownTimer(150000,1000){
        override fun onTick(millisUntilFinished: Long) {
            // For example, 139,200 ms left gives 139, so the check below passes from that tick on.
            val secondsLeft = millisUntilFinished / 1000
            // After the first ten seconds the dialog may be dismissed
            if (secondsLeft <140 &&activity.pendingCancelable){
                dialog.setCancelable(true)
                // Cleared so that the dialog is switched to cancelable only once.
                activity.pendingCancelable=false
            }
            Logger2.log("", secondsLeft, "countDownTimerCheckInApp sixmonths ")
            // Compares the localized R.string.sixmonths text with a snapshot copy of
            // purchasedItems.
            if (SplashActivity.purchasedItems.toList().contains(activity.getString(R.string.sixmonths))) {
                activity.apply {
                    binding.upgradeHeader.background =
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.inapp_upgrade_img
                        )
                    binding.sixMonthPriceText.text = getString(R.string.activatedlabel)
                    binding.sixMonthPriceLayout.visibility = View.GONE
                    binding.sixMonthActiveLayout.visibility = View.VISIBLE
                }
                activity.onPurchaseActivated()
                // Clearing the flag before the cancel check below means a purchase match never
                // also triggers onInAppDialogCanceled on this tick.
                SplashActivity.cancelInAppDialog=false
                dialog.cancel()
                f0_2.d(
                    MyCustomApplication.appState.splashTimer,
                    "countDownTimerCheckInApp sixmonths Canceled on Purchase",
                    ""
                )
            }
            if(SplashActivity.cancelInAppDialog==true){
                SplashActivity.cancelInAppDialog=false
                dialog.cancel()
                f0_2.d(MyCustomApplication.appState.splashTimer,"InApp Dialog Canceled","")
                if (SplashActivity.purchaseCompleted==true)
                    // Runs only when purchaseCompleted is exactly true.
                    activity.onInAppDialogCanceled()
            }
        }

        /**
         * After 150 seconds the watcher stops with no further action.
         */
        override fun onFinish() {

        }
    }

}
