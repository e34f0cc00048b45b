/*
 * Shows the ResultQRFragment layout and, once its activity is created, gets a ProfileViewModel
 * scoped to this fragment; it keeps no state of its own.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ProfileViewModel
import com.miravel.pdf.maker.databinding.ResultQRFragmentBinding

class ResultQRFragment : Fragment() {

    /**
     * Passes false for attachToParent because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding inflation fails if any required child view is missing
        return ResultQRFragmentBinding.inflate(inflater, container, false).root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel =
            ViewModelProvider(this).get(ProfileViewModel::class.java)
    }

}
