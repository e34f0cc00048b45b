/*
 * Collects twelve contact fields for a business profile, joins them into one text payload, encodes
 * it into an image and opens QrScannerResultActivity to show it. A permission launcher is
 * registered when the fragment is constructed, with a CallbackDispatcher as its result callback,
 * and the generate button is given a ClickDispatcher. submitProfile does the checking and
 * encoding. The encoded image is handed over through the static ImageSaver.bitmap rather than the
 * intent, so it has to be set before the activity starts.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_bussiness_profile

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
import androidx.activity.result.ActivityResultCallback
import app.purchase.timer.CallbackDispatcher
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity
import app.ui.binding.QrBusinessProfileFragmentBinding
import app.cleaner.tabs.ImageSaver
import app.listeners.ClickDispatcher
import app.viewmodel.ProfileViewModel

class Qr_bussiness_Profile_Fragment : Fragment() {
    lateinit var binding: QrBusinessProfileFragmentBinding
    private val callback = CallbackDispatcher(this, 6)
    /**
     * Registering in a property initializer meets the rule that result launchers be registered
     * before the fragment is started; the launcher requests one permission and delivers the
     * granted Boolean to callback.
     */
    private val activityResultLauncher =  registerForActivityResult(ActivityResultContracts.RequestPermission(), callback as ActivityResultCallback<Boolean>)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val profileViewModel =
            ViewModelProvider(this).get(ProfileViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QrBusinessProfileFragmentBinding.inflate(inflater, container)
        val view: View = binding.rootView
        // Button clicks are forwarded to a ClickDispatcher that holds a reference to this
        // fragment.
        binding.generateButton.setOnClickListener(ClickDispatcher(this, 23))

        return view
    }

    companion object {
    }

    /**
     * Requires all twelve fields to be non-empty; TextUtils.isEmpty counts null and zero length as
     * empty, so text made only of spaces still passes.
     */
    fun submitProfile() {

        if (!TextUtils.isEmpty(binding.etPhoneNumber.text) && !TextUtils.isEmpty(binding.etFullName.text)
            && !TextUtils.isEmpty(binding.etEmail.text) && !TextUtils.isEmpty(binding.etOrganization.text)
            && !TextUtils.isEmpty(binding.etWebsite.text) && !TextUtils.isEmpty(binding.etTelephoneWork.text)
            && !TextUtils.isEmpty(binding.etTelephonePrivate.text) && !TextUtils.isEmpty(binding.etStreet.text)
            && !TextUtils.isEmpty(binding.etPostcode.text) && !TextUtils.isEmpty(binding.etCity.text)
            && !TextUtils.isEmpty(binding.etState.text) && !TextUtils.isEmpty(binding.etCountry.text)
        ) {
            val message: String = (StringBuilder()
                .append("phone:")
                .append(binding.etPhoneNumber.text)
                .append(",name:")
                .append(binding.etFullName.text)
                .append(",email:")
                .append(binding.etEmail.text)
                .append(",organization:")
                .append(binding.etOrganization.text)
                .append(",website:")
                .append(binding.etWebsite.text)
                .append(",telephone work:")
                .append(binding.etTelephoneWork.text)
                .append(",telephone private:")
                .append(binding.etTelephonePrivate.text)
                .append(",street:")
                .append(binding.etStreet.text)
                .append(",postcode:")
                .append(binding.etPostcode.text)
                .append(",city:")
                .append(binding.etCity.text)
                .append(",state:")
                .append(binding.etState.text)
                .append(",country:")
                .append(binding.etCountry.text)).toString()
            // The generated code is kept in ImageSaver.bitmap. The intent below carries
            // only the generator flag and the type.
            ImageSaver.bitmap = ImageSaver.encode(message)
            // The type extra is passed spelled exactly as written here, together with generator
            // set to true.
            val intent = Intent(requireActivity(), QrScannerResultActivity::class.java)
            intent.putExtra("generator", true)
            intent.putExtra("type", "bussiness_profile")
            requireActivity().startActivity(intent)
        } else {
            // A single toast covers any empty field and does not say which one is missing.
            Toast.makeText(
                requireActivity(),
                requireContext().getString(R.string.all_fileds_require),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
