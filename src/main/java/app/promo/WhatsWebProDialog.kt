/*
 * Shows the WhatsWeb pro offer with texts and an ads notice taken from AdsRemoteConfig. The close
 * button goes to ClickDispatcher, and the subscribe button to ClickDispatcher2 together with a
 * PurchaseDialog built in advance. OneWeekDelayTimer calls showDelayedDialog after a one-week
 * purchase and showAlternateDialog when a cancel arrives with purchaseCompleted set. That timer
 * also reads and clears cancelLocked to make its PurchaseDialog cancelable.
 */
package app.promo

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import ads_config.AdsRemoteConfig
import app.listeners.ClickDispatcher
import app.listeners.ClickDispatcher2
import app.network.AdCallback
import androidx.appcompat.widget.AppCompatButton
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import java.util.Objects

class WhatsWebProDialog(
    context: Context,
    listener: AdCallback?
) : Dialog(context) {
    var listener: AdCallback?

    fun showDelayedDialog() {
        // The dismiss comes before the 400 ms wait, so this dialog is gone before PurchaseDialog
        // appears.
        dismiss()
        // Opens the follow-up purchase dialog shortly after this one closes
        object : CountDownTimer(400, 100) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                PurchaseDialog(context, 2).show()
            }
        }.start()
    }

    @JvmField var cancelLocked = false
    fun showAlternateDialog() {
        dismiss()
        PaymentResultDialog(context, 1).show()
        // Both shared flags are cleared so that a stale purchaseCompleted does not cause
        // PaymentResultDialog to be shown again on a later cancel.
        SplashActivity.cancelInAppDialog = false
        SplashActivity.purchaseCompleted = false
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pro_dialog_whatsweb)
        // requireNonNull throws if the dialog has no window. Full width with content height, plus
        // the transparent background set next, lets the layout's own shape show.
        Objects.requireNonNull<Window>(window).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // This dialog is built here but not shown. It is handed to ClickDispatcher2 together with
        // this dialog and the value 2.
        val thisDialog = PurchaseDialog(context, 3)
        val mTemplateView03 = findViewById<TextView>(R.id.remote_data)
        mTemplateView03.text = AdsRemoteConfig.proTextViewTextWhatsWeb.toString()
        val subscribeBtn = findViewById<AppCompatButton>(R.id.subscribe_btn)
        subscribeBtn.text = AdsRemoteConfig.continueButtonTextWhatsWeb.toString()
        // The ads notice is shown only when the remote value equals "1"; any other value keeps the
        // visibility set in the layout.
        if (AdsRemoteConfig.proDialogWhatScanCancelInterstitial.equals("1")) {
            val AdsTextView = findViewById<TextView>(R.id.adstextview)
            AdsTextView.visibility = View.VISIBLE
        }
        findViewById<View>(R.id.close_btn).setOnClickListener(ClickDispatcher(this@WhatsWebProDialog, 3))
        subscribeBtn.setOnClickListener(ClickDispatcher2(this@WhatsWebProDialog, thisDialog, 2))
    }

    companion object {
        const val STATE_NONE = 0
    }

    init {
        // The constructor argument is copied into the mutable listener property, which may stay
        // null.
        this.listener = listener
    }
}
