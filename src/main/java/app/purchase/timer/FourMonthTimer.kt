/*
 * Waits the given milliseconds, then launches the four-month subscription flow with subsDetailsB
 * and starts a 150-second check that ticks about once a second. onFinish resets
 * SplashActivity.cancelInAppDialog before the launch and stores the started check in
 * MyCustomApplication.splashTimer. Each check tick may make the dialog cancelable. It updates
 * InAppActivity once the four-month product id appears in SplashActivity.purchasedItems, and it
 * cancels the dialog when cancelInAppDialog is set.
 */
package app.purchase.timer

import android.os.CountDownTimer
import android.view.View
import ads_config.BillingManager
import androidx.core.content.ContextCompat
import app.promo.PurchaseDialog
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.applovin.impl.adview.f0_2
import logging.Logger2

/**
 * With millis of zero or less, start() calls onFinish at once, so the flow launches with no wait.
 */
class FourMonthTimer(val activity: InAppActivity, val dialog: PurchaseDialog, millis: Long) : CountDownTimer(millis, 100)
{
    override fun onTick(millisUntilFinished: Long){}

    override fun onFinish()
    {
        // Cleared first so that a true left from earlier does not make the first check tick cancel
        // the dialog.
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(activity, BillingManager.subsDetailsB)
        MyCustomApplication.splashTimer = FourMonthCheck(activity, dialog).start()
    }

    class FourMonthCheck(private val activity: InAppActivity, private val dialog: PurchaseDialog) : CountDownTimer(150000, 1000)
    {
        override fun onTick(millisUntilFinished: Long)
        {
            // Integer division floors the value: 139500 ms gives 139, which passes the test below,
            // while 140999 ms gives 140, which does not.
            val seconds = millisUntilFinished / 1000
            // Allow dismissing the dialog once the first ten seconds have passed
            if (seconds < 140 && activity.pendingCancelable)
            {
                dialog.setCancelable(true)
                // Clearing pendingCancelable keeps setCancelable to a single call per check.
                activity.pendingCancelable = false
            }

            Logger2.log("", seconds, "countDownTimerCheckInApp fourmonths ")

            val purchases = SplashActivity.purchasedItems.toList()
            if (purchases.contains(activity.getString(R.string.fourmonths)))
            {
                activity.binding.upgradeHeader.background = ContextCompat.getDrawable(activity, R.drawable.inapp_upgrade_img)
                activity.binding.fourMonthPriceText.text = activity.getString(R.string.activatedlabel)
                activity.binding.fourMonthPriceLayout.visibility = View.GONE
                activity.binding.fourMonthActiveLayout.visibility = View.VISIBLE
                activity.onPurchaseActivated()

                // This is cleared before the test below, so a purchase tick does not also cancel
                // again or call onInAppDialogCanceled.
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp fourmonths Canceled on Purchase", "")
            }

            if (SplashActivity.cancelInAppDialog == true)
            {
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")
                // The dialog is cancelled either way; only the follow-up call waits on
                // purchaseCompleted.
                if (SplashActivity.purchaseCompleted == true)
                {
                    activity.onInAppDialogCanceled()
                }
            }
        }

        override fun onFinish(){}
    }
}
