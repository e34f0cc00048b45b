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
 * Waits millis milliseconds and then starts the subscription flow for launchDetails. The 100 ms
 * ticks do nothing.
 */
class OneWeekTimer2(val activity: InAppActivity, val dialog: PurchaseDialog, millis: Long) : CountDownTimer(millis, 100)
{
    override fun onTick(millisUntilFinished: Long){}

    override fun onFinish()
    {
        SplashActivity.cancelInAppDialog = false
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
            if (seconds < 140 && activity.pendingCancelable)
            {
                dialog.setCancelable(true)
                // Clearing pendingCancelable keeps this one-shot for the life of the check.
                activity.pendingCancelable = false
            }

            Logger2.log("", seconds, "countDownTimerCheckInApp oneweek")

            val purchases = SplashActivity.purchasedItems.toList()
            if (purchases.contains(activity.getString(R.string.oneweek)))
            {
                activity.binding.upgradeHeader.background = ContextCompat.getDrawable(activity, R.drawable.inapp_upgrade_img)
                activity.binding.oneWeekPriceText.text = activity.getString(R.string.activatedlabel)
                activity.binding.oneWeekPriceLayout.visibility = View.GONE
                activity.binding.oneWeekActiveLayout.visibility = View.VISIBLE
                // subscriptionOfferDetails!! throws if it is null, and each [0] throws on an empty list. launchDetails
                // must hold at least one entry at each level here.
                activity.binding.oneWeekBilledText.text = "(" + activity.run { BillingManager.launchDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice.trimTrailingZeros() } + " " + activity.getString(R.string.billedeveryweek1)
                activity.onPurchaseActivated()

                // This is cleared before the test below, so a purchase tick does not also reach
                // onInAppDialogCanceled.
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp oneweek Canceled on Purchase", "")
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
