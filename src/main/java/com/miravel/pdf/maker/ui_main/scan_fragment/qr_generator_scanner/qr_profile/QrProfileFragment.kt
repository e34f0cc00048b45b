/*
 * Reads phone, full name and email from three fields. Only when all three are filled does it join
 * them into one labelled string, store ImageSaver.encode's result in the shared ImageSaver.bitmap
 * and open QrScannerResultActivity with generator=true and type="profile". It follows the same
 * path as the link screen, except for the input fields, the payload format and that nothing is
 * sent to an event logger. The permission-result registration happens at construction, and the
 * binding exists only after onCreateView.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_profile

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.activity.result.contract.ActivityResultContracts
import app.cleaner.tabs.ImageSaver
import app.promo.ActionClickListener
import app.ui.binding.QrProfileBinding
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity
import menu.PopupMenuHandler
import app.viewmodel.ProfileViewModel

class QrProfileFragment : Fragment() {


    companion object {
        const val unset = 0
    }


    /**
     * Assigned in onCreateView. generateProfileQr reads all three inputs from it, so that method
     * must not run before the view is created.
     */
    private lateinit var binding: QrProfileBinding

    init {
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PopupMenuHandler(this,6))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = QrProfileBinding.inflate(inflater, container)
        binding.apply {
            generateButton.setOnClickListener(ActionClickListener(this@QrProfileFragment,29))
        }
        return binding.root
    }
    fun generateProfileQr(){
        // The checks run left to right and stop at the first empty field. Any single empty field
        // shows the required-fields toast, and nothing is encoded or launched.
        if (TextUtils.isEmpty(binding.phoneInput.text)||TextUtils.isEmpty(binding!!.fullNameInput.text)||TextUtils.isEmpty(binding.emailInput.text)) {
            Toast.makeText(
                requireActivity(),
                requireContext().getString(R.string.all_fileds_require),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Phone 5, name Ann and email x give "phone:5,name:Ann,email:x". Each field value is
            // inserted exactly as typed.
            var a = "phone:" + binding!!.phoneInput.text.toString() + ",name:" + binding!!.fullNameInput.text.toString() + ",email:" + binding.emailInput.text.toString()
            // The result is written to the shared ImageSaver.bitmap field before the result
            // activity is launched. A later generation replaces it.
            ImageSaver.bitmap = ImageSaver.encode(a)
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    QrScannerResultActivity::class.java
                ).apply {
                putExtra("generator", true)
                 putExtra("type","profile")
                }
            )
        }

    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val viewModel =
            ViewModelProvider(this).get(ProfileViewModel::class.java)
    }
}
