/*
 * Builds a contact QR from a three-field form: onCreateView links the country code picker to the
 * phone field and wires the generate button to generateQr. generateQr requires phone, name and
 * email to be non-empty and joins them into one tagged string. It stores the result of
 * ImageSaver.encode on that string in the shared ImageSaver.bitmap, and only then starts
 * QrScannerResultActivity with the generator flag and type "contact". The image travels through
 * that shared field rather than through the intent, so it must be set before the activity starts.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_contact

import logging.EventLogger
import android.annotation.SuppressLint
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
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import app.viewmodel.ProfileViewModel
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.binding.ContactFormBinding
import app.cleaner.tabs.ImageSaver

class QrContactFragment : Fragment() {
    companion object {
        const val NO_REQUEST = 0
    }
    private lateinit var binding: ContactFormBinding
    private val generate = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ViewModelProvider(this).get(ProfileViewModel::class.java)

    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ContactFormBinding.inflate(inflater, container)
        val root = binding.root
        try {
            val ccp = root.findViewById<CountryCodePicker>(R.id.ccp)
            ccp.registerPhoneNumberTextView(binding.phoneInput)
            binding.generateButton.setOnClickListener {
                generateQr()

            }
        } catch (e: Exception) {
        }


        return root
    }


    fun generateQr() {
        if (!TextUtils.isEmpty(binding.phoneInput.text)) {
            if (!TextUtils.isEmpty(binding.nameInput.text)) {
                if (!TextUtils.isEmpty(binding.emailInput.text)) {
                    val text = "phone:" + binding.phoneInput.text + ",name:" + binding.nameInput.text + ",email:" +
                            binding.emailInput.text
                    EventLogger.logEvent("Contact","generated", "Message")
                    ImageSaver.bitmap = ImageSaver.encode(text)
                    val i = Intent(requireActivity(), QrScannerResultActivity::class.java)
                    i.putExtra("generator", true)
                    i.putExtra("type", "contact")
                    requireActivity().startActivity(i)
                } else {
                    makeToast()
                }
            } else {
                makeToast()
            }
        } else {
            makeToast()
        }
    }

    private fun makeToast() {
        Toast.makeText(
            requireActivity(),
            requireContext().getString(R.string.all_fileds_require),
            Toast.LENGTH_SHORT
        ).show()
    }
}
