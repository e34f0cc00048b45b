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
import purchases.PurchaseStore

/**
 * Waits millis milliseconds and then starts the one-month subscription flow. Only the delay
 * matters, since the ticks are empty.
 */
class OneMonthTimer2(val activity: InAppActivity, val dialog: PurchaseDialog, millis: Long) : CountDownTimer(millis, 100)
{
    override fun onTick(millisUntilFinished: Long){}

    override fun onFinish()
    {
        SplashActivity.dialogPending = false
        // dialogPending is cleared before this, so the new check does not cancel the dialog on its
        // first tick.
        BillingManager.launchSubscriptionFlow(activity, BillingManager.oneMonthDetails)
        MyCustomApplication.splashTimer = OneMonthCheck(activity, dialog).start()
    }

    /**
     * Checks purchases every second for 150 seconds (150000 / 1000). onFinish is empty, so polling
     * simply stops.
     */
    class OneMonthCheck(private val activity: InAppActivity, private val dialog: PurchaseDialog) : CountDownTimer(150000, 1000)
    {
        override fun onTick(millisUntilFinished: Long)
        {
            // Truncates: 139500 ms reads as 139, so the test below first passes roughly ten
            // seconds in.
            val seconds = millisUntilFinished / 1000
            // Allow dismissing the dialog once the first ten seconds have passed
            if (seconds < 140 && activity.pendingFlag)
            {
                dialog.setCancelable(true)
                // Clearing pendingFlag stops this from repeating on later ticks.
                activity.pendingFlag = false
            }

            Logger2.log("", seconds, "countDownTimerCheckInApp onemonth ")

            val purchases = PurchaseStore.getPurchasedProducts(SplashActivity.productIds)
            if (purchases.contains(activity.getString(R.string.onemonth)))
            {
                activity.viewBinding.planImage.background = ContextCompat.getDrawable(activity, R.drawable.inapp_upgrade_img)
                activity.viewBinding.oneMonthStatus.text = activity.getString(R.string.activatedlabel)
                activity.viewBinding.oneMonthPriceView.visibility = View.GONE
                activity.viewBinding.oneMonthActiveView.visibility = View.VISIBLE
                activity.showPlanDialogDelayed()

                // This is cleared before the test below, so a purchase tick neither cancels again
                // nor calls showLaunchDialog.
                SplashActivity.dialogPending = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp onemonth Canceled on Purchase", "")
            }

            // This runs whenever dialogPending is true, not only after a purchase.
            if (SplashActivity.dialogPending == true)
            {
                SplashActivity.dialogPending = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")
                if (SplashActivity.upgradeRequested == true)
                {
                    activity.showLaunchDialog()
                }
            }
        }

        override fun onFinish(){}
    }
}
