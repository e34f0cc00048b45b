/*
 * Holds the home screen's root LinearLayout, the FrameLayout that tab fragments are replaced into,
 * and the bottom navigation. inflate builds the view with no parent and hands it to bind, which
 * can also wrap a view inflated elsewhere.
 */
package com.miravel.pdf.maker.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miravel.pdf.maker.R

/**
 * Views of R.layout.activity_home: the tab container and the bottom navigation.
 */
class ActivityHomeBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val navHostFragmentActivityHome: FrameLayout,
    @JvmField val navView: BottomNavigationView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityHomeBinding =
            bind(inflater.inflate(R.layout.activity_home, null, false))

        @JvmStatic
        fun bind(view: View): ActivityHomeBinding {
            // Searches only the root's descendants and throws with the resource name when an id is
            // absent, so a binding is never built with a missing view.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ActivityHomeBinding(
                view as LinearLayout,
                find(R.id.nav_host_fragment_activity_home),
                find(R.id.nav_view),
            )
        }
    }
}
