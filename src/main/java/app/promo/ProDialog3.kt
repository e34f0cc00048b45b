/*
 * Shows a promotional dialog built from the pro_dialog2 layout, with texts from AdsRemoteConfig, a
 * shimmering subscribe button and a close button. It also provides the two exits that the promo
 * check timers call. The check timers read cancelArmed and clear it when they make their
 * PurchaseDialog cancelable. showNextDialog closes this dialog and, after a short delay, shows a
 * PurchaseDialog. openMainScreen closes it, shows a PaymentResultDialog and resets the shared
 * SplashActivity flags.
 */
package app.promo

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ads_config.AdsRemoteConfig
import app.network.AdCallback
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.romainpiel.shimmer.Shimmer
import com.romainpiel.shimmer.ShimmerButton

class ProDialog3(
    mContext: Context, var callback: AdCallback?
) : Dialog(mContext) {
    companion object {
        @JvmField
        val defaultFlag = 0
    }
    var shimmer: Shimmer = Shimmer()
    /**
     * Starts false. A check timer makes its prompt cancelable only while this is true, then sets
     * it back to false, so each arming has one effect.
     */
    @JvmField var cancelArmed = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pro_dialog2)

        // All setup runs in one try block. An exception at any step, including a null window
        // hitting !!, skips the remaining steps without being reported.
        try {
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            // This dialog is not shown here. It is passed to the subscribe button's listener along
            // with the argument 3.
            val nextDialog = PurchaseDialog(context, 3)

            findViewById<TextView>(R.id.remote_data)
                .text = AdsRemoteConfig.proTextViewText.toString()

            findViewById<ShimmerButton>(R.id.subscribe_btn).apply {
                text = AdsRemoteConfig.continueButtonText.toString()
                shimmer.start(this)
            }
            // This is a string comparison: only the exact value "1" makes the ads text view
            // visible. Any other value leaves the view's layout visibility unchanged.
            if (AdsRemoteConfig.proDialogOtherCancelInterstitial == "1") {
                findViewById<TextView>(R.id.adstextview)
                    .setVisibility(View.VISIBLE)
            }

            // ActionClickListener is not imported here, so this name resolves within this package.
            // It is a different class from the app.listeners one used below.
            findViewById<View>(R.id.close_btn)
                .setOnClickListener(ActionClickListener(this, 4))

            findViewById<ShimmerButton>(R.id.subscribe_btn)
                .setOnClickListener(app.listeners.ActionClickListener(this, nextDialog, 2))
        } catch (_: Exception) {
        }
    }

    /**
     * The PurchaseDialog with argument 2 is shown in the onFinish of a 400 ms CountDownTimer,
     * about 0.4 s after this dialog is dismissed. The 100 ms ticks do nothing.
     */
    fun showNextDialog() {
        dismiss()
        object : CountDownTimer(400, 100) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                val purchaseDialog = PurchaseDialog(context, 2)
                purchaseDialog.show()
            }
        }.start()
    }

    /**
     * Both flags are reset here, so the next check tick does not run the cancel branch again.
     */
    fun openMainScreen() {
        dismiss()
        PaymentResultDialog(context, 1).show()
        SplashActivity.cancelInAppDialog = false
        SplashActivity.purchaseCompleted = false
    }
}
