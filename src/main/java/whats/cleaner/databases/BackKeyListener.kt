/*
 * Handles the hardware back key for DatabasesFragment: a back press first leaves checkbox
 * selection mode, and only when that mode is off is it passed on to the activity.
 */
package whats.cleaner.databases

import android.view.KeyEvent
import android.view.View
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1

class BackKeyListener(
    private val fragment: DatabasesFragment
) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            // showCheckboxes is forced non-null here, so the adapter must have it set before any
            // back press reaches this listener.
            if (fragment.adapter.showCheckboxes!!) {
                val activity = fragment.requireActivity() as CleanerActivity1
                activity.selectionBar?.visibility = View.GONE
                fragment.adapter.showCheckboxes = false
                fragment.adapter.notifyDataSetChanged()
            } else {
                fragment.requireActivity().onBackPressed()
            }
            return true
        }
        // Other keys and key-up events are left for the normal handlers.
        return false
    }
}
