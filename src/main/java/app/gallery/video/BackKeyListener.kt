/*
 * Handles the back key for a video gallery fragment. While the fragment's adapter is in selection
 * mode, a back press hides the activity's download layout and leaves selection mode; otherwise the
 * press goes to the activity's onBackPressed.
 */
package app.gallery.video

import android.view.KeyEvent
import android.view.View
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_gallery.WhatsGalleryActivity1

class BackKeyListener(val fragment: WhatsGalleryVideoFragment) : View.OnKeyListener {

    override
    fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
            // Acting only on ACTION_DOWN keeps a single press from running this twice, since the
            // matching ACTION_UP also reaches this listener.
            if (event.action == KeyEvent.ACTION_DOWN) {
                when {
                    fragment.adapter?.selectionMode!! -> {
                        (fragment.requireActivity() as WhatsGalleryActivity1).downloadLayout?.visibility =
                            View.GONE
                        val adapter = fragment.adapter
                        adapter?.selectionMode = false
                        adapter?.notifyDataSetChanged()
                    }
                    else -> {
                        fragment.requireActivity().onBackPressed()
                    }
                }
            }
        }
        // Returns true only for back key events, so other keys reach other handlers.
        return keyCode == KeyEvent.KEYCODE_BACK && event != null
    }

}
