/*
 * Sends back-key presses to the fragment's activity on key-down only; returning true consumes
 * every key the view receives.
 */
package app.duplicates

import android.view.KeyEvent
import android.view.View

class BackKeyListener(private val fragment: DuplicateDocumentsFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            fragment.requireActivity().onBackPressed()
        }
        return true
    }
}
