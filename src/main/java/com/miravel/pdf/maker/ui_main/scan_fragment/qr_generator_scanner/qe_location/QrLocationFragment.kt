/*
 * A fragment for the location QR generator. It inflates its binding in onCreateView and wires only
 * the generate button. In onActivityCreated it obtains a ViewModel scoped to this fragment.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qe_location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.QrLocationFragmentBinding
import app.listeners.ClickDispatcher
import app.viewmodel.placeholder.PlaceholderViewModel

class QrLocationFragment : Fragment() {

    companion object {
        const val REQUEST_CODE_QR_LOCATION = 0
    }

    /**
     * Assigned in onCreateView, so it can be read only once the view has been created.
     */
    lateinit var binding: QrLocationFragmentBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProvider(this) scopes the instance to this fragment, so the same one is
        // returned across configuration changes.
        val viewModel = ViewModelProvider(this).get(PlaceholderViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = QrLocationFragmentBinding.inflate(inflater, container)
        val view = binding.root

        // The listener receives the fragment itself rather than its activity.
        binding.generateButton.setOnClickListener(
            ClickDispatcher(  this, 22)
        )

        return view
    }




}
