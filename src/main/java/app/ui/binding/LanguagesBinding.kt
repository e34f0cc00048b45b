/*
 * Holds the views of activity_languages passed straight to its public constructor, doing no lookup
 * or null check itself, and returns the ConstraintLayout root through the ViewBinding contract
 * with a narrowed return type.
 */
package app.ui.binding

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Views of R.layout.activity_languages, bound by LanguagesActivity.
 */
class LanguagesBinding(
    private val rootView: ConstraintLayout,
    @JvmField val backIcon: ImageView,
    @JvmField val bannerLayout: RelativeLayout,
    @JvmField val doneButton: AppCompatButton,
    @JvmField val languagesRV: RecyclerView,
    @JvmField val noAdLayout: RelativeLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
