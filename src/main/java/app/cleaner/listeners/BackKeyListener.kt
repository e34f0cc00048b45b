package app.cleaner.listeners

import android.view.KeyEvent
import android.view.View
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1

class BackKeyListener(private val fragment: RecieveImageFragment) : View.OnKeyListener {
    /**
     * Consumes the back key only; other keys are left for normal handling. Back on key-down leaves
     * selection mode if active, otherwise passes back to the activity.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (fragment.getAdapter().selectionMode!!) {
                    val cleanerActivity = fragment.requireActivity() as CleanerActivity1
                    val selectionBar: View? = cleanerActivity.selectionBar
                    selectionBar?.visibility = View.GONE

                    fragment.getAdapter().clearSelection()
                    fragment.getAdapter().notifyDataSetChanged()

                } else {
                    fragment.requireActivity().onBackPressed()
                }
            }
            return true
        }
        return false
    }
}
