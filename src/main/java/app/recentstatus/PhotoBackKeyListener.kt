/*
 * Handles the back key on the photo grid's root view. A press while the adapter is in selection
 * mode hides the activity's selection bar, leaves selection mode and redraws the grid. Otherwise
 * the activity handles the press as a normal back.
 */
package app.recentstatus

import android.view.KeyEvent
import android.view.View
import com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status.RecentStatusActivity1

class PhotoBackKeyListener(private val fragment: RecentStatusPhotoFragment) : View.OnKeyListener {
    override fun onKey(p0: View?, keyCode: Int, p2: KeyEvent?): Boolean {
        // Only ACTION_DOWN is acted on, so one press does not fire twice.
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
        // Only the back key is reported as consumed; other keys pass on.
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
