/*
 * Waits for millisInFuture, then clears the shared cancel flag, starts the subscription flow with
 * BillingManager.subsDetailsA, and stores a new 150-second OneMonthTickTimer in
 * MyCustomApplication.splashTimer. That timer polls once a second. It makes the purchase dialog
 * cancelable once, looks for the R.string.onemonth product in SplashActivity.purchasedItems, and
 * reacts when SplashActivity.cancelInAppDialog is set. State passes only through these static
 * fields and the activity's pendingFlag.
 */
package app.purchase.timer

import ads_config.BillingManager
import android.os.CountDownTimer
import android.view.View
import app.promo.PurchaseDialog
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.applovin.impl.adview.f0_2
import androidx.core.content.ContextCompat
import logging.Logger2

class OneMonthTimer(
    private val mContext: InAppActivity3,
    private val mPurchaseDialog: PurchaseDialog,
    millisInFuture: Long
) :
    CountDownTimer(millisInFuture, 100) {

    /**
     * Ticks do nothing; only onFinish acts.
     */
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        // The flag is reset first, so a leftover true cannot cancel the new dialog on its first
        // tick.
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(mContext ,BillingManager.subsDetailsA)
        MyCustomApplication.splashTimer = OneMonthTickTimer(mContext, mPurchaseDialog).start()
    }

    class OneMonthTickTimer(private val mContext: InAppActivity3,
                            private val mPurchaseDialog: PurchaseDialog
    ) :
        CountDownTimer(150000, 1000) {
        override fun onTick(l: Long) {
            // Integer division truncates. For example, l = 139800 gives sec = 139, the first value
            // below 140.
            val sec = l / 1000
            // The dialog becomes cancelable once the first ten seconds have passed.
            if (sec < 140 && mContext.pendingFlag) {
                mPurchaseDialog.setCancelable(true)
                // Clearing the flag keeps the setCancelable call from repeating on later ticks.
                mContext.pendingFlag = false
            }

            Logger2.log("", sec, "countDownTimerCheckInApp onemonth ")
            // The purchase list is copied and checked again on every tick.
            val purchasedProducts = SplashActivity.purchasedItems.toSet()
            if ( mContext.getString(R.string.onemonth) in purchasedProducts) {

                mContext.viewBinding.crownView.background = ContextCompat.getDrawable(mContext , R.drawable.inapp_crown_after_3)
                mContext.viewBinding.upgradeView.background = ContextCompat.getDrawable(mContext, R.drawable.permium_version_upgrade_inapp2)
                mContext.viewBinding.oneMonthBadge.visibility = View.VISIBLE
                mContext.showPlanDialogDelayed()
                // Clearing the flag here keeps the cancel branch below from running in the same
                // tick.
                SplashActivity.cancelInAppDialog = false

                mPurchaseDialog.cancel()

                f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp onemonth Canceled on Purchase", "")
            }

            if (SplashActivity.cancelInAppDialog == true) {

                // The flag is cleared before the dialog is cancelled, so one request is handled
                // only once.
                SplashActivity.cancelInAppDialog = false
                mPurchaseDialog.cancel()

                f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")


                // The launch dialog is shown only when purchaseCompleted is true.
                if (SplashActivity.purchaseCompleted == true) mContext.showLaunchDialog()
            }
        }

        override fun onFinish() {

        }
    }

}
