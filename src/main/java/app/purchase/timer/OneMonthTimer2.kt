/*
 * Waits the given milliseconds, then launches the one-month subscription flow with subsDetailsA
 * and starts a 150-second check that ticks about once a second. onFinish resets
 * SplashActivity.cancelInAppDialog first and keeps the running check in
 * MyCustomApplication.splashTimer. Each check tick may make the dialog cancelable through
 * pendingCancelable. It marks the one-month plan active on InAppActivity once the product id is in
 * SplashActivity.purchasedItems, and it cancels the dialog when cancelInAppDialog is set.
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
 * With a 100 ms interval and an empty onTick, this timer acts only as a delay of millis before
 * onFinish.
 */
class OneMonthTimer2(val activity: InAppActivity, val dialog: PurchaseDialog, millis: Long) : CountDownTimer(millis, 100)
{
    override fun onTick(millisUntilFinished: Long){}

    override fun onFinish()
    {
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(activity, BillingManager.subsDetailsA)
        // start() returns the timer itself, so splashTimer now holds the running check in place of
        // whatever it held before.
        MyCustomApplication.splashTimer = OneMonthCheck(activity, dialog).start()
    }

    class OneMonthCheck(private val activity: InAppActivity, private val dialog: PurchaseDialog) : CountDownTimer(150000, 1000)
    {
        override fun onTick(millisUntilFinished: Long)
        {
            // The seconds left are floored, so the test below first passes once fewer than 140000
            // ms remain; for example, 139999 / 1000 is 139.
            val seconds = millisUntilFinished / 1000
            // Allow dismissing the dialog once the first ten seconds have passed
            if (seconds < 140 && activity.pendingCancelable)
            {
                dialog.setCancelable(true)
                // Clearing pendingCancelable stops this from repeating on later ticks.
                activity.pendingCancelable = false
            }

            Logger2.log("", seconds, "countDownTimerCheckInApp onemonth ")

            // toList works on a copy of the shared collection, and contains needs an exact match
            // with the onemonth string resource.
            val purchases = SplashActivity.purchasedItems.toList()
            if (purchases.contains(activity.getString(R.string.onemonth)))
            {
                activity.binding.upgradeHeader.background = ContextCompat.getDrawable(activity, R.drawable.inapp_upgrade_img)
                activity.binding.oneMonthPriceText.text = activity.getString(R.string.activatedlabel)
                activity.binding.oneMonthPriceLayout.visibility = View.GONE
                activity.binding.oneMonthActiveLayout.visibility = View.VISIBLE
                activity.onPurchaseActivated()

                // This is cleared before the test below, so a purchase tick neither cancels again
                // nor calls onInAppDialogCanceled.
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp onemonth Canceled on Purchase", "")
            }

            if (SplashActivity.cancelInAppDialog == true)
            {
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")
                if (SplashActivity.purchaseCompleted == true)
                {
                    activity.onInAppDialogCanceled()
                }
            }
        }

        override fun onFinish(){}
    }
}
