/*
 * Builds a UPC-A barcode from the number in the input field. generateBarcode trims the text and
 * asks ImageSaver.encodeUpcA for a bitmap. If that call returns null, it stops without changing
 * anything. Otherwise it stores the bitmap in the shared ImageSaver.bitmap and opens
 * QrScannerResultActivity in generator mode. The result callback writes any extracted barcode text
 * back into the input field.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.upc_a_barcode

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
import app.ui.binding.BarcodeFragmentBinding
import app.cleaner.tabs.ImageSaver
import logging.EventLogger

class UpcAFragment() : Fragment() {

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
        // Uses the UPC-A layout variant of the same binding type as the text QR screen, so both
        // screens share the inputField and generateButton names.
        binding = BarcodeFragmentBinding.inflateUpcA(inflater, container)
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
        // The empty check above runs on the untrimmed text, so "  " passes it and reaches the
        // encoder as "", while " 012345 " becomes "012345".
        val result = binding.inputField.text.toString().trim().toString()
        EventLogger.logEvent("Contact", result, "Message")
        // A null from encodeUpcA makes the method return early, leaving any earlier
        // ImageSaver.bitmap in place and opening no screen.
        val sharedBitmap =
            ImageSaver.encodeUpcA(result, requireActivity())
                ?: return
        ImageSaver.bitmap = sharedBitmap
        val intent = Intent(requireActivity(), QrScannerResultActivity::class.java)
        // Unlike the QR screens, no "type" extra is added, so the result screen gets only the
        // generator flag.
        intent.putExtra("generator", true)
        requireActivity().startActivity(intent)

    }

    /**
     * Registered during construction; if nothing is extracted from the returned intent, the field
     * keeps its current text.
     */
    private val resultContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val result = BartenderBarcodes.resultFromIntent(it.data)
        if (result != null) {
            binding.inputField.setText(result)
        }
    }


}
