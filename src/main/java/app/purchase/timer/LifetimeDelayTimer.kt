/*
 * Delays for the given time, then opens the purchase flow for BillingManager.subsDetailsE and
 * starts a 150-second watcher that polls once per second. The watcher reads static SplashActivity
 * state (purchasedItems, cancelInAppDialog, purchaseCompleted) and the activity's
 * pendingCancelable flag, all of which are set elsewhere. When the lifetime item is found, it
 * shows the activated views and closes the dialog. When a cancel request is found, it closes the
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

// Starts the lifetime purchase flow once the delay has elapsed, then watches for the purchase.
class LifetimeDelayTimer(val activity: InAppActivity, val dialog: PurchaseDialog, millis: Long): CountDownTimer(millis,100){
    /**
     * Only the end of the delay matters here. A millis of zero or less makes start() run onFinish
     * at once.
     */
    override fun onTick(millisUntilFinished: Long) {
    }
    override fun onFinish() {
        // Clears any stale cancel request so that the new watcher's first tick does not close the
        // dialog.
        SplashActivity.cancelInAppDialog=false

        BillingManager.launchPurchaseFlow(activity, BillingManager.subsDetailsE)
        MyCustomApplication.appState.splashTimer= LifetimePurchaseWatcher(
            activity,
                dialog
            ).start()
    }

    class LifetimePurchaseWatcher(val activity: InAppActivity, val dialog: PurchaseDialog): CountDownTimer(150000,1000){
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the value, so the first reading below 140 is 139, at 139,999
            // ms left.
            val secondsLeft = millisUntilFinished / 1000
            // After the first ten seconds the dialog may be dismissed
            if (secondsLeft <140 && activity.pendingCancelable){
                dialog.setCancelable(true)
                activity.pendingCancelable=false
            }
            Logger2.log("", secondsLeft, "countDownTimerCheckInApp lifetime ")
            // The item is matched by the localized R.string.lifetime text, checked against a
            // toList() copy of purchasedItems.
            if (SplashActivity.purchasedItems.toList().contains(activity.getString(R.string.lifetime))) {
                activity.apply {
                    binding.upgradeHeader.background =
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.inapp_upgrade_img
                        )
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
            // Only a value of exactly true triggers this. The flag is reset so that one request
            // closes the dialog only once.
            if(SplashActivity.cancelInAppDialog==true){
                SplashActivity.cancelInAppDialog=false
                dialog.cancel()
                f0_2.d(MyCustomApplication.appState.splashTimer,"InApp Dialog Canceled","")
                if (SplashActivity.purchaseCompleted==true)
                    activity.onInAppDialogCanceled()
            }
        }

        /**
         * Once 150 seconds pass, polling just stops and the dialog is left as it is.
         */
        override fun onFinish() {

        }
    }

}
