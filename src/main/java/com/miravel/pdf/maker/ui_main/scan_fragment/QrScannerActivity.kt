package com.miravel.pdf.maker.ui_main.scan_fragment

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import app.purchase.timer.MultiCallbackListener
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import helpers.ActivityHelper

/**
 * Starts the camera scan in CustomScannerActivity (which asks for the camera permission). The
 * answer goes to MultiCallbackListener kind 1: a code opens QrScannerResultActivity with "result"
 * and "isQR"; a cancel or a refused camera goes back Home.
 */
class QrScannerActivity : LocalizationActivity() {

    companion object {
        const val classMarker = 0
    }

    /** The result screen's intent, built by the scan callback. */
    @JvmField
    var resultIntent: Intent? = null

    @Suppress("UNCHECKED_CAST")
    private val scanLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(
        ScanContract(),
        MultiCallbackListener(this, 1) as ActivityResultCallback<ScanIntentResult>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setup(this)
        // A recreated screen is already waiting for its scan result.
        if (savedInstanceState == null) {
            val options = ScanOptions()
            options.setCaptureActivity(CustomScannerActivity::class.java)
            options.setPrompt("")
            options.setOrientationLocked(false)
            scanLauncher.launch(options)
        }
    }
}
