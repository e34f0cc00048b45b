/*
 * Turns a typed number into an EAN-13 barcode image and opens the result screen in generator mode.
 * The generate button goes through promo.ActionClickListener 21. generateEanBarcode checks the
 * field, encodes the trimmed text into the shared ImageSaver.bitmap, and starts
 * QrScannerResultActivity, which reads that bitmap.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.ean_13_barcode

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.cleaner.tabs.ImageSaver
import app.promo.ActionClickListener
import app.ui.binding.BarcodeFragmentBinding
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity

/**
 * Fragment twin of Ean13BarCodeActivity: the trimmed number becomes an EAN-13 barcode shown on the
 * result screen.
 */
class Ean13BarCodeFragment : Fragment() {

    lateinit var binding: BarcodeFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BarcodeFragmentBinding.inflateEan13(inflater, container)
        binding.generateButton.setOnClickListener(ActionClickListener(this, 21))
        return binding.root
    }

    fun generateEanBarcode() {
        // TextUtils.isEmpty sees the untrimmed text, so a field of only spaces passes this check
        // and reaches the encoder trimmed to nothing.
        if (TextUtils.isEmpty(binding.inputField.text)) {
            Toast.makeText(requireActivity(), getString(R.string.all_fileds_require), Toast.LENGTH_SHORT).show()
            return
        }
        // An invalid number draws nothing and opens nothing.
        ImageSaver.bitmap = ImageSaver.encodeEan13(binding.inputField.text.toString().trim(), requireActivity()) ?: return
        // The bitmap is stored before the start because the result screen takes its image from
        // ImageSaver.bitmap when "generator" is true.
        val intent = Intent(requireActivity(), QrScannerResultActivity::class.java)
        intent.putExtra("generator", true)
        requireActivity().startActivity(intent)
    }
}
