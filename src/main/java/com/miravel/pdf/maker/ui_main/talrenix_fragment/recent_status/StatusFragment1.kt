package com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.recentstatus.ActionClickListener2
import app.ui.binding.StatusFragmentBinding
import com.miravel.pdf.maker.R

/**
 * The status saver as a tab: the WhatsApp/Business menu keeps its choice in "statusSaver"; the
 * tiles open the chosen app's recent statuses and the saved ones.
 */
class StatusFragment1 : Fragment() {

    companion object {
        const val requestCode = 0
    }

    var prefs: SharedPreferences? = null

    /** The chosen app, a title of the WhatsApp/Business menu. */
    var selectedOption = "WhatsApp"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = StatusFragmentBinding.bind(inflater.inflate(R.layout.fragment_status, container, false))
        prefs = requireContext().getSharedPreferences("kotlinsharedpreference", Context.MODE_PRIVATE)
        selectedOption = prefs?.getString("statusSaver", "WhatsApp").toString()
        binding.menuIcon.setOnClickListener(ActionClickListener2(this, 0))
        binding.statusLayout.setOnClickListener {
            startActivity(Intent(requireActivity(), RecentStatusActivity1::class.java).putExtra("whatsappType", selectedOption))
        }
        binding.savedLayout.setOnClickListener {
            startActivity(Intent(requireActivity(), SaveStatusActivity1::class.java))
        }
        return binding.root
    }
}
