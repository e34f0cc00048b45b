/*
 * Shows one of two dialog layouts chosen by dialogType, full width and content height over a
 * transparent background. The cancel icon goes to a ClickHandler built with this dialog and a code
 * matching the branch.
 */
package app.promo

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.miravel.pdf.maker.R
import java.util.Objects

class WechatDialog(context: Context?, val dialogType: Int) : Dialog(context) {

    public override fun onCreate(bundle: Bundle?) {
        when (dialogType) {
            0 -> {
                super.onCreate(bundle)
                setContentView(R.layout.dual_wechat_dialogue_lay)
                Objects.requireNonNull(getWindow())
                getWindow()!!.setLayout(-1, -2)
                getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)

                findViewById<View>(R.id.cancel_icon).setOnClickListener(ClickHandler(this, 0))
            }
            else -> {
                // Any type other than 0, not just 1, picks the message-web layout and passes code
                // 1 to ClickHandler.
                super.onCreate(bundle)
                setContentView(R.layout.dual_message_web_dialogue_lay)
                Objects.requireNonNull(getWindow())
                getWindow()!!.setLayout(-1, -2)
                getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)

                findViewById<View>(R.id.cancel_icon).setOnClickListener(ClickHandler(this, 1))
            }
        }
    }
}
