/*
 * Waits out a delay, then opens the subscription flow for BillingManager.subsDetailsB and starts a
 * second timer that watches the result for up to 150 seconds. The outer timer ticks every 100 ms
 * but acts only in onFinish, which stores the watcher in MyCustomApplication.splashTimer. Once a
 * second the watcher may make the dialog cancelable, looks for the R.string.fourmonths id in
 * SplashActivity.purchasedItems to mark the plan as active and close the dialog, and closes it
 * when SplashActivity.cancelInAppDialog is set. Those flags are static state shared with the
 * activity and billing code.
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

class FourMonthsCountdown(private val activity: InAppActivity4, val dialog: PurchaseDialog, millisInFuture: Long) : CountDownTimer(millisInFuture, 100) {
    override fun onFinish() {
        // Cleared before the flow starts so a leftover request does not make the watcher close
        // this dialog on its first tick.
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(activity, BillingManager.subsDetailsB)
        MyCustomApplication.splashTimer=FourMonthsCheckTimer(activity, dialog).start()
    }

    override fun onTick(millisUntilFinished: Long) {}

    class FourMonthsCheckTimer(private val activity: InAppActivity4, private val dialog: PurchaseDialog) :
        CountDownTimer(150000, 1000){

        override fun onTick(millisUntilFinished: Long) {
            // The dialog becomes dismissable after the first ten seconds
            if (millisUntilFinished / 1000 <140 && activity.adShown) {
               // Integer division sets the cut: 140 500 ms gives 140 and fails, 139 500 ms gives
               // 139 and passes; clearing adShown keeps this from repeating until the activity
               // sets it again.
               dialog.setCancelable(true)
                activity.adShown=false
            }

            Logger2.log("",millisUntilFinished / 1000,"countDownTimerCheckInApp fourmonths ")

            if (SplashActivity.purchasedItems.toList() .contains(activity.getString(R.string.fourmonths))) {

                activity.binding.inapp2TitleImg.background = ContextCompat.getDrawable(activity, R.drawable.inapp_crown_after_3)

                activity.binding.inapp2PermiumImg.background = ContextCompat.getDrawable(activity, R.drawable.permium_version_upgrade_inapp2)
                activity. binding.threeMonthDics.setText(activity.getString(R.string.activatedlabel))
                activity. binding.threeMonthDicsRela.background = ContextCompat.getDrawable(activity, R.drawable.inpp_plan_green)

                activity. showPremiumDialog()
                // Cleared here so the request block below does not also run in this tick.
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer,"countDownTimerCheckInApp fourmonths Canceled on Purchase","")
            }
            if (SplashActivity.cancelInAppDialog == true) {
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer,"InApp Dialog Canceled","")
                 // The welcome dialog needs purchaseCompleted; a null value counts as not set
                 // because of the == true test.
                 if (SplashActivity.purchaseCompleted == true) {
                     activity.showWelcomeDialog()
                 }
            }
         }

        /**
         * When the 150 s window ends nothing more happens; the dialog stays as the last tick left
         * it.
         */
        override fun onFinish() {}

    }
}
