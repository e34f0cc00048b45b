/*
 * Watches, once a second for up to 150 seconds, for the result of the onemonth purchase flow that
 * ScanFragment.startPurchaseCheck launches, and closes the PurchaseDialog it was given. Ticks read
 * SplashActivity's shared purchasedItems, cancelInAppDialog and purchaseCompleted and the
 * fragment's purchasePending, and call back into the fragment.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment

import android.os.CountDownTimer
import android.view.View
import app.promo.PurchaseDialog
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.applovin.impl.adview.f0_2
import logging.Logger2

class OneMonthCheckTimer(private val fragment: ScanFragment, private val dialog: PurchaseDialog) :
    CountDownTimer(150000, 1000){

    override fun onTick(millisUntilFinished: Long) {


        // the purchase dialog may be dismissed once the first ten seconds are over
        if(millisUntilFinished/1000 < 140) {
            if(fragment.purchasePending){
                dialog.setCancelable(true)
                fragment.purchasePending=false
            }
        }

        Logger2.log(
            "",
            millisUntilFinished/1000,
            "countDownTimerCheckInApp onemonth "
        )


        // Setting cancelInAppDialog false here skips the cancel branch below on the tick that
        // finds the purchase.
        if(SplashActivity.purchasedItems.toList().contains(fragment.getString(R.string.onemonth))) {

            fragment.showRewardDialog()
            fragment.binding!!.monthlyLay.visibility = View.GONE
            SplashActivity.cancelInAppDialog = false
            dialog.cancel()
            f0_2.d(MyCustomApplication.splashTimer, "countDownTimerCheckInApp onemonth Canceled on Purchase", "")


        }

        if (SplashActivity.cancelInAppDialog == true){
            SplashActivity.cancelInAppDialog = false
            dialog.cancel()
            f0_2.d(MyCustomApplication.splashTimer, "InApp Dialog Canceled", "")
            // showPurchaseDialog clears purchaseCompleted and cancelInAppDialog, so the result
            // dialog appears once each time the flags are set.
            if(SplashActivity.purchaseCompleted == true){
                fragment.showPurchaseDialog()
            }
        }
    }

    override fun onFinish() {

    }
}
