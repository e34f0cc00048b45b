/*
 * Builds a QR code from a Wi-Fi network name and password. generateQr requires both fields and
 * joins them into a "wifi:…,password:…" string. It writes the encoded bitmap to the shared
 * ImageSaver.bitmap before starting QrScannerResultActivity with type "wifi", because that screen
 * reads the image from that field. The result callback puts any text extracted by
 * BartenderBarcodes into the network-name field only.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_wifi

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.BartenderBarcodes
import app.ui.binding.QrWifiFragmentBinding
import app.cleaner.tabs.ImageSaver
import logging.EventLogger
import app.viewmodel.ProfileViewModel

class QrWifiFragment() : Fragment() {

    private lateinit var binding: QrWifiFragmentBinding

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

        // binding is set here and read by generateQr and the result callback, so both depend on
        // the view having been created.
        binding = QrWifiFragmentBinding.inflate(inflater, container)
        val view = binding.root


        binding.generateButton.setOnClickListener {
            generateQr()
        }
        return view
    }

    fun generateQr() {
        // The selected security mode is looked up through the activity's view hierarchy by the
        // group's checked id and is only written to the log; it never becomes part of the encoded
        // payload.
        val checkedRadioButtonId: Int = binding.securityModeGroup.checkedRadioButtonId
        val radioButton = requireActivity().findViewById<View>(checkedRadioButtonId) as RadioButton
        Log.e("Message", "" + radioButton.text)
        // Either field being null or zero-length stops generation with a toast, so no bitmap is
        // set and no screen opens.
        if (TextUtils.isEmpty(binding.wifiInput.text) || TextUtils.isEmpty(binding.passwordInput.text)) {
            Toast.makeText(requireActivity(), requireContext().getString(R.string.all_fileds_require), Toast.LENGTH_SHORT).show()
            return
        }
        // Network "Home" with password "abc123" gives "wifi:Home,password:abc123".
        val result = "wifi:" + binding.wifiInput.text + ",password:" + binding.passwordInput.text
        // Only the network name goes to the event log; the password is left out of the logged
        // value.
        EventLogger.logEvent("Contact", "wifi:" + binding.wifiInput.text, "Message")
        // The bitmap must be in place before startActivity, since the intent carries no image.
        ImageSaver.bitmap = ImageSaver.encode(result)
        val intent = Intent(requireActivity(), QrScannerResultActivity::class.java)
        intent.putExtra("generator", true)
        intent.putExtra("type", "wifi")
        requireActivity().startActivity(intent)
    }

    /**
     * Registered at construction time; a non-null result replaces only wifiInput, and
     * passwordInput keeps its value.
     */
    private val resultContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val result = BartenderBarcodes.resultFromIntent(it.data)
        if (result != null) {
            binding.wifiInput.setText(result)
        }
    }

    companion object {

    }
}
