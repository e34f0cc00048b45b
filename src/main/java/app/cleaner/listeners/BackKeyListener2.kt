package app.cleaner.listeners

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.listeners.PhotoCleanerAdapter
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1

/**
 * Back first leaves selection mode and hides the selection bar. Only when nothing is being
 * selected does it fall through to the activity's normal back handling.
 */
class BackKeyListener2(
    private val fragment: Fragment,
    private val getAdapter: () -> PhotoCleanerAdapter
) : View.OnKeyListener {
    // Both sent-image grids use this listener; each hands over its own adapter.
    constructor(fragment: SendImageFragment) : this(fragment, fragment::getAdapter)
    constructor(fragment: SentImagesFragment) : this(fragment, { fragment.adapter })

    @SuppressLint("NotifyDataSetChanged")
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            // Check if selection mode is active
            if (getAdapter().selectionMode!!) {
                (fragment.requireActivity() as CleanerActivity1)
                    .selectionBar?.setVisibility(View.GONE)
                // Turn off selection mode
                getAdapter().clearSelection()
                // Update the UI
                getAdapter().notifyDataSetChanged()
            } else {
                // If not in selection mode, allow default back action
                fragment.requireActivity().onBackPressed()
            }
            return true
        }
        // Other keys and key-up events are left for the normal handlers.
        return false
    }
}
