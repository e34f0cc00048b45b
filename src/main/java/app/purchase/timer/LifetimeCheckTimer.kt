/*
 * Polls purchase state once a second for 150 seconds while a purchase dialog is open, reacting to
 * flags shared through SplashActivity. If an ad was shown, it makes the dialog cancelable about
 * ten seconds in. Once the lifetime item appears among the purchases, it switches the screen to
 * its activated look. It closes the dialog whenever cancelInAppDialog is set.
 */
package app.purchase.timer

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import logging.Logger2
import app.promo.PurchaseDialog
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity2
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity

class LifetimeCheckTimer(val activity: InAppActivity2, val dialog: PurchaseDialog) : CountDownTimer(150000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds left, truncated: 140999 ms gives 140 and 139999 ms gives 139, so the check
        // below first passes about ten seconds after start.
        val v= millisUntilFinished / 1000


        // Clearing isAdShown lets this branch run only once for each ad shown.
        if(v<140 && activity.isAdShown){
            dialog.setCancelable(true)
            activity.isAdShown = false
        }


        Logger2.log("",v, "countDownTimerCheckInApp lifetime ")

        // The lifetime product is matched by its string resource against the purchases held in
        // SplashActivity.purchasedItems.
        if(SplashActivity.purchasedItems.toList().contains(activity.getString(R.string.lifetime))) {

          // Premium customer
            dialog.cancel()

            // Set banner and badge backgrounds
            activity.binding.crownBackground.background = ContextCompat.getDrawable(activity, R.drawable.top_crown__upgrade_inapp2)
            activity.binding.premiumBackground.background = ContextCompat.getDrawable(
                activity,
                R.drawable.permium_version_upgrade_inapp2
            )

            // Hide upgrade button and show activated status
            activity.binding.lifetimeBuyButton.visibility = View.GONE
            activity.binding.lifetimeActivatedBadge.visibility = View.VISIBLE
            activity.binding.lifetimePrice.text = activity.getString(R.string.activatedlabel)
            // Green text marks the activated state.
            activity.binding.lifetimePrice.setTextColor(Color.parseColor("#00B82B"))

            activity.showPremiumDialog()

            com.applovin.impl.adview.f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp lifetime Canceled on Purchase", "")
        }

        if(SplashActivity.cancelInAppDialog == true){

            // The flag is reset before acting, so one request closes the dialog once instead of on
            // every later tick.
            SplashActivity.cancelInAppDialog = false
            dialog.cancel()

            com.applovin.impl.adview.f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")
            // The welcome dialog follows a dismissal only when purchaseCompleted is true.
            if(SplashActivity.purchaseCompleted== true) {
                activity.showWelcomeDialog()
            }

        }

    }

    /**
     * Nothing happens when the 150 seconds run out.
     */
    override fun onFinish() {
    }
}
