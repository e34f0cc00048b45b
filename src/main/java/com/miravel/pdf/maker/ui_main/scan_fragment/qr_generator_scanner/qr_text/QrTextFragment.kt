/*
 * Builds a QR code from free text typed by the user. generateQr checks that the field is not
 * empty, prefixes the text with "Text:", encodes it through ImageSaver and stores the bitmap in
 * the shared ImageSaver.bitmap. It then opens QrScannerResultActivity in generator mode. The
 * result callback copies any barcode text that BartenderBarcodes extracts back into the same input
 * field.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_text

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.BartenderBarcodes
import app.ui.binding.BarcodeFragmentBinding
import app.cleaner.tabs.ImageSaver
import logging.EventLogger
import app.viewmodel.ProfileViewModel

class QrTextFragment() : Fragment() {

    private lateinit var binding: BarcodeFragmentBinding

    companion object {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        // TODO: Use the ViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned only here, so generateQr and the result callback must not run before
        // onCreateView.
        binding = BarcodeFragmentBinding.inflateQrText(inflater, container)
        val view = binding.root

        binding.generateButton.setOnClickListener{
            generateQr()
        }
        return view
    }

    fun generateQr() {
        // TextUtils.isEmpty is true for null or zero-length text only, so input made only of
        // spaces passes and is encoded as typed.
        if (TextUtils.isEmpty(binding.inputField.text)) {
            Toast.makeText(requireActivity(), requireContext().getString(R.string.all_fileds_require), Toast.LENGTH_SHORT).show()
            return
        }
        // Typing "hello" yields the payload "Text:hello", which is what gets both logged and
        // encoded.
        val result = "Text:" + binding.inputField.text
        EventLogger.logEvent("Contact", result, "Message")
        // The bitmap is handed over through ImageSaver.bitmap rather than the intent, and is
        // set before the result screen starts.
        ImageSaver.bitmap = ImageSaver.encode(result)
        val intent = Intent(requireActivity(), QrScannerResultActivity::class.java)
        // The result screen receives only flags here; the image itself travels through the static
        // field set just above.
        intent.putExtra("generator", true)
        intent.putExtra("type", "text")
        requireActivity().startActivity(intent)

    }

    /**
     * Registration sits in a property initializer so it happens during construction, before the
     * fragment reaches STARTED as the Activity Result API requires; a null result leaves the field
     * untouched.
     */
    private val resultContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val result = BartenderBarcodes.resultFromIntent(it.data)
        if (result != null) {
            binding.inputField.setText(result)
        }
    }


}
