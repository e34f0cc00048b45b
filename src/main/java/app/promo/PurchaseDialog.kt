/*
 * Builds one of four dialog setups chosen by dialogType, each full width, content height and over
 * a transparent window background. Types 0, 1 and 2 wire their cancel icon to a ClickDispatcher
 * with codes 0, 1 and 4. Any other type gets no cancel listener and is left to be closed by code,
 * as the poll timers do with cancel().
 */
package app.promo

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.miravel.pdf.maker.R
import com.bumptech.glide.Glide
import java.util.Objects

class PurchaseDialog(mContext: Context, val dialogType: Int) : Dialog(mContext) {

    public override fun onCreate(bundle: Bundle?) {
        when (dialogType) {
            0 -> {
                super.onCreate(bundle)
                setContentView(R.layout.dual_telegram_dialogue_lay)
                Objects.requireNonNull(getWindow())
                getWindow()!!.setLayout(-1, -2)
                getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)

                findViewById<View>(R.id.cancel_icon).setOnClickListener(ClickDispatcher(this, 0))
            }
            1 -> {
                super.onCreate(bundle)
                setContentView(R.layout.dual_whatsapp_dialogue_lay)
                Objects.requireNonNull(getWindow())
                getWindow()!!.setLayout(-1, -2)
                getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)

                findViewById<View>(R.id.cancel_icon).setOnClickListener(ClickDispatcher(this, 1))
            }
            2 -> {
                super.onCreate(bundle)
                setContentView(R.layout.inapp_dialogue_on_success)
                Objects.requireNonNull(getWindow())
                getWindow()!!.setLayout(-1, -2)
                getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)

                findViewById<View>(R.id.cancel_icon).setOnClickListener(ClickDispatcher(this, 4))

                // Type 2 is the success screen that ProDialog.showSuccess opens. Glide loads the
                // party_popper drawable into success_img using this dialog's context.
                Glide.with(context).load(R.drawable.party_popper)
                    .into(findViewById<ImageView>(R.id.success_img))
            }
            else -> {
                // Reached by type 3, which ProDialog uses for its purchase dialog, and by any
                // unknown value.
                super.onCreate(bundle)
                setContentView(R.layout.inapp_dialogue_lay)
                Objects.requireNonNull(getWindow())
                getWindow()!!.setLayout(-1, -2)
                getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }
}
