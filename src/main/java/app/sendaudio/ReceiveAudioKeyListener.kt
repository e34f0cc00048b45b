/*
 * Handles the back key on the receive-audio list: while checkboxes are showing, a back press hides
 * the host's selection bar, unchecks every item and redraws the list. Otherwise it passes the
 * press to the activity. Only ACTION_DOWN of back is consumed.
 */
package app.sendaudio

import android.view.KeyEvent
import android.view.View
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReceiveAudioKeyListener(private val fragment: ReceiveAudioFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            // showCheckboxes!! throws if the adapter has not yet set this flag.
            if (fragment.adapter.showCheckboxes!!) {

                (fragment.requireActivity() as CleanerActivity1).selectionBar?.visibility = View.GONE
                fragment.adapter.showCheckboxes = false
                // The flags are cleared and the list redrawn in a main-thread coroutine that is
                // posted after this handler returns.
                CoroutineScope(Dispatchers.Main).launch{
                    for (i in 0 until fragment.audioFiles.size) {
                        fragment.audioFiles[i].checked = false
                    }
                    fragment.adapter.notifyDataSetChanged()
                }
            } else {

                fragment.requireActivity().onBackPressed()
            }
            return true
        }
        // Returning false here lets every non-back key that reaches the root view pass on.
        return false
    }

}
