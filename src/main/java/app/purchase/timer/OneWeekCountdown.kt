/*
 * Holds a delay, then opens the subscription flow with BillingManager.launchDetails on an
 * InAppActivity2 screen and starts a watcher that ticks once a second for 150 seconds. The outer
 * timer's 100 ms ticks are ignored; onFinish creates the watcher and stores it in
 * MyCustomApplication.splashTimer. The watcher may make the dialog cancelable, and when
 * SplashActivity.purchasedItems contains the R.string.oneweek id it swaps the buy button for an
 * activated badge, shows the premium dialog and closes the purchase dialog. It also answers a
 * close request set in SplashActivity.cancelInAppDialog.
 */
package app.purchase.timer

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import ads_config.BillingManager
import androidx.core.content.ContextCompat
import app.promo.PurchaseDialog
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity2
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.applovin.impl.adview.f0_2
import logging.Logger2

class OneWeekCountdown(private val activity: InAppActivity2, val dialog: PurchaseDialog, millisInFuture: Long) : CountDownTimer(millisInFuture, 100) {
    override fun onFinish() {
        // Reset before the flow opens so the first tick does not act on an old request.
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(activity, BillingManager.launchDetails)
        MyCustomApplication.splashTimer=OneWeekCheckTimer(activity, dialog).start()
    }

    override fun onTick(millisUntilFinished: Long) {}

    class OneWeekCheckTimer(private val activity: InAppActivity2, private val dialog: PurchaseDialog) :
        CountDownTimer(150000, 1000) {
        override fun onTick(millisUntilFinished: Long) {

            // The dialog becomes dismissable after the first ten seconds
            if (millisUntilFinished / 1000 <140 && activity.isAdShown) {
                // Integer division: 140 200 ms gives 140 and fails, 139 200 ms gives 139 and
                // passes; isAdShown is cleared so the step runs once.
                dialog.setCancelable(true)
                activity.isAdShown=false
            }
            Logger2.log("",millisUntilFinished / 1000,"countDownTimerCheckInApp oneweek")

            if (SplashActivity.purchasedItems.toList() .contains(activity.getString(R.string.oneweek))) {

                activity.binding.crownBackground.background = ContextCompat.getDrawable(activity, R.drawable.top_crown__upgrade_inapp2)
                activity.binding.premiumBackground.background = ContextCompat.getDrawable(activity, R.drawable.permium_version_upgrade_inapp2)
                // The buy button is hidden and the badge shown, so the plan cannot be bought again
                // from this card.
                activity.binding.oneWeekBuyButton.visibility = View.GONE
                activity.binding.oneWeekActivatedBadge.visibility = View.VISIBLE
                activity.binding.oneWeekPrice.text = activity.getString(R.string.activatedlabel)
                // The price line now holds the activated label, drawn in a fixed color.
                activity.binding.oneWeekPrice.setTextColor(Color.parseColor("#00B82B"))


                activity.showPremiumDialog()
                // Cleared so the request block below skips this tick.
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                f0_2.d(MyCustomApplication.splashTimer,"countDownTimerCheckInApp oneweek Canceled on Purchase","")
            }
            if (SplashActivity.cancelInAppDialog == true) {
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()

                f0_2.d(MyCustomApplication.splashTimer,"InApp Dialog Canceled","")
                // Only a completed purchase shows the welcome dialog; a null value fails the ==
                // true test.
                if (SplashActivity.purchaseCompleted == true) {
                    activity.showWelcomeDialog()

                }
            }


        }

        /**
         * Nothing happens when the watcher ends.
         */
        override fun onFinish() {

        }

    }
}
