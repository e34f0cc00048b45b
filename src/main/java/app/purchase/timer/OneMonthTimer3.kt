/*
 * Waits out a given delay, then opens the subscription flow for the one-month plan and hands off
 * to a 150-second checker stored in MyCustomApplication.splashTimer. Each second the checker looks
 * for the plan's id in SplashActivity.purchasedItems; when found, it switches the oneMonth row to
 * its activated look and closes the dialog. Otherwise it closes the dialog only when
 * SplashActivity.cancelInAppDialog is raised.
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

/**
 * timerDurationMs sets the delay before the billing flow opens; a zero or negative value makes
 * start() call onFinish right away.
 */
class OneMonthTimer3(
    val activity: InAppActivity2,
    val dialog: PurchaseDialog,
    timerDurationMs: Long
) : CountDownTimer(timerDurationMs, 100) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        // The flag is reset first so that the checker's opening tick does not treat an old request
        // as a close.
        SplashActivity.cancelInAppDialog = false
        // subsDetailsA is the product passed for this plan.
        BillingManager.launchSubscriptionFlow(activity, BillingManager.subsDetailsA)
        MyCustomApplication.splashTimer = Checker(activity, dialog).also { it.start() }
    }

    // Checks once a second whether the plan was bought and updates the screen.
    class Checker(
        val activity: InAppActivity2,
        val dialog: PurchaseDialog
    ) : CountDownTimer(150000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds, rounded down: 139999 ms gives 139, the first value that passes the
            // ten-second ad check below.
            val secondsLeft = millisUntilFinished / 1000

            if (secondsLeft < 140 && activity.isAdShown) {
                dialog.setCancelable(true)
                activity.isAdShown = false
            }

            Logger2.log("", secondsLeft, "countDownTimerCheckInApp onemonth ")

            val activePlans = 
                SplashActivity.purchasedItems
            .toList()

            // The checker is not stopped here, so this block runs again on each later tick while
            // the id remains.
            if (activePlans.contains(
                    activity.getString(R.string.onemonth)
                )
            ) {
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

                activity.binding.oneMonthBuyButton.visibility = View.GONE
                activity.binding.oneMonthActivatedBadge.visibility = View.VISIBLE
                activity.binding.oneMonthPrice.text =
                    activity.getString(R.string.activatedlabel)

                activity.binding.oneMonthPrice.setTextColor(
                    Color.parseColor("#00B82B")
                )

                activity.showPremiumDialog()

                // Reset before the cancel branch below so that one purchase tick closes the dialog
                // only once.
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()

                f0_2.d(
                    MyCustomApplication.splashTimer,
                    "countDownTimerCheckInApp onemonth Canceled on Purchase",
                    ""
                )
            }

            if (SplashActivity.cancelInAppDialog == true) {
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()

                f0_2.d(
                    MyCustomApplication.splashTimer,
                    "InApp Dialog Canceled",
                    ""
                )

                // The welcome dialog shows only when purchaseCompleted is true.
                if (SplashActivity.purchaseCompleted == true) {
                    activity.showWelcomeDialog()
                }
            }
        }

        /**
         * Empty: polling simply ends when 150 seconds have passed.
         */
        override fun onFinish() {
        }
    }
}
