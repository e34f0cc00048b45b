/*
 * Supplies the rate-us layout as a fragment through the same inflateRateUs factory the activity
 * uses. It forces the host window to left-to-right while creating its view.
 */
package com.miravel.pdf.maker.ui_main.settings_fragment.rate_us

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.EmptyMessageFragmentBinding
import ratescreen.RateUsViewModel

class RateUsFragment : Fragment() {


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment; the view model is held only in a local and is not passed to the
        // view.
        val rateUsViewModel = ViewModelProvider(this).get(RateUsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = EmptyMessageFragmentBinding.inflateRateUs(inflater, container)



        // The !! throws when no activity is attached. The direction change applies to the host's
        // whole window, not just this fragment.
        activity!!.window.decorView.layoutDirection =
            View.LAYOUT_DIRECTION_LTR

        return binding.root
    }


}
