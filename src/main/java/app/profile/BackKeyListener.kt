/*
 * Handles the back key for the profile photo grid: while the adapter is in selection mode, a press
 * hides the activity's selection bar and clears the selection; otherwise it goes to the activity.
 */
package app.profile

import android.view.KeyEvent
import android.view.View
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1

internal class BackKeyListener(private val fragment: ProfilePhotosFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            if (fragment.adapter.selectionMode!!) {
                val cleanerActivity1 = fragment.requireActivity() as CleanerActivity1
                cleanerActivity1.selectionBar?.visibility = View.GONE
                fragment.adapter.clearSelection()
                fragment.adapter.notifyDataSetChanged()
            } else {
                fragment.requireActivity().onBackPressed()
            }
        }
        // Returns true for every key, so key events stop at this view.
        return true
    }
}
