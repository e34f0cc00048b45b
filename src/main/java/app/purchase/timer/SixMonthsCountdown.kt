/*
 * Waits out a delay, then opens the subscription flow with BillingManager.subsDetailsC and starts
 * a watcher that runs for 150 seconds with one-second ticks. The outer timer's 100 ms ticks do
 * nothing; onFinish stores the watcher in MyCustomApplication.splashTimer. Each watcher tick may
 * make the dialog cancelable, restyles the plan card and closes the dialog once
 * SplashActivity.purchasedItems contains the R.string.sixmonths id, and closes it on a request
 * raised through SplashActivity.cancelInAppDialog. The shared static flags link this class to the
 * activity and the billing code.
 */
package app.purchase.timer

import android.os.CountDownTimer
import ads_config.BillingManager
import androidx.core.content.ContextCompat
import app.promo.PurchaseDialog
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity4
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.applovin.impl.adview.f0_2
import logging.Logger2

class SixMonthsCountdown(private val activity: InAppActivity4, val dialog: PurchaseDialog, millisInFuture: Long) : CountDownTimer(millisInFuture, 100) {
    override fun onFinish() {
        // Cleared first so a stale request does not close the dialog as soon as the watcher
        // starts.
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(activity, BillingManager.subsDetailsC)
        MyCustomApplication.splashTimer=SixMonthsCheckTimer(activity, dialog).start()
    }

    override fun onTick(millisUntilFinished: Long) {}

    class SixMonthsCheckTimer(private val activity: InAppActivity4, private val dialog: PurchaseDialog) :
        CountDownTimer(150000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // The dialog becomes dismissable after the first ten seconds
            if (millisUntilFinished / 1000 <140 && activity.adShown) {
                // Whole seconds left must drop below 140: 140 800 ms gives 140 and fails, 139 800
                // ms gives 139 and passes; adShown is reset so this runs once.
                dialog.setCancelable(true)
                activity.adShown=false
            }
            Logger2.log("",millisUntilFinished / 1000,"countDownTimerCheckInApp sixmonths ")

            if (SplashActivity.purchasedItems.toList() .contains(activity.getString(R.string.sixmonths))) {

                activity.binding.inapp2TitleImg.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.inapp_crown_after_3
                )

                activity.binding.inapp2PermiumImg.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.permium_version_upgrade_inapp2
                )
                activity. binding.sixMonthDics.setText(activity.getString(R.string.activatedlabel))
                activity. binding.sixMonthDicsRela.background = ContextCompat.getDrawable(activity, R.drawable.inpp_plan_green)

                activity.showPremiumDialog()
                // Cleared so the request block below does not also run in this tick.
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer,"countDownTimerCheckInApp sixmonths Canceled on Purchase","")
            }
            // Reset before acting so each request is handled only once.
            if (SplashActivity.cancelInAppDialog == true) {
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer,"InApp Dialog Canceled","")
                // A null value counts as not set because of the == true test.
                if (SplashActivity.purchaseCompleted == true) {
                    activity.showWelcomeDialog()
                }
            }

        }

        /**
         * Nothing is done when the 150 s window closes.
         */
        override fun onFinish() {}

    }
}
