package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner

import android.content.Intent

/**
 * Reads a scanner's answer: the scanned text is the "SCAN_RESULT" extra, null when there is none.
 */
object BartenderBarcodes {
    @JvmStatic
    fun resultFromIntent(intent: Intent?): String? = intent?.getStringExtra("SCAN_RESULT")
}
