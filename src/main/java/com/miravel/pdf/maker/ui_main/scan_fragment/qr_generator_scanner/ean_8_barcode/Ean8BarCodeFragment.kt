/*
 * Turns a typed number into an EAN-8 barcode image and opens the result screen in generator mode.
 * The layout is UpcEBinding, and its generate button goes through promo.ClickDispatcher 20.
 * generateBarcode checks the field, encodes the trimmed text into ImageSaver.bitmap, and starts
 * QrScannerResultActivity, which shows that bitmap.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.ean_8_barcode

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.cleaner.tabs.ImageSaver
import app.promo.ClickDispatcher
import app.ui.binding.UpcEBinding
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity

/**
 * Fragment twin of Ean8BarCodeActivity: the trimmed number becomes an EAN-8 barcode shown on the
 * result screen.
 */
class Ean8BarCodeFragment : Fragment() {

    lateinit var binding: UpcEBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UpcEBinding.inflate(inflater, container)
        binding.generateButton.setOnClickListener(ClickDispatcher(this, 20))
        return binding.root
    }

    fun generateBarcode() {
        // The check sees the untrimmed text, so a field of only spaces passes and reaches the
        // encoder trimmed to nothing.
        if (TextUtils.isEmpty(binding.inputField.text)) {
            Toast.makeText(requireActivity(), getString(R.string.all_fileds_require), Toast.LENGTH_SHORT).show()
            return
        }
        // An invalid number draws nothing and opens nothing.
        ImageSaver.bitmap = ImageSaver.encodeEan8(binding.inputField.text.toString().trim(), requireActivity()) ?: return
        // The bitmap is set before the start because the result screen reads ImageSaver.bitmap
        // when "generator" is true.
        val intent = Intent(requireActivity(), QrScannerResultActivity::class.java)
        intent.putExtra("generator", true)
        requireActivity().startActivity(intent)
    }
}
