/*
 * Builds an email QR from a single field: the generate button calls generateQr. When the email
 * field has text, generateQr encodes a tagged string into the shared ImageSaver.bitmap and then
 * starts QrScannerResultActivity with the generator flag and type "email". An empty field shows
 * the all-fields-required toast instead.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_email

import logging.EventLogger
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
import app.ui.binding.EmailBinding
import app.viewmodel.ProfileViewModel
import app.cleaner.tabs.ImageSaver

class QrEmailFragment : Fragment() {
    companion object {
        const val NO_REQUEST = 0
    }
    private lateinit var binding: EmailBinding
    private val generate =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ViewModelProvider(this).get(ProfileViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EmailBinding.inflate(inflater, container)
        val root = binding.root
        binding.generateButton.setOnClickListener {
            generateQr()
        }
        return root
    }

    fun generateQr() {
        if (!TextUtils.isEmpty(binding.etEmail.text)) {
            val text = ",email:" + binding.etEmail.text

            EventLogger.logEvent("Contact","email", "Message")
            // Set before startActivity because the intent carries only flags; the image itself is
            // read from this shared field.
            ImageSaver.bitmap = ImageSaver.encode(text)
            val i = Intent(requireActivity(), QrScannerResultActivity::class.java)
            i.putExtra("generator", true)
            i.putExtra("type", "email")

            requireActivity().startActivity(i)
        } else {
            Toast.makeText(
                requireActivity(),
                requireContext().getString(R.string.all_fileds_require),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
