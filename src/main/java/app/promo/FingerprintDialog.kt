/*
 * Shows a full-width dialog whose height follows its content, over a transparent window background
 * so the layout's own shape shows. Each of its two buttons gets a click dispatcher built with this
 * dialog and a small action code.
 */
package app.promo

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.miravel.pdf.maker.R
import java.util.Objects

class FingerprintDialog(context: Context?) : Dialog(context) {

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.fingerprint_dialogue_lay)
        Objects.requireNonNull(getWindow())
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        getWindow()!!.setLayout(-1, -2)
        getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        // The cancel icon uses ClickDispatcher from this package with code 2, while the allow
        // button uses app.listeners.ClickDispatcher with code 1.
        findViewById<View>(R.id.cancel_icon).setOnClickListener(ClickDispatcher(this, 2))
        findViewById<View>(R.id.b_allow).setOnClickListener(app.listeners.ClickDispatcher(this, 1))
    }

    companion object {
        const val TYPE: Int = 0
    }
}
