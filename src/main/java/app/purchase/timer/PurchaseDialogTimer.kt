/*
 * Waits the given delay, then launches the purchase flow and hands off to a LifetimeCheckTimer
 * that watches for the result.
 */
package app.purchase.timer

import android.os.CountDownTimer
import ads_config.BillingManager
import app.promo.PurchaseDialog
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity2
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity

/**
 * Ticks every 100 ms, but only onFinish does any work.
 */
class PurchaseDialogTimer(val activity: InAppActivity2,val dialog: PurchaseDialog, millisInFuture: Long) : CountDownTimer(millisInFuture, 100) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {

        // Clears any earlier dismissal request so the new check timer does not close the dialog on
        // its first tick.
        SplashActivity.cancelInAppDialog = false

        BillingManager.launchPurchaseFlow(
            activity,
            BillingManager.subsDetailsE
        )


        // Stored in the shared splashTimer field, replacing whatever timer it held.
        MyCustomApplication.splashTimer = LifetimeCheckTimer(
            activity,
            dialog
        ).start()


    }
}
