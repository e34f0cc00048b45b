/*
 * Waits out the delay, then launches the purchase flow for subsDetailsE and hands off to
 * LifetimeOfferWatcher, whose start() result replaces MyCustomApplication.appState.splashTimer.
 * For 150 seconds the watcher checks every second whether the lifetime item has appeared in
 * SplashActivity.purchasedItems or whether SplashActivity.cancelInAppDialog has been raised. A
 * purchase gives the activity its activated look, calls onPurchaseActivated and closes the dialog.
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

// Starts the lifetime purchase flow once the delay has elapsed, then watches for the purchase.
class LifetimeOfferTimer(val activity: InAppActivity, val dialog: PurchaseDialog, millis: Long): CountDownTimer(millis,100){
    /**
     * Nothing runs on the 100 ms ticks; only onFinish acts.
     */
    override fun onTick(millisUntilFinished: Long) {
    }
    override fun onFinish() {
        // Resetting here, before the watcher starts, keeps an earlier cancel request from closing
        // the fresh dialog on the first tick.
        SplashActivity.cancelInAppDialog=false
        BillingManager.launchPurchaseFlow(activity, BillingManager.subsDetailsE)
        MyCustomApplication.appState.splashTimer= LifetimeOfferWatcher(
            activity,
                dialog
            ).start()
    }

    /**
     * The watcher runs 150,000 ms with 1,000 ms ticks. start() returns the timer itself, which is
     * what ends up in splashTimer.
     */
    class LifetimeOfferWatcher(val activity: InAppActivity, val dialog: PurchaseDialog): CountDownTimer(150000,1000){
        override fun onTick(millisUntilFinished: Long) {
            // For example, 139,500 ms left gives 139, the first value that passes the check below.
            val secondsLeft = millisUntilFinished / 1000
            // After the first ten seconds the dialog may be dismissed
            if (secondsLeft <140 &&activity.pendingCancelable){
                dialog.setCancelable(true)
                activity.pendingCancelable=false
            }
            Logger2.log("", secondsLeft, "countDownTimerCheckInApp lifetime ")
            // Views are updated before onPurchaseActivated and before the dialog is closed.
            if (SplashActivity.purchasedItems.toList().contains(activity.getString(R.string.lifetime))) {
                activity.apply {
                    binding.upgradeHeader.background =
                        ContextCompat.getDrawable(activity, R.drawable.inapp_upgrade_img)
                    binding.lifetimePriceText.text = getString(R.string.activatedlabel)
                    binding.lifetimeActiveLayout.visibility = View.VISIBLE
                }
                activity.onPurchaseActivated()
                dialog.cancel()
                f0_2.d(
                    MyCustomApplication.appState.splashTimer,
                    "countDownTimerCheckInApp lifetime Canceled on Purchase",
                    ""
                )
            }
            // The purchase branch above leaves this flag alone, so both branches can act on the
            // same tick. onInAppDialogCanceled follows only when purchaseCompleted is exactly
            // true.
            if(SplashActivity.cancelInAppDialog==true){
                SplashActivity.cancelInAppDialog=false
                dialog.cancel()
                f0_2.d(MyCustomApplication.appState.splashTimer,"InApp Dialog Canceled","")
                if (SplashActivity.purchaseCompleted==true)
                    activity.onInAppDialogCanceled()
            }
        }

        override fun onFinish() {

        }
    }

}
