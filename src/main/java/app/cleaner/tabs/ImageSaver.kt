package app.cleaner.tabs

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.widget.Toast
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.miravel.pdf.maker.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Shared state and helpers of the code generator: the last generated code (handed from the
 * generator screens to the result screen), the ZXing encoders, and saving a bitmap as a PNG in a
 * folder under external storage. Also keeps whether the paywall was reached from the first-run
 * permissions screen.
 */
object ImageSaver {
    /** The last generated code; the result screen shows, shares and saves it. */
    @JvmField
    var bitmap: Bitmap? = null

    /** Set once the permissions screen has sent the user on to the paywall. */
    @JvmField
    var openedFromApp: Boolean = false

    private const val QR_SIZE = 500
    private const val BARCODE_WIDTH = 600
    private const val BARCODE_HEIGHT = 300

    /** A QR code of [text] in UTF-8, or null when ZXing refuses the text (an empty text, for example). */
    @JvmStatic
    fun encode(text: String): Bitmap? =
        draw(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))

    /** An EAN-8 barcode, or null unless [text] is 7 or 8 digits with a valid check digit. */
    @JvmStatic
    fun encodeEan8(text: String, context: Context): Bitmap? =
        draw(text, BarcodeFormat.EAN_8, BARCODE_WIDTH, BARCODE_HEIGHT)

    /** An EAN-13 barcode, or null unless [text] is 12 or 13 digits with a valid check digit. */
    @JvmStatic
    fun encodeEan13(text: String, context: Context): Bitmap? =
        draw(text, BarcodeFormat.EAN_13, BARCODE_WIDTH, BARCODE_HEIGHT)

    /** A UPC-A barcode, or null unless [text] is 11 or 12 digits with a valid check digit. */
    @JvmStatic
    fun encodeUpcA(text: String, context: Context): Bitmap? =
        draw(text, BarcodeFormat.UPC_A, BARCODE_WIDTH, BARCODE_HEIGHT)

    /**
     * A UPC-E barcode, or null unless [text] is a valid 7 or 8 digit UPC-E number. ZXing's default
     * margin (9 modules in all, half a side) is narrower than UPC-E's 6-module end guard needs as
     * quiet zone, so scanners (ZXing's own too) could not read it back: 9 modules a side instead.
     */
    @JvmStatic
    fun encodeUpcE(text: String, context: Context): Bitmap? =
        draw(text, BarcodeFormat.UPC_E, BARCODE_WIDTH, BARCODE_HEIGHT, mapOf(EncodeHintType.MARGIN to 18))

    private fun draw(text: String, format: BarcodeFormat, width: Int, height: Int, hints: Map<EncodeHintType, Any> = emptyMap()): Bitmap? =
        try {
            BarcodeEncoder().encodeBitmap(text, format, width, height, hints)
        } catch (e: Exception) {
            null
        }

    /**
     * Saves [bitmap] as a PNG in `<external storage>/<folder>`, named from [label], [name] and the
     * time, and toasts the saved message when [showToast] is set.
     */
    @JvmStatic
    fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        folder: String,
        name: String,
        label: String,
        showToast: Boolean
    ) {
        if (writePng(context, bitmap, folder, name, label) && showToast) {
            Toast.makeText(context, context.getString(R.string.save_successfully), Toast.LENGTH_SHORT).show()
        }
    }

    /** As above, toasting [message] once the file is written. */
    @JvmStatic
    fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        folder: String,
        name: String,
        label: String,
        message: String
    ) {
        if (writePng(context, bitmap, folder, name, label)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun writePng(context: Context, bitmap: Bitmap, folder: String, name: String, label: String): Boolean {
        val dir = File(Environment.getExternalStorageDirectory(), folder)
        val fileName = listOf(label, name, System.currentTimeMillis().toString())
            .filter { it.isNotEmpty() }
            .joinToString("_") + ".png"
        return try {
            dir.mkdirs()
            FileOutputStream(File(dir, fileName)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            true
        } catch (e: IOException) {
            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
            false
        }
    }
}
