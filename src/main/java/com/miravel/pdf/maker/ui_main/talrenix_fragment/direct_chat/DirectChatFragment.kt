/*
 * Fragment form of the direct-chat screen. It inflates the same layout, forces left-to-right
 * layout on the host window, and opens a wa.me link built from the selected country code and the
 * typed number. The picker is looked up in the host activity's views rather than in this
 * fragment's binding.
 */
package com.miravel.pdf.maker.ui_main.talrenix_fragment.direct_chat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ui.binding.DirectChatFragmentBinding
import com.miravel.pdf.maker.R
import com.rilixtech.widget.countrycodepicker.CountryCodePicker

class DirectChatFragment : Fragment() {
    private var _binding: DirectChatFragmentBinding? = null
    /**
     * Throws if read before onCreateView sets the backing field.
     */
    private val binding get() = _binding!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DirectChatFragmentBinding.inflate(inflater,container,false)
        val view:View = binding.root
        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding.continueButton.setOnClickListener { onClickContinuePressed() }

        return view
    }

    private fun onClickContinuePressed(){
        // The text is used as typed, so spaces or dashes go into the link unchanged, whereas
        // DirectChatActivity keeps only digits.
        val mobileNumber  = binding.phoneInput.text.toString()
        // If the host activity has no view with this id, ccp is null and the toast is shown.
        val ccp: CountryCodePicker? = (requireActivity().findViewById(R.id.ccp))
        var countryCodeWithPlus = ccp?.selectedCountryCodeWithPlus
        if (!countryCodeWithPlus.isNullOrBlank()) {
            // If countryCodeWithPlus is not null or blank, remove the "+" sign from it
            countryCodeWithPlus = countryCodeWithPlus.replace("+", "")

            val url = "https://wa.me/$countryCodeWithPlus$mobileNumber"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } else {
            // Handle the case where countryCodeWithPlus is null or blank
            Toast.makeText(requireContext(), getString(R.string.please_input_correct_number), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
    }

}
