/*
 * Handles the back key for a voice-notes fragment: it stops any playback, then either leaves
 * checkbox selection mode, hiding the activity's selection bar and unchecking every item, or hands
 * back to the activity.
 */
package app.cleaner

import android.view.KeyEvent
import android.view.View
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class CleanerKeyListener(private val fragment: VoiceNotesFragment) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-down of back acts here; its key-up falls through to false.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event?.action == android.view.KeyEvent.ACTION_DOWN) {
            if (fragment.player.isPlaying) {
                fragment.player.stop()
            }

            // Selection mode takes priority over leaving the screen, so the first back press only
            // exits it.
            if (fragment.adapter.showCheckboxes!!) {
                val activity = fragment.requireActivity() as CleanerActivity1
                activity.selectionBar?.visibility = View.GONE
                fragment.adapter.showCheckboxes = false
                // Clear the selection flag on every item on the main thread, then refresh
                CoroutineScope(Dispatchers.Main.immediate).launch {
                    for (i in 0 until fragment.items.size) {
                        fragment.items[i].checked = false
                    }
                    fragment.adapter.notifyDataSetChanged()
                }
            } else {
                fragment.requireActivity().onBackPressed()
            }
            // Returning true consumes back on both branches.
            return true
        }
        // Every other key is left for normal handling.
        return false
    }
}
