/*
 * Waits the given milliseconds, then launches the six-month subscription flow with subsDetailsC
 * and starts a 150-second check that ticks about once a second, stored in
 * MyCustomApplication.splashTimer. Each check tick may make the dialog cancelable through
 * InAppActivity3.pendingFlag. It shows the six-month badge once the sixmonths product id appears
 * in SplashActivity.purchasedItems, and it cancels the dialog when
 * SplashActivity.cancelInAppDialog is set.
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

/**
 * A millis of zero or less makes start() run onFinish straight away.
 */
class SixMonthTimer(val activity: InAppActivity3, val dialog: PurchaseDialog, millis: Long) : CountDownTimer(millis, 100)
{
    override fun onTick(millisUntilFinished: Long){}

    override fun onFinish()
    {
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(activity, BillingManager.subsDetailsC)
        MyCustomApplication.splashTimer = SixMonthCheck(activity, dialog).start()
    }

    class SixMonthCheck(private val activity: InAppActivity3, private val dialog: PurchaseDialog) : CountDownTimer(150000, 1000)
    {
        override fun onTick(millisUntilFinished: Long)
        {
            val seconds = millisUntilFinished / 1000
            // Allow dismissing the dialog once the first ten seconds have passed
            if (seconds < 140 && activity.pendingFlag)
            {
                dialog.setCancelable(true)
                // Clearing pendingFlag keeps the cancelable switch to one call per check.
                activity.pendingFlag = false
            }

            Logger2.log("", seconds, "countDownTimerCheckInApp sixmonths ")

            val purchases = SplashActivity.purchasedItems.toList()
            // Tests for exact equality against the sixmonths string resource, checked over a copy
            // of purchasedItems.
            if (purchases.contains(activity.getString(R.string.sixmonths)))
            {
                activity.viewBinding.crownView.background = ContextCompat.getDrawable(activity, R.drawable.inapp_crown_after_3)
                activity.viewBinding.upgradeView.background = ContextCompat.getDrawable(activity, R.drawable.permium_version_upgrade_inapp2)
                activity.viewBinding.sixMonthsBadge.visibility = View.VISIBLE
                activity.showPlanDialogDelayed()

                // Cleared before the test below, so a tick that finds the purchase neither cancels
                // the dialog a second time nor calls showLaunchDialog.
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp sixmonths Canceled on Purchase", "")
            }

            if (SplashActivity.cancelInAppDialog == true)
            {
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")
                // Only the follow-up call depends on purchaseCompleted; the dialog is cancelled
                // regardless.
                if (SplashActivity.purchaseCompleted == true)
                {
                    activity.showLaunchDialog()
                }
            }
        }

        override fun onFinish(){}
    }
}
