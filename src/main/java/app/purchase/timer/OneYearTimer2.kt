/*
 * Waits out a given delay, then opens the subscription flow for the one-year plan and starts a
 * 150-second checker, kept in MyCustomApplication.splashTimer, that polls once a second. When the
 * oneyear id shows up in SplashActivity.purchasedItems, the checker closes the dialog and marks
 * the row activated. A raised SplashActivity.cancelInAppDialog also closes the dialog.
 */
package app.purchase.timer

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity2
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.applovin.impl.adview.f0_2
import ads_config.BillingManager
import app.promo.PurchaseDialog
import logging.Logger2
import androidx.core.content.ContextCompat

class OneYearTimer2(
    val activity: InAppActivity2,
    val dialog: PurchaseDialog,
    timerDurationMs: Long
) : CountDownTimer(timerDurationMs, 100) {

    /**
     * No per-tick work; the 100 ms interval has no visible effect.
     */
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        // Clearing this before the checker starts stops an old close request from ending the
        // dialog on its first tick.
        SplashActivity.cancelInAppDialog = false
        // subsDetailsD is the product passed for this plan.
        BillingManager.launchSubscriptionFlow(activity, BillingManager.subsDetailsD)
        MyCustomApplication.splashTimer = Checker(activity, dialog).also { it.start() }
    }

    // Checks once a second whether the plan was bought and updates the screen.
    class Checker(
        val activity: InAppActivity2,
        val dialog: PurchaseDialog
    ) : CountDownTimer(150000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val secondsLeft = millisUntilFinished / 1000
            // About ten seconds in (139999 ms left gives 139), a dialog held non-cancelable during
            // an ad is released. Resetting isAdShown makes that happen once.
            if (secondsLeft < 140 && activity.isAdShown) {
                dialog.setCancelable(true)
                activity.isAdShown = false
            }
            Logger2.log("", secondsLeft, "countDownTimerCheckInApp oneyear ")
            val activePlans = 
                SplashActivity.purchasedItems
            .toList()
            if (activePlans.contains(activity.getString(R.string.oneyear))) {
                // The dialog closes before the row is restyled and the premium dialog shown.
                dialog.cancel()
                activity.binding.crownBackground.setBackground(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.top_crown__upgrade_inapp2
                    )
                )
                activity.binding.premiumBackground.setBackground(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.permium_version_upgrade_inapp2
                    )
                )
                activity.binding.oneYearBuyButton.visibility = View.GONE
                activity.binding.oneYearActivatedBadge.visibility = View.VISIBLE
                activity.binding.oneYearPrice.text = activity.getString(R.string.activatedlabel)
                activity.binding.oneYearPrice.setTextColor(Color.parseColor("#00B82B"))
                activity.showPremiumDialog()
                f0_2.d(
                    MyCustomApplication.splashTimer,
                    "countDownTimerCheckInApp oneyear Canceled on Purchase",
                    ""
                )
            }
            // The purchase branch leaves this flag as it was, so in the same tick a raised flag
            // cancels the dialog again.
            if (SplashActivity.cancelInAppDialog == true) {
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")
                if (SplashActivity.purchaseCompleted == true) {
                    activity.showWelcomeDialog()
                }
            }
        }

        /**
         * Empty: after 150 seconds, the polling stops.
         */
        override fun onFinish() {
        }
    }
}
