/*
 * Follows the scanner screen through its capture screen. startScanner builds QrScannerActivity and
 * returns the CustomScannerActivity intent it started for result; the tests then feed results back
 * with receiveResult, either into the capture screen's gallery pick or into the scanner's own
 * capture request, and check which screen is started next. The picked image is a PNG of an encoded
 * code written to the cache directory, so the app's ZXing decoding has a real code to read. A
 * camera result is handed on to the result screen, while a cancel or a missing-permission answer
 * leads back to HomeActivity.
 */
package com.miravel.pdf.maker.qr

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.TextView
import app.cleaner.tabs.ImageSaver
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.database.AppDatabase
import com.miravel.pdf.maker.ui_main.Activities.HomeActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.CustomScannerActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * J14: the scanner screen starts the camera capture in CustomScannerActivity; an image picked
 * there is decoded with ZXing, shown by the result screen and kept in the scan history. A camera
 * result goes to the result screen; a cancel or a refused camera goes back Home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScanTest {
    /** The scanner screen, as the Scan tab's tile opens it, and the capture it asked for. */
    private fun startScanner(): Pair<QrScannerActivity, Intent> {
        val scanner = Robolectric.buildActivity(QrScannerActivity::class.java).setup().get()
        // The scanner asks for the capture as soon as it is set up; keeping that intent lets
        // receiveResult answer the same request later.
        val capture = shadowOf(scanner).nextStartedActivityForResult.intent
        assertEquals(CustomScannerActivity::class.java.name, capture.component!!.className)
        return scanner to capture
    }

    @Test
    fun pickedImageIsDecodedShownAndKept() {
        // Cleared so the history check at the end reads only the row this test causes.
        AppDatabase.instance = null
        val app = RuntimeEnvironment.getApplication()
        // The capture screen is built with the camera permission already granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val png = File(app.cacheDir, "code.png")
        png.outputStream().use { ImageSaver.encode("hello scan")!!.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val capture = Robolectric.buildActivity(CustomScannerActivity::class.java, startScanner().second).setup().get()
        // The click handler is called directly with a null view; it is expected to start an
        // ACTION_PICK for result.
        capture.scanImageLay(null)
        val pick = shadowOf(capture).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Answers the pick as a gallery would, with a file Uri to the PNG written above.
        shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))

        val shown = shadowOf(capture).nextStartedActivity
        assertEquals(QrScannerResultActivity::class.java.name, shown.component!!.className)
        // The decoded text travels to the result screen in the "result" extra.
        assertEquals("hello scan", shown.getStringExtra("result"))

        val result = Robolectric.buildActivity(QrScannerResultActivity::class.java, shown).setup().get()
        assertEquals("hello scan", result.findViewById<TextView>(R.id.result_text).text.toString())
        // The scan history, read with getAll, now holds the decoded text once.
        val kept = AppDatabase.getInstance(app)!!.pdfDao().getAll().await()
        assertEquals(listOf("hello scan"), kept.map { it.detail })
    }

    @Test
    fun cameraResultIsHandedOnAndCancelGoesHome() {
        val (scanner, capture) = startScanner()
        // These extras are what a camera capture returns; with an EAN_8 format the scanner sends
        // isQR false, and the default of true in the check means only an explicit false passes.
        shadowOf(scanner).receiveResult(capture, Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", "12345670").putExtra("SCAN_RESULT_FORMAT", "EAN_8"))
        val shown = shadowOf(scanner).nextStartedActivity
        assertEquals(QrScannerResultActivity::class.java.name, shown.component!!.className)
        assertEquals("12345670", shown.getStringExtra("result"))
        assertFalse(shown.getBooleanExtra("isQR", true))
        // The scanner finishes once it has handed the result on.
        assertTrue(scanner.isFinishing)

        val (cancelled, capture2) = startScanner()
        // A plain cancel with no data sends the user Home.
        shadowOf(cancelled).receiveResult(capture2, Activity.RESULT_CANCELED, null)
        assertEquals(HomeActivity::class.java.name, shadowOf(cancelled).nextStartedActivity.component!!.className)
        assertTrue(cancelled.isFinishing)

        val (refused, capture3) = startScanner()
        // The MISSING_CAMERA_PERMISSION extra adds the permission toast before going Home.
        shadowOf(refused).receiveResult(capture3, Activity.RESULT_CANCELED, Intent().putExtra("MISSING_CAMERA_PERMISSION", true))
        assertEquals(refused.getString(R.string.missing_camera_permission), ShadowToast.getTextOfLatestToast())
        assertEquals(HomeActivity::class.java.name, shadowOf(refused).nextStartedActivity.component!!.className)
    }
}
