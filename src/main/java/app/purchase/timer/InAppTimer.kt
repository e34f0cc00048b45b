/*
 * Two chained countdowns drive the purchase dialog. InAppTimer only waits millisInFuture, then
 * launches the subscription purchase flow and starts a 150-second InAppLifetimeTimer, kept in
 * MyCustomApplication.splashTimer. That timer ticks each second: once it makes the dialog
 * cancelable, it watches SplashActivity.purchasedItems for the lifetime item, and it handles
 * cancel requests raised through SplashActivity.cancelInAppDialog. State is shared through static
 * SplashActivity fields and activity.pendingFlag, which the tick logic clears.
 */
package app.purchase.timer

import androidx.core.content.ContextCompat

import android.os.CountDownTimer
import android.view.View
import logging.Logger2
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.applovin.impl.adview.f0_2
import ads_config.BillingManager
import app.promo.PurchaseDialog

class InAppTimer(
    val activity: InAppActivity3,
    val dialog: PurchaseDialog,
    millisInFuture: Long
) :
    CountDownTimer(millisInFuture, 100) {
    override fun onFinish() {
        // Clearing the flag before launching means only a cancel request raised after this point
        // closes the dialog on a later tick.
        SplashActivity.cancelInAppDialog = false

        BillingManager.launchPurchaseFlow(activity, BillingManager.subsDetailsE)
        MyCustomApplication.splashTimer =
            InAppLifetimeTimer(activity, dialog).start()
    }

    class InAppLifetimeTimer(
        val activity: InAppActivity3,
        val dialog: PurchaseDialog,
    ) : CountDownTimer(150000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 139,999 ms gives 139, which already passes the < 140
            // test below.
            val remaining = millisUntilFinished / 1000
            // After about 10 s, when fewer than 140 s remain, the dialog becomes cancelable once;
            // clearing pendingFlag stops any repeat.
            if (remaining < 140 && activity.pendingFlag) {
                dialog.setCancelable(true)
                activity.pendingFlag = false
            }

            Logger2.log("", remaining, "countDownTimerCheckInApp lifetime ")
            //check lifetime
            if (SplashActivity.purchasedItems.toList()
                    .contains(
                        activity.getString(R.string.lifetime)
                    )
            ) {
                // This branch runs on every tick that finds the lifetime item, swapping the crown
                // and upgrade backgrounds and showing the badge.
                dialog.cancel()

                val binding = activity.viewBinding
                binding.crownView.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.inapp_crown_after_3
                )
                val binding1 = activity.viewBinding
                binding1.upgradeView.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.permium_version_upgrade_inapp2
                )

                val binding2 = activity.viewBinding
                binding2.lifetimeBadge.visibility = View.VISIBLE
                activity.showPlanDialogDelayed()

                f0_2.d(
                    MyCustomApplication.splashTimer,
                    "countDownTimerCheckInApp lifetime Canceled on Purchase",
                    ""
                )

            }
            if (SplashActivity.cancelInAppDialog == true) {
                // The flag is cleared first so that one request closes the dialog only once; the
                // launch dialog follows only when purchaseCompleted is true.
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(
                    MyCustomApplication.splashTimer,
                    "InApp Dialog Canceled",
                    ""
                )
                if (SplashActivity.purchaseCompleted == true)
                    activity.showLaunchDialog()
            }
        }

        override fun onFinish() {

        }
    }

    /**
     * No per-tick work; the 100 ms interval only paces the countdown towards onFinish.
     */
    override fun onTick(millisUntilFinished: Long) {}
}
