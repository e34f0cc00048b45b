package com.miravel.pdf.maker.qr

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.TextView
import app.cleaner.tabs.ImageSaver
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.database.AppDatabase
import com.miravel.pdf.maker.ui_main.scan_fragment.CustomScannerActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * J14: an image picked in the scanner is decoded with ZXing, shown by the result screen and kept
 * in the scan history.
 */
@RunWith(RobolectricTestRunner::class)

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScanTest {
    @Test
    fun pickedImageIsDecodedShownAndKept() {
        AppDatabase.instance = null
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val png = File(app.cacheDir, "code.png")
        png.outputStream().use { ImageSaver.encode("hello scan")!!.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val scanner = Robolectric.buildActivity(CustomScannerActivity::class.java).setup().get()
        scanner.scanImageLay(null)
        val pick = shadowOf(scanner).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))

        val shown = shadowOf(scanner).nextStartedActivity
        assertEquals(QrScannerResultActivity::class.java.name, shown.component!!.className)
        assertEquals("hello scan", shown.getStringExtra("result"))

        val result = Robolectric.buildActivity(QrScannerResultActivity::class.java, shown).setup().get()
        assertEquals("hello scan", result.findViewById<TextView>(R.id.result_text).text.toString())
        val kept = AppDatabase.getInstance(app)!!.pdfDao().getAll().await()
        assertEquals(listOf("hello scan"), kept.map { it.detail })
    }
}
