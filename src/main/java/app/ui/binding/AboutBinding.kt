/*
 * Inflates activity_about without attaching it and looks up the back icon and the version line
 * through a local find helper. find throws NullPointerException with the resource name of any id
 * it cannot find. The root must be a LinearLayout, and as a ViewBinding the class exposes that
 * root through getRoot.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.miravel.pdf.maker.R

/**
 * Views of R.layout.activity_about: the back icon and the app version line.
 */
class AboutBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val backIcon: ImageView,
    @JvmField val versionText: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): AboutBinding {
            val view = inflater.inflate(R.layout.activity_about, parent, false)
            // T is inferred from the constructor parameter at each call, so a view of another
            // class fails with ClassCastException when it is passed in.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments are evaluated left to right, so about_back_icon is checked before
            // about_version.
            return AboutBinding(view as LinearLayout, find(R.id.about_back_icon), find(R.id.about_version))
        }
    }
}
