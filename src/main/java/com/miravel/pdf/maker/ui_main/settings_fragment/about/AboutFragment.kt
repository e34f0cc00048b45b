/*
 * Supplies the About layout as a fragment. While creating its view, it forces the host activity's
 * whole window to left-to-right.
 */
package com.miravel.pdf.maker.ui_main.settings_fragment.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.AboutBinding
import aboutscreen.AboutViewModel

class AboutFragment : Fragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment through ViewModelProvider(this); the result is kept only in a
        // local.
        val aboutViewModel = ViewModelProvider(this).get(AboutViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AboutBinding.inflate(inflater, container)



        // activity!! throws if the fragment is not attached at this point. The direction change
        // affects the entire host window.
        activity!!.window.decorView.layoutDirection =
            View.LAYOUT_DIRECTION_LTR

        return binding.root
    }
}
