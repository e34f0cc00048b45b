package app.cleaner.gifs

import android.view.KeyEvent
import android.view.View
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1

// Custom key event listener
class  BackKeyListener2(private val fragment: SendGifsFragment) : View.OnKeyListener {
    /**
     * Only back on ACTION_DOWN is consumed; other keys and ACTION_UP are left for normal
     * handling.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            // selectionMode is nullable, and the !! throws if it is null. A back press while
            // selecting only leaves selection mode and does not navigate.
            if (fragment.adapter.selectionMode!!) {
                (fragment.requireActivity() as CleanerActivity1).selectionBar?.visibility=View.GONE
                fragment.adapter.selectionMode =false
                fragment.adapter.notifyDataSetChanged()
            } else {
                fragment.requireActivity().onBackPressed()
            }
            return true // Return true to indicate that the event is consumed
        }
        return false
    }

}
