/*
 * Waits the given milliseconds, then launches the one-year subscription flow with subsDetailsD and
 * starts a 150-second check that ticks about once a second, kept in
 * MyCustomApplication.splashTimer. Each check tick may make the dialog cancelable through
 * InAppActivity3.pendingFlag. It shows the one-year badge once the oneyear product id is in
 * SplashActivity.purchasedItems, and it cancels the dialog when SplashActivity.cancelInAppDialog
 * is set.
 */
package app.purchase.timer

import android.os.CountDownTimer
import android.view.View
import ads_config.BillingManager
import androidx.core.content.ContextCompat
import app.promo.PurchaseDialog
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.applovin.impl.adview.f0_2
import logging.Logger2

class OneYearTimer(val activity: InAppActivity3, val dialog: PurchaseDialog, millis: Long) : CountDownTimer(millis, 100)
{
    override fun onTick(millisUntilFinished: Long){}

    override fun onFinish()
    {
        // Cleared before the launch so that a stale true cannot cancel the dialog on the first
        // check tick.
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(activity, BillingManager.subsDetailsD)
        MyCustomApplication.splashTimer = OneYearCheck(activity, dialog).start()
    }

    class OneYearCheck(private val activity: InAppActivity3, private val dialog: PurchaseDialog) : CountDownTimer(150000, 1000)
    {
        override fun onTick(millisUntilFinished: Long)
        {
            // For example, 139400 ms left gives 139, so the cancelable test passes; 140000 ms
            // gives 140, and it does not.
            val seconds = millisUntilFinished / 1000

            // Allow dismissing the dialog once the first ten seconds have passed
            if (seconds < 140 && activity.pendingFlag)
            {
                dialog.setCancelable(true)
                activity.pendingFlag = false
            }

            Logger2.log("", seconds, "countDownTimerCheckInApp oneyear ")

            val purchases = SplashActivity.purchasedItems.toList()
            if (purchases.contains(activity.getString(R.string.oneyear)))
            {
                // The dialog is cancelled before the views change. cancelInAppDialog stays as it
                // was, so the test below can also fire on this tick and call showLaunchDialog.
                dialog.cancel()
                activity.viewBinding.crownView.background = ContextCompat.getDrawable(activity, R.drawable.inapp_crown_after_3)
                activity.viewBinding.upgradeView.background = ContextCompat.getDrawable(activity, R.drawable.permium_version_upgrade_inapp2)
                activity.viewBinding.oneYearBadge.visibility = View.VISIBLE
                activity.showPlanDialogDelayed()

                f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp oneyear Canceled on Purchase", "")
            }

            if (SplashActivity.cancelInAppDialog == true)
            {
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")
                if (SplashActivity.purchaseCompleted == true)
                {
                    activity.showLaunchDialog()
                }
            }
        }

        override fun onFinish(){}
    }
}
