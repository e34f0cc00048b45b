/*
 * Shows the one-week pro offer, with texts from AdsRemoteConfig, a shimmering subscribe button and
 * a close button. It also provides the two exits that OneWeekTimer's polling calls. Both
 * showSuccess and showAlternateDialog dismiss this dialog first. The public cancelable flag is
 * read and cleared by that polling.
 */
package app.promo

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.romainpiel.shimmer.Shimmer
import com.romainpiel.shimmer.ShimmerButton
import ads_config.AdsRemoteConfig
import app.network.AdCallback
import java.util.Objects

class ProDialog(mContext: Context, var callback: AdCallback?) : Dialog(mContext) {

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.pro_dialog_whatsweb2)
        // Any exception during setup is caught and dropped, so a failing step leaves the views
        // after it unconfigured.
        try {
            Objects.requireNonNull(getWindow())
            getWindow()!!.setLayout(-1, -2)
            getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
            // Type 3 falls into PurchaseDialog's default branch, a layout with no cancel listener.
            // It is built here and passed, with this dialog, to the subscribe button's listener.
            val dialog = PurchaseDialog(context, 3)
            val remoteData = findViewById<TextView>(R.id.remote_data)
            remoteData.text = AdsRemoteConfig.proTextViewTextWhatsWeb.toString()

            val button = findViewById<ShimmerButton>(R.id.subscribe_btn)

            button.text = AdsRemoteConfig.continueButtonTextWhatsWeb.toString()

            // The shimmer property is initialized in the constructor, which runs before onCreate,
            // so it is ready here.
            shimmer.start(button)
            if (AdsRemoteConfig.proDialogWhatScanCancelInterstitial.equals("1")) {
                findViewById<TextView>(R.id.adstextview).visibility = View.VISIBLE
            }

            findViewById<View>(R.id.close_btn).setOnClickListener(ActionClickListener(this, 5))

            button.setOnClickListener(app.listeners.ActionClickListener(this, dialog, 3));

        } catch (e: Exception) {
        }
    }

    var shimmer: Shimmer = Shimmer()
    @JvmField var cancelable: Boolean = false

    fun showSuccess() {
        dismiss()

        // The timer's ticks are ignored. Its onFinish opens the type 2 success dialog 400 ms after
        // this one is dismissed.
        object : CountDownTimer(400, 100) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                PurchaseDialog(context, 2).show()
            }
        }.start();
    }

    fun showAlternateDialog() {
        dismiss()
        // Both shared flags are reset afterwards, so a later poll tick does not repeat this
        // hand-off.
        PaymentResultDialog(context, 1).show()

        SplashActivity.cancelInAppDialog = false
        SplashActivity.purchaseCompleted = false
    }

    companion object {
        const val TYPE: Int = 0
    }

}
