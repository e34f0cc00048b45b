/*
 * Builds a chat code from a phone number and a message. onCreateView links the country code picker
 * to the phone input and wires the generate button to a ClickDispatcher. submitChat checks both
 * inputs, logs an event, and encodes "phone:…,message:…" into ImageSaver.bitmap. It then opens
 * QrScannerResultActivity with generator set to true and type set to "chat". A permission launcher
 * is registered at construction with a CallbackDispatcher as its result callback.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_chat

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ads.CallbackDispatcher
import app.viewmodel.ProfileViewModel
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import app.ui.binding.QrChatBinding
import app.cleaner.tabs.ImageSaver
import logging.EventLogger
import app.promo.ClickHandler
import androidx.activity.result.ActivityResultCallback

class QrChatFragment : Fragment() {
    lateinit var binding: QrChatBinding
    private val callback = CallbackDispatcher(this, 2)
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), callback as ActivityResultCallback<Boolean>)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val calendarViewModel =
            ViewModelProvider(this).get(ProfileViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QrChatBinding.inflate(inflater, container)
        val view: View = binding.root

        // Any exception while finding the picker or wiring the button is caught and dropped; if
        // the cast fails, the button never gets its listener, yet the view is still returned.
        try {
            // The picker is looked up in the inflated view by id and linked to the phone input
            // through the library's registerPhoneNumberTextView.
            val ccp = view.findViewById<View>(R.id.ccp) as CountryCodePicker
            ccp.registerPhoneNumberTextView(binding.phoneInput)

            binding.generateButton.setOnClickListener(app.promo.ClickDispatcher(this, 27))
        } catch (e: Exception) {
        }
        return view
    }

    fun submitChat() {
        // Both inputs must be non-empty; for phone "555" and message "hi", the payload is
        // "phone:555,message:hi".
        if (!TextUtils.isEmpty(binding.phoneInput.text) && !TextUtils.isEmpty(binding.messageInput.text)) {
            val message: String = (StringBuilder()
                .append("phone:")
                .append(binding.phoneInput.text)
                .append(",message:")
                .append(binding.messageInput.text)).toString()
            // The event is logged before the code is generated. It is logged even if the later
            // steps fail.
            EventLogger.logEvent("Contact", "chat", "Message")
            ImageSaver.bitmap = ImageSaver.encode(message)
            val intent = Intent(requireActivity(), QrScannerResultActivity::class.java)
            intent.putExtra("generator", true)
            intent.putExtra("type", "chat")
            requireActivity().startActivity(intent)
        } else {
            // One toast covers either missing input and does not say which one is empty.
            Toast.makeText(
                requireActivity(),
                requireContext().getString(R.string.all_fileds_require),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {

    }
}
