package androidx.fragment.app

import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * The app's own helper that the build filed under this name: gives [view] the drawable [resId]
 * as its background (the blank-message length chips).
 */
object a_2 {
    @JvmStatic
    fun h(fragment: Fragment, resId: Int, view: TextView) {
        view.background = ContextCompat.getDrawable(fragment.requireActivity(), resId)
    }
}
