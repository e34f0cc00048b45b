package app.cleaner.fragment

import android.view.KeyEvent
import android.view.View
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1

class VideoBackKeyListener(private val fragment: ReceiveVideoFragment) : View.OnKeyListener {

    /**
     * Returns true only for back on ACTION_DOWN; other keys reach their normal handlers. Back
     * first leaves selection mode if active, otherwise it passes to the activity.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (fragment.adapter.selectionMode) {
                // The host must be CleanerActivity1, or this cast throws.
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
