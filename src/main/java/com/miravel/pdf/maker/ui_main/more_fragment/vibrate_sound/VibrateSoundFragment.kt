/*
 * Shows the same alarm and beep switches inside a fragment, loading their state from shared
 * preferences and saving changes through the fragment toggle listeners. It uses the same binding
 * and preference keys as VibrateSoundActivity but has no ad or billing logic.
 */
package com.miravel.pdf.maker.ui_main.more_fragment.vibrate_sound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import viewmodel.VibrateSoundViewModel
import app.ui.binding.SaveStatusBinding
import preferences.ViewFinder

class VibrateSoundFragment : Fragment() {

    /**
     * Set in onCreateView and not cleared in this class; every !! access assumes the view was
     * created.
     */
    var binding: SaveStatusBinding? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(this).get(VibrateSoundViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = SaveStatusBinding.inflate(inflater, container)
        val rootView = binding!!.root

        // activity!! throws if the fragment is not attached when the view is built.
        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        // A missing key defaults to true, so both switches start on; a stored false leaves the
        // layout's state unchanged.
        if (ViewFinder.prefs!!.getBoolean("IS_ALARM_ENABLED", true)) {
            binding!!.alarmSwitch.isChecked = true
        }
        if (ViewFinder.prefs!!.getBoolean("IS_BEEP_ENABLED", true)) {
            binding!!.beepSwitch.isChecked = true
        }

        // Attached after the initial checks so that restoring state does not write back to
        // preferences.
        binding!!.beepSwitch.setOnCheckedChangeListener(FragmentBeepToggleListener())
        binding!!.alarmSwitch.setOnCheckedChangeListener(FragmentAlarmToggleListener())
        return rootView
    }

}
