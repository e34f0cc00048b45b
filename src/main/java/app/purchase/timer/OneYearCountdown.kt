/*
 * Waits a given delay, then opens the subscription flow with BillingManager.subsDetailsD and
 * starts a 150 second watcher whose ticks come once a second. The outer timer ticks every 100 ms
 * without acting; onFinish keeps the watcher in MyCustomApplication.splashTimer. On each tick the
 * watcher may make the dialog cancelable, closes the dialog and marks the plan card as active once
 * SplashActivity.purchasedItems holds the R.string.oneyear id, and closes it when
 * SplashActivity.cancelInAppDialog is raised, showing the welcome dialog if
 * SplashActivity.purchaseCompleted is set.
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

class OneYearCountdown(private val activity: InAppActivity4, val dialog: PurchaseDialog, millisInFuture: Long) : CountDownTimer(millisInFuture, 100) {
    override fun onFinish() {
        // Reset before the flow so an earlier request cannot close this dialog on the first tick.
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(activity, BillingManager.subsDetailsD)
        MyCustomApplication.splashTimer=OneYearCheckTimer(activity, dialog).start()
    }

    override fun onTick(millisUntilFinished: Long) {}

    class OneYearCheckTimer(private val activity: InAppActivity4, private val dialog: PurchaseDialog) :
        CountDownTimer(150000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // The dialog becomes dismissable after the first ten seconds
            if (millisUntilFinished / 1000 <140 && activity.adShown) {
                // True once millisUntilFinished / 1000 is 139 or less, about eleven ticks in, and
                // adShown is set; clearing adShown stops it repeating.
                dialog.setCancelable(true)
                activity.adShown=false
            }
            Logger2.log("",millisUntilFinished / 1000,"countDownTimerCheckInApp oneyear ")

            if (SplashActivity.purchasedItems.toList() .contains(activity.getString(R.string.oneyear))) {
                // Cancelled before the restyling below.
                dialog.cancel()
                activity.binding.inapp2TitleImg.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.inapp_crown_after_3
                )

                activity.binding.inapp2PermiumImg.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.permium_version_upgrade_inapp2
                )
                activity. binding.oneYearDics.setText(activity.getString(R.string.activatedlabel))
                activity. binding.oneYearDicsRela.background = ContextCompat.getDrawable(activity, R.drawable.inpp_plan_green)
                activity.showPremiumDialog()
                f0_2.d(MyCustomApplication.splashTimer,"countDownTimerCheckInApp oneyear Canceled on Purchase","")
            }
            // The purchase branch does not clear this flag, so a pending request is still handled
            // in the same tick.
            if (SplashActivity.cancelInAppDialog == true) {
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer,"InApp Dialog Canceled","")
                // A null purchaseCompleted fails the == true test, so only a completed purchase
                // shows the welcome dialog.
                if (SplashActivity.purchaseCompleted == true) {
                    activity.showWelcomeDialog()
                }
            }

        }

        /**
         * The watcher ends without further action after 150 s.
         */
        override fun onFinish() {}

    }
}
