/*
 * Shows one of two payment-result layouts, chosen by the type given at construction. SUCCESS_TYPE
 * gives the success screen with a party-popper image, and any other value gives the
 * pending-payment screen whose text starts with SplashActivity.purchasePackagesPendingNames. Both
 * fill the screen width over a transparent background, and every button only dismisses the dialog.
 */
package app.promo

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.bumptech.glide.Glide

class PaymentResultDialog(context: Context, private val type: Int) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only 0 matches SUCCESS_TYPE; ProDialog2.showPendingDialog passes 1, which falls into the
        // else branch.
        when (type) {
            SUCCESS_TYPE -> {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.inapp_dialogue_on_success_whatsweb)
                // MATCH_PARENT by WRAP_CONTENT spans the full width while the height follows the
                // content.
                window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                window!!.setBackgroundDrawableResource(android.R.color.transparent)
                val cancelIcon = findViewById<View>(R.id.cancel_icon)
                cancelIcon.setOnClickListener { v: View? -> dismiss() }
                findViewById<View>(R.id.b_lets_go).setOnClickListener { v: View? ->
                    dismiss()
                }
                // Glide loads the drawable asynchronously into success_img, so the image can
                // appear just after the dialog does.
                Glide.with(context).load(R.drawable.party_popper).into(
                    findViewById<View>(R.id.success_img) as ImageView
                )
            }
            else -> {
                super.onCreate(savedInstanceState)
                // The message prefixes SplashActivity.purchasePackagesPendingNames. Through toString(), a
                // null name appears as "null".
                setContentView(R.layout.pending_payment_dialogue_lay)
                window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                window!!.setBackgroundDrawableResource(android.R.color.transparent)
                val cancelIconpending = findViewById<View>(R.id.cancel_icon)
                cancelIconpending.setOnClickListener { v: View? -> dismiss() }
                // b_allow does nothing beyond dismissing, the same as the cancel icon.
                findViewById<View>(R.id.b_allow).setOnClickListener { v: View? -> dismiss() }
                (findViewById<View>(R.id.pending_payment_textview) as TextView).text =
                    SplashActivity.purchasePackagesPendingNames.toString() + " " + context.getString(R.string.pending_payment)
            }
        }
    }

    companion object {
        /**
         * Any other type value selects the pending layout.
         */
        const val SUCCESS_TYPE = 0
    }
}
