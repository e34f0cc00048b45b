/*
 * Waits the given milliseconds, then hands subsDetailsE to BillingManager.launchPurchaseFlow. It
 * also starts a 150-second check that ticks about once a second and is stored in
 * MyCustomApplication.splashTimer. Each check tick may make the dialog cancelable through
 * InAppActivity3.pendingFlag, marks the lifetime plan on InAppActivity3 once its product id is in
 * SplashActivity.purchasedItems, and cancels the dialog when SplashActivity.cancelInAppDialog is
 * set.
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

class LifetimeTimer(val activity: InAppActivity3, val dialog: PurchaseDialog, millis: Long) : CountDownTimer(millis, 100)
{
    override fun onTick(millisUntilFinished: Long){}

    override fun onFinish()
    {
        // Reset before launching, so only a cancel request raised after this point is acted on by
        // the check.
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchPurchaseFlow(activity, BillingManager.subsDetailsE)
        MyCustomApplication.splashTimer = LifetimeCheck(activity, dialog).start()
    }

    class LifetimeCheck(private val activity: InAppActivity3, private val dialog: PurchaseDialog) : CountDownTimer(150000, 1000)
    {
        override fun onTick(millisUntilFinished: Long)
        {
            val seconds = millisUntilFinished / 1000
            // Allow dismissing the dialog once the first ten seconds have passed
            if (seconds < 140 && activity.pendingFlag)
            {
                dialog.setCancelable(true)
                // Clearing pendingFlag makes the cancelable switch happen at most once per check.
                activity.pendingFlag = false
            }

            Logger2.log("", seconds, "countDownTimerCheckInApp lifetime ")

            val purchases = SplashActivity.purchasedItems.toList()
            if (purchases.contains(activity.getString(R.string.lifetime)))
            {
                // cancelInAppDialog is not cleared in this branch, so if it is set, the test below
                // also runs on this tick.
                dialog.cancel()
                activity.viewBinding.crownView.background = ContextCompat.getDrawable(activity, R.drawable.inapp_crown_after_3)
                activity.viewBinding.upgradeView.background = ContextCompat.getDrawable(activity, R.drawable.permium_version_upgrade_inapp2)
                activity.viewBinding.lifetimeBadge.visibility = View.VISIBLE
                activity.showPlanDialogDelayed()
                f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp lifetime Canceled on Purchase", "")
            }

            if (SplashActivity.cancelInAppDialog == true)
            {
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")
                if (SplashActivity.purchaseCompleted == true)
                {
                    // Reached only after the dialog has been cancelled and purchaseCompleted is
                    // true.
                    activity.showLaunchDialog()
                }
            }
        }

        override fun onFinish(){}
    }
}
