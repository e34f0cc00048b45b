package com.miravel.pdf.maker.ui_main.scan_fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.ads.banner.BannerLayoutListener
import app.cleaner.tabs.ImageSaver
import app.listeners.ActionClickListener
import app.listeners.ClickDispatcher
import app.listeners.DialogActionClickListener
import app.listeners.InAppClickListener
import app.promo.ClickHandler
import app.ui.binding.QrScannerResultBinding
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.database.AppDatabase
import com.miravel.pdf.maker.database.QrModel
import helpers.ActivityHelper
import java.io.ByteArrayOutputStream
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Shows a scanned text ("result", "isQR") with its code drawn again, or a generated code
 * ("generator") from ImageSaver.bitmap, and keeps each new one in whatscan.db; a screen opened
 * from a history row ("history") adds no row. Scanned: open/call, share text, save, copy.
 * Generated: share and save the image.
 */
class QrScannerResultActivity : LocalizationActivity() {

    @JvmField
    var binding: QrScannerResultBinding? = null
    @JvmField
    var hasInflatedAdViewContainer = false
    /** Name a saved scan image is filed under. */
    @JvmField
    var resultName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QrScannerResultBinding.inflate(layoutInflater, null)
        setContentView(binding!!.root)
        ActivityHelper.setup(this)

        if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
            try {
                AdsRemoteConfig.fetchRemoteConfig(this)
                BillingManager.initBilling(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val adViewRef = Ref.ObjectRef<AdView>()
        adViewRef.element = AdView(this)
        binding!!.bannerLayout.viewTreeObserver.addOnGlobalLayoutListener(
            BannerLayoutListener(this, adViewRef, 2)
        )
        if (!AdsRemoteConfig.showNoAdView) {
            binding!!.noAdLayout.visibility = View.GONE
        }
        binding!!.noAdLayout.setOnClickListener(ClickHandler(this, 13))
        binding!!.backIcon.setOnClickListener(app.promo.ActionClickListener(this, 19))

        val fromHistory = intent.getBooleanExtra("history", false) || savedInstanceState != null
        if (intent.getBooleanExtra("generator", false)) {
            val bitmap = ImageSaver.bitmap
            binding!!.resultImage.setImageBitmap(bitmap)
            binding!!.resultText.visibility = View.GONE
            binding!!.actionLay.visibility = View.GONE
            binding!!.copyLay.visibility = View.GONE
            binding!!.shareLay.setOnClickListener(ClickDispatcher(this, 15))
            binding!!.saveLay.setOnClickListener(app.promo.ClickDispatcher(this, 18))
            if (!fromHistory && bitmap != null) {
                val type = intent.getStringExtra("type") ?: "barcode"
                keep(bitmap, type, "", false)
            }
        } else {
            val text = intent.getStringExtra("result") ?: ""
            val isQR = intent.getBooleanExtra("isQR", true)
            resultName = "scan_" + System.currentTimeMillis()
            binding!!.resultText.text = text
            // The scanned text is drawn again as a QR code for the image and the save button.
            val bitmap = ImageSaver.encode(text)
            binding!!.resultImage.setImageBitmap(bitmap)
            // A text with a phone field is dialled, anything else is opened as a link.
            binding!!.actionText.text =
                if (text.lowercase(Locale.getDefault()).contains("phone")) "call" else "open"
            binding!!.actionLay.setOnClickListener(InAppClickListener(this, text, 3))
            binding!!.shareLay.setOnClickListener(ActionClickListener(text, this, 4))
            binding!!.saveLay.setOnClickListener(
                DialogActionClickListener(bitmap, this, if (isQR) "qr" else "barcode", 2)
            )
            binding!!.copyLay.setOnClickListener {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
                Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show()
            }
            if (!fromHistory && bitmap != null) {
                keep(bitmap, if (isQR) "qr" else "barcode", text, true)
            }
        }
    }

    /**
     * Adds the code to the scan or generated history. The history rows read the time after the
     * first "_" of myDir, so the prefix has none.
     */
    private fun keep(bitmap: Bitmap, type: String, text: String, scanned: Boolean) {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        val png = bytes.toByteArray()
        AppDatabase.getInstance(this)?.pdfDao()?.insert(
            QrModel(png, png, (if (scanned) "whatScan_" else "whatGenerator_") + System.currentTimeMillis(), type, text, scanned)
        )
    }

    companion object {
        const val defaultValue = 0
    }
}
