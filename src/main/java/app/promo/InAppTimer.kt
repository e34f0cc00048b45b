/*
 * Chains two countdowns around a purchase dialog. InAppTimer waits out its delay, then launches
 * the subscription flow and stores a MonthCheckTimer in MyCustomApplication.splashTimer. That
 * timer ticks every second for 150 s. It makes the dialog cancelable after about 10 s and cancels
 * it when the purchased items contain the one-month string or SplashActivity.cancelInAppDialog is
 * set.
 */
package app.promo

import android.os.CountDownTimer

import ads_config.BillingManager

import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity

class InAppTimer(val owner:ProDialog,val dialog:PurchaseDialog,millisInFuture: Long): CountDownTimer(millisInFuture, 100) {

    override fun onFinish() {
        SplashActivity.cancelInAppDialog = false
        BillingManager.launchSubscriptionFlow(SplashActivity.currentActivity,BillingManager.subsDetailsA)
        MyCustomApplication.splashTimer = MonthCheckTimer(owner,dialog).start()
    }

    override fun onTick(millisUntilFinished: Long) {

    }


    class MonthCheckTimer(owner:ProDialog,dialog: PurchaseDialog) : CountDownTimer(150000, 1000) {
        val owner = owner
        val dialog = dialog
        override fun onFinish() {
        }

        override fun onTick(millisUntilFinished: Long) {
            val currentTime = millisUntilFinished/1000

            // currentTime is whole seconds left, so a value below 140 means about 10 s have
            // passed. Clearing owner.cancelable makes this switch run only once.
            if (currentTime<140 && owner.cancelable){
                dialog.setCancelable(true)
                owner.cancelable = false
            }

            logging.Logger2.log("",currentTime,"countDownTimerCheckInApp onemonth ")

            var mga = SplashActivity.purchasedItems.toList()
            // Checks a copy of the purchase list on every tick, so the dialog closes within a
            // second of the item appearing.
            if (mga.contains(owner.context.getString(R.string.onemonth))){
                owner.showSuccess()
                SplashActivity.cancelInAppDialog = false
                dialog.cancel()
                com.applovin.impl.adview.f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp onemonth Canceled on Purchase","")
            }


            // The flag is reset before cancelling, so one request closes the dialog only once.
            // showAlternateDialog follows only when purchaseCompleted is true.
            if (SplashActivity.cancelInAppDialog==true){
                SplashActivity.cancelInAppDialog = false

                dialog.cancel()
                com.applovin.impl.adview.f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled","")
                if (SplashActivity.purchaseCompleted==true){
                    owner.showAlternateDialog()

                }
            }
        }
    }
}
