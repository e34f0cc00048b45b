package app.cleaner.fragment

import android.view.KeyEvent
import android.view.View
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1

class PhotoBackKeyListener(private val fragment: SendVideoFragment) : View.OnKeyListener {


    /**
     * Consumes only back on ACTION_DOWN; other keys are left for normal handling. A back press
     * leaves selection mode first, and only outside selection mode is it forwarded to the activity.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (fragment.adapter.selectionMode) {
                // Throws ClassCastException unless the fragment is hosted by CleanerActivity1.
                val cleanerActivity = fragment.requireActivity() as CleanerActivity1
                cleanerActivity.selectionBar?.visibility = View.GONE
                fragment.adapter.selectionMode = false
                fragment.adapter.notifyDataSetChanged()
            } else {
                fragment.requireActivity().onBackPressed()
            }
            return true
        }
        return false
    }
}
