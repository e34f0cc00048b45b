/*
 * Handles the back key on the video tab's root view. While the adapter is in selection mode, a
 * press hides the activity's selection bar, turns selection off and redraws the list. Outside
 * selection mode, the press goes back to the activity.
 */
package app.recentstatus

import android.view.KeyEvent
import android.view.View
import com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status.RecentStatusActivity1

class VideoBackKeyListener(val fragment: RecentStatusVideoFragment1) : View.OnKeyListener {
    override fun onKey(p0: View?, keyCode: Int, p2: KeyEvent?): Boolean {
        // Acting on ACTION_DOWN alone keeps the matching ACTION_UP from repeating the action.
        if (keyCode == KeyEvent.KEYCODE_BACK && p2?.action == KeyEvent.ACTION_DOWN) {
            if (fragment.adapter!!.selectionMode) {
                (fragment.requireActivity() as RecentStatusActivity1).selectionBar?.visibility =
                    View.GONE
                fragment.adapter?.selectionMode = false
                fragment.adapter?.notifyDataSetChanged()
            } else {
                fragment.requireActivity().onBackPressed()
            }
        }
        // Returns true only for the back key, so other keys are passed on from this view.
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
