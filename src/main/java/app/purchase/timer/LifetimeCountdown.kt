/*
 * Delays for a given time, then calls launchPurchaseFlow with BillingManager.subsDetailsE and
 * starts a 150 second watcher with one-second ticks, stored in MyCustomApplication.splashTimer.
 * The outer timer ticks every 100 ms with an empty handler, so its only job is the delay before
 * onFinish. On each tick the watcher may let the dialog be dismissed, marks the plan as active and
 * closes the dialog once SplashActivity.purchasedItems contains the R.string.lifetime id, and
 * closes it when another part of the app sets SplashActivity.cancelInAppDialog.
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

class LifetimeCountdown(private val activity: InAppActivity4, val dialog: PurchaseDialog, millisInFuture: Long) : CountDownTimer(millisInFuture, 100) {
    override fun onFinish() {
        // Cleared first so a stale request cannot close the dialog as soon as the watcher starts.
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchPurchaseFlow(activity, BillingManager.subsDetailsE)
        MyCustomApplication.splashTimer=LifetimeCheckTimer(activity, dialog).start()
    }

    override fun onTick(millisUntilFinished: Long) {}

    class LifetimeCheckTimer(private val activity: InAppActivity4, private val dialog: PurchaseDialog) :
        CountDownTimer(150000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // The dialog becomes dismissable after the first ten seconds
            if (millisUntilFinished / 1000 <140 && activity.adShown) {
                // Passes from 139 999 ms left downward, since 140 000 / 1000 is 140; adShown is
                // reset so this happens once per ad.
                dialog.setCancelable(true)
                activity.adShown=false
            }
            Logger2.log("",millisUntilFinished / 1000,"countDownTimerCheckInApp lifetime ")

            if (SplashActivity.purchasedItems.toList() .contains(activity.getString(R.string.lifetime))) {
                // Closes the dialog before the views change.
                dialog.cancel()
                activity.binding.inapp2TitleImg.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.inapp_crown_after_3
                )

                activity.binding.inapp2PermiumImg.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.permium_version_upgrade_inapp2
                )
                activity. binding.inappLifetimeDics.setText(activity.getString(R.string.activatedlabel))
                activity. binding.inappLifetimeDicsRela.background = ContextCompat.getDrawable(activity, R.drawable.inpp_plan_green)

                activity.showPremiumDialog()
                f0_2.d(MyCustomApplication.splashTimer,"countDownTimerCheckInApp lifetime Canceled on Purchase","")
            }
            // Not cleared by the purchase branch, so a pending request still runs here in the same
            // tick after a purchase.
            if (SplashActivity.cancelInAppDialog == true) {
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer,"InApp Dialog Canceled","")
                // A null value counts as false because of the == true test.
                if (SplashActivity.purchaseCompleted == true) {
                    activity.showWelcomeDialog()
                }
            }

        }

        /**
         * The watcher stops quietly after 150 s.
         */
        override fun onFinish() {}

    }
}
