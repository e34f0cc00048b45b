/*
 * Builds a UPC-E barcode from the number in the input field. generateBarcode rejects empty input,
 * trims the text and asks ImageSaver.encodeUpcE for a bitmap. A successful bitmap goes into the
 * shared ImageSaver.bitmap, and only then does QrScannerResultActivity start in generator mode.
 * The result callback refills the input field with any text that BartenderBarcodes pulls from a
 * returned intent.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.upc_e_barcode

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ProfileViewModel
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.BartenderBarcodes
import app.ui.binding.UpcEBinding
import app.cleaner.tabs.ImageSaver
import logging.EventLogger

class UpcEFragment() : Fragment() {

    private lateinit var binding: UpcEBinding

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
        // binding is lateinit and assigned only here, so the click handler and result callback
        // rely on the view existing.
        binding = UpcEBinding.inflate(inflater, container)
        val view = binding.root

        binding.generateButton.setOnClickListener {
            generateBarcode()
        }
        return view
    }

    fun generateBarcode() {
        if (TextUtils.isEmpty(binding.inputField.text)) {
            Toast.makeText(requireActivity(), requireContext().getString(R.string.all_fileds_require), Toast.LENGTH_SHORT).show()
            return
        }
        // Trimming happens after the emptiness check, so whitespace-only input is encoded as an
        // empty string.
        val result = binding.inputField.text.toString().trim().toString()
        EventLogger.logEvent("Contact", result, "Message")
        // The elvis return is evaluated before the assignment, so a null from encodeUpcE leaves
        // ImageSaver.bitmap unchanged and skips starting the result screen.
        ImageSaver.bitmap =
            ImageSaver.encodeUpcE(result, requireActivity()) ?: return
        val intent = Intent(requireActivity(), QrScannerResultActivity::class.java)
        intent.putExtra("generator", true)
        requireActivity().startActivity(intent)

    }

    /**
     * Registered in a property initializer, before the fragment is created; a null result changes
     * nothing.
     */
    private val resultContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val result = BartenderBarcodes.resultFromIntent(it.data)
        if (result != null) {
            binding.inputField.setText(result)
        }
    }


}
