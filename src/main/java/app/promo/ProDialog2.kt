/*
 * Builds a dialog whose texts come from AdsRemoteConfig, with close and continue buttons wired to
 * click dispatchers; the continue dispatcher also receives a type-3 PurchaseDialog built in
 * onCreate. The one-month and one-week check timers call back into it: showSuccessDialog replaces
 * it with a type-2 PurchaseDialog after 400 ms, and showPendingDialog replaces it with the pending
 * PaymentResultDialog and resets the shared SplashActivity flags.
 */
package app.promo

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import ads_config.AdsRemoteConfig
import app.listeners.ClickDispatcher
import app.listeners.ClickDispatcher2
import app.network.AdCallback
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity

class ProDialog2(mContext: Context, var callback: AdCallback?) : Dialog(mContext) {

    /**
     * Starts false; the one-month and one-week check timers make their dialog cancelable only
     * while it is true, then clear it.
     */
    @JvmField var cancelAllowed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pro_dialog)
        window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val dialog2: PurchaseDialog = PurchaseDialog(context, 3)

        val remoteText = findViewById<TextView>(R.id.remote_data)

        val continueButton = findViewById<AppCompatButton>(R.id.subscribe_btn)
        continueButton.text = AdsRemoteConfig.continueButtonText.toString()
        remoteText.text = AdsRemoteConfig.proTextViewText.toString()
        // Only the exact string "1" reveals adstextview; any other value leaves the layout's
        // visibility unchanged.
        if (AdsRemoteConfig.proDialogOtherCancelInterstitial == "1") {
            findViewById<TextView>(R.id.adstextview).visibility = View.VISIBLE
        }
        findViewById<View>(R.id.close_btn).setOnClickListener(ClickDispatcher(this, 2))


        continueButton.setOnClickListener(ClickDispatcher2(this, dialog2, 1))
    }

    fun showSuccessDialog() {
        dismiss()
        // show the follow-up dialog after a short delay
        object : CountDownTimer(400, 100) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                PurchaseDialog(
                    context,
                    2).show()
            }
        }.start()
    }

    fun showPendingDialog() {
        dismiss()
        PaymentResultDialog(context, 1).show()
        SplashActivity.purchaseCompleted = false
        SplashActivity.cancelInAppDialog = false
    }
}
