/*
 * Takes a link from a text field. If the field is not empty, it prefixes the text with "link:",
 * logs it through EventLogger, stores ImageSaver.encode's result in the shared ImageSaver.bitmap
 * and opens QrScannerResultActivity with the extras generator=true and type="link". The binding is
 * created in onCreateView, so generateLinkQr depends on the view existing first. The
 * permission-result registration runs when the fragment is constructed, and onActivityCreated gets
 * a ProfileViewModel scoped to this fragment.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_link

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.cleaner.tabs.ImageSaver
import app.listeners.ClickDispatcher
import app.purchase.timer.CallbackDispatcher
import app.ui.binding.QrLinkFragmentBinding
import app.viewmodel.ProfileViewModel
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity
import logging.EventLogger

class QrLinkFragment : Fragment(){

    companion object {
        const val unset = 0
    }


    /**
     * Set only in onCreateView. Reading it earlier, such as by calling generateLinkQr before the
     * view exists, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: QrLinkFragmentBinding

    init {
        // Registered in the initializer because AndroidX accepts result registrations only if they
        // are made before the fragment is created.
        registerForActivityResult(ActivityResultContracts.RequestPermission(), CallbackDispatcher(this,7) as ActivityResultCallback<Boolean>)
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = QrLinkFragmentBinding.inflate(inflater, container)
        binding.apply {
            generateButton.setOnClickListener(ClickDispatcher(this@QrLinkFragment,25))
        }
        return binding.root
    }

    fun generateLinkQr() {
        // TextUtils.isEmpty is true for null or zero-length text, so a blank field shows the toast
        // and nothing is encoded or started.
        if (TextUtils.isEmpty(binding.linkInput.text)){
            Toast.makeText(
                requireActivity(),
                requireContext().getString(R.string.all_fileds_require),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Input abc gives "link:abc", and that same string is both logged and encoded.
            var x = "link:" + binding.linkInput.text.toString()
                EventLogger.logEvent("Contact",x,"Message")
                // The generated result goes into the shared ImageSaver.bitmap field before the
                // activity starts. Each new generation overwrites it.
                ImageSaver.bitmap = ImageSaver.encode(x)
                 requireActivity().startActivity(Intent(requireActivity(), QrScannerResultActivity::class.java).apply {
                     putExtra(
                         "generator",
                         true
                     )
                     putExtra("type","link")
                 })
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)

    }

}
