/*
 * Handles the back key for a ReceiveGifsFragment. A back press first leaves the adapter's
 * selection mode, hiding the activity's selection bar and redrawing the list. Only when no
 * selection is active is the press passed on to the activity.
 */
package app.cleaner.gifs

import android.view.KeyEvent
import android.view.View
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1

class BackKeyListener(
    val fragment: ReceiveGifsFragment
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            // selectionMode is nullable, and !! throws if it is still null.
            if (fragment.adapter.selectionMode!!) {
                (fragment.requireActivity() as CleanerActivity1).selectionBar?.visibility = View.GONE
                fragment.adapter.selectionMode = false
                fragment.adapter.notifyDataSetChanged()
            } else {
                fragment.requireActivity().onBackPressed()
            }
            // Returning true consumes the key-down in both branches, so the view does not handle
            // it again.
            return true
        }
        // Other keys and key-up events are left for the normal handlers.
        return false
    }
}
