/*
 * Gives SendAudioFragment the same back-key behaviour: a back press first leaves checkbox mode,
 * hiding CleanerActivity1's selection bar and unchecking every audio item, and only when no
 * checkboxes are shown does it call the activity's onBackPressed. Back ACTION_DOWN events are
 * always consumed.
 */
package app.sendaudio

import android.view.KeyEvent
import android.view.View
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendAudioKeyListener(private val fragment: SendAudioFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            // showCheckboxes!! throws if the flag is still null.
            if (fragment.adapter.showCheckboxes!!) {

                (fragment.requireActivity() as CleanerActivity1).selectionBar?.visibility = View.GONE
                fragment.adapter.showCheckboxes = false
                // Unchecking and redrawing run in a coroutine posted to the main thread.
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
        // Other keys are not consumed, so they reach the system and other handlers.
        return false
    }
}
