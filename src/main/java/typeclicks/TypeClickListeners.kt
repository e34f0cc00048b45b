package typeclicks

import android.content.Intent
import android.view.View
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.BarCodesActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.Ean13BarCodeActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.Ean8BarCodeActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrChatActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrContactActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrEmailActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrLinkActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrLocationActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrProfileActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrProfileBusinessActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrTextActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrWifiActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.UpcAActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.UpcEActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_generator.QR_Genrator_Fragment

/*
 * Tile listeners of QR_Genrator_Fragment: the class and the number together name the tile, and a
 * click opens the same screen as that tile of QrGeneratorActivity.
 */

private fun QR_Genrator_Fragment.open(target: Class<*>, type: String? = null) {
    val intent = Intent(requireActivity(), target)
    if (type != null) intent.putExtra("type", type)
    startActivity(intent)
}

/** 0 UPC-E, 1 Wi-Fi, 2 business profile, 3 EAN-8. */
class TypeClickListenerA(private val fragment: QR_Genrator_Fragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) = when (type) {
        0 -> fragment.open(UpcEActivity::class.java)
        1 -> fragment.open(QrWifiActivity::class.java)
        2 -> fragment.open(QrProfileBusinessActivity::class.java)
        else -> fragment.open(Ean8BarCodeActivity::class.java)
    }
}

/** 0 contact, 1 ITF, 2 link, 3 profile. */
class TypeClickListenerB(private val fragment: QR_Genrator_Fragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) = when (type) {
        0 -> fragment.open(QrContactActivity::class.java)
        1 -> fragment.open(BarCodesActivity::class.java, "ift")
        2 -> fragment.open(QrLinkActivity::class.java)
        else -> fragment.open(QrProfileActivity::class.java)
    }
}

/** 0 EAN-13, 1 Code 128, 2 chat, 3 text. */
class TypeClickListenerC(private val fragment: QR_Genrator_Fragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) = when (type) {
        0 -> fragment.open(Ean13BarCodeActivity::class.java)
        1 -> fragment.open(BarCodesActivity::class.java, "code128")
        2 -> fragment.open(QrChatActivity::class.java)
        else -> fragment.open(QrTextActivity::class.java)
    }
}

/** 0 UPC-A, 1 Code 39, 2 location, 3 e-mail. */
class TypeClickListenerD(private val fragment: QR_Genrator_Fragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) = when (type) {
        0 -> fragment.open(UpcAActivity::class.java)
        1 -> fragment.open(BarCodesActivity::class.java, "code39")
        2 -> fragment.open(QrLocationActivity::class.java)
        else -> fragment.open(QrEmailActivity::class.java)
    }
}
