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
 * Waits millis milliseconds and then starts the subscription flow for launchDetails. The 100 ms
 * ticks do nothing.
 */
class OneWeekTimer2(val activity: InAppActivity, val dialog: PurchaseDialog, millis: Long) : CountDownTimer(millis, 100)
{
    override fun onTick(millisUntilFinished: Long){}

    override fun onFinish()
    {
        SplashActivity.dialogPending = false
        // dialogPending is cleared before this, so the check started next does not cancel the
        // dialog on its first tick.
        BillingManager.launchSubscriptionFlow(activity, BillingManager.launchDetails)
        MyCustomApplication.splashTimer = OneWeekCheck(activity, dialog).start()
    }

    /**
     * Polls purchases once a second for 150 seconds. onFinish is empty, so polling just ends.
     */
    class OneWeekCheck(private val activity: InAppActivity, private val dialog: PurchaseDialog) : CountDownTimer(150000, 1000)
    {
        override fun onTick(millisUntilFinished: Long)
        {
            // Integer division: 139999 ms gives 139, the first value that passes the < 140 test
            // below.
            val seconds = millisUntilFinished / 1000

            // Allow dismissing the dialog once the first ten seconds have passed
            if (seconds < 140 && activity.pendingFlag)
            {
                dialog.setCancelable(true)
                // Clearing pendingFlag keeps this one-shot for the life of the check.
                activity.pendingFlag = false
            }

            Logger2.log("", seconds, "countDownTimerCheckInApp oneweek")

            val purchases = PurchaseStore.getPurchasedProducts(SplashActivity.productIds)
            if (purchases.contains(activity.getString(R.string.oneweek)))
            {
                activity.viewBinding.planImage.background = ContextCompat.getDrawable(activity, R.drawable.inapp_upgrade_img)
                activity.viewBinding.oneWeekStatus.text = activity.getString(R.string.activatedlabel)
                activity.viewBinding.oneWeekPriceView.visibility = View.GONE
                activity.viewBinding.oneWeekActiveView.visibility = View.VISIBLE
                // h!! throws if h is null, and each [0] throws on an empty list. launchDetails
                // must hold at least one entry at each level here.
                activity.viewBinding.oneWeekBillingText.text = "(" + activity.formatPrice((BillingManager.launchDetails.h!![0].b.a[0]).a) + " " + activity.getString(R.string.billedeveryweek1)
                activity.showPlanDialogDelayed()

                // This is cleared before the test below, so a purchase tick does not also reach
                // showLaunchDialog.
                SplashActivity.dialogPending = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp oneweek Canceled on Purchase", "")
            }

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
