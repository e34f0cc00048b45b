/*
 * A singleton whose item-click handler does nothing. It also walks up from a view to find the
 * controller stored under the nav_controller_view_tag tag.
 */
package buffer

import android.view.View
import app.itemlistener.ItemClickListener
import models.AudioItem
import com.miravel.pdf.maker.R
import java.lang.ref.WeakReference
import androidx.navigation.NavController as NavigationController

object NavViewHelper : ItemClickListener {



    override fun onItemClick(audioItem: AudioItem, position: Int) {

    }

    /**
     * Returns the first controller set on `view` or on one of its parents.
     */
    @JvmStatic
    fun findNavController( view: View): NavigationController {
        var nullableView: View? = view
        while (nullableView != null) {
            // The tag may hold the controller directly or through a WeakReference. A cleared
            // reference, or a tag of another type, moves the search on to the parent.
            nullableView.getTag(R.id.nav_controller_view_tag)?.let { tag ->
                if (tag is WeakReference<*>) {
                    (tag.get() as? NavigationController)?.let { controller ->
                        return controller
                    }
                } else if (tag is NavigationController) {
                    return tag
                }
            }

            val parent = nullableView.parent
            // The search ends when a parent is null or not a View, and then the method throws.
            nullableView = parent as? View
        }

        throw IllegalStateException("View $view does not have a NavController set")

    }
}
