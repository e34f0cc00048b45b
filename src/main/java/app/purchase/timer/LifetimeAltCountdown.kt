/*
 * Waits a given delay, then starts the one-time purchase flow with BillingManager.subsDetailsE and
 * hands over to a watcher timer that runs for 150 seconds with one-second ticks. The outer timer's
 * 100 ms ticks do nothing, so it serves only as a delay; onFinish keeps the watcher in
 * MyCustomApplication.splashTimer. Each watcher tick can make the dialog cancelable, checks
 * SplashActivity.purchasedItems for the R.string.lifetime id to close the dialog and show the plan
 * as active, and handles a close request raised through SplashActivity.cancelInAppDialog.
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

class LifetimeAltCountdown(private val activity: InAppActivity4, val dialog: PurchaseDialog, millisInFuture: Long) : CountDownTimer(millisInFuture, 100) {
    override fun onFinish() {
        // Reset before launching so that only a request made during this flow reaches the watcher.
        SplashActivity.cancelInAppDialog = false
        // launchPurchaseFlow is used here, not launchSubscriptionFlow.
        BillingManager.launchPurchaseFlow(activity, BillingManager.subsDetailsE)
        MyCustomApplication.splashTimer=LifetimeAltCheckTimer(activity, dialog).start()
    }

    override fun onTick(millisUntilFinished: Long) {
    }

    class LifetimeAltCheckTimer(private val activity: InAppActivity4, private val dialog: PurchaseDialog) :
        CountDownTimer(150000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // The dialog becomes dismissable after the first ten seconds
            if (millisUntilFinished / 1000 <140 && activity.adShown) {
                // Runs from about the eleventh tick, when millisUntilFinished / 1000 first drops
                // to 139, and only while adShown is set; resetting it makes this a one-shot step.
                dialog.setCancelable(true)
                activity.adShown=false
            }
            Logger2.log("", millisUntilFinished / 1000, "countDownTimerCheckInApp lifetime ")

            if (SplashActivity.purchasedItems.toList().contains(
                    activity.getString(R.string.lifetime))) {

                // The dialog is cancelled before the plan card is restyled.
                dialog.cancel()
                activity.binding.inapp2TitleImg.background = ContextCompat.getDrawable(
                    activity, R.drawable.inapp_crown_after_3
                )
                activity.binding.inapp2PermiumImg.background = ContextCompat.getDrawable(
                    activity, R.drawable.permium_version_upgrade_inapp2
                )
                activity.binding.inappLifetimeDics.text = activity.getString(R.string.activatedlabel)
                activity.binding.inappLifetimeDicsRela.background =
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.inpp_plan_green
                    )

                activity.showPremiumDialog()
                f0_2.d(MyCustomApplication.splashTimer,"countDownTimerCheckInApp lifetime Canceled on Purchase","")
            }
            // The purchase branch leaves cancelInAppDialog as it is, so when both hold in one tick
            // this block also runs and cancels the dialog again.
            if (SplashActivity.cancelInAppDialog == true) {
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer,"InApp Dialog Canceled","")
                if (SplashActivity.purchaseCompleted == true) {
                    activity.showWelcomeDialog()
                }
            }
        }

        /**
         * Nothing is done when the 150 s run ends.
         */
        override fun onFinish() {}

    }
}
