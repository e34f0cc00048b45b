/*
 * Handles the back key for the photo gallery fragment. While the adapter is in selection mode,
 * back leaves selection mode and hides the download layout instead of leaving the screen.
 */
package app.gallery.video

import android.view.KeyEvent
import android.view.View
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_gallery.WhatsGalleryActivity1

class GalleryKeyListener(val fragment: PhotoGalleryFragment): View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                val adapter = fragment.adapter
                // selectionMode is read through !!, so a null adapter throws here. Only
                // ACTION_DOWN does anything, while the matching ACTION_UP is still consumed by the
                // return.
                if (adapter?.selectionMode!!) {
                    val activity =
                        fragment.requireActivity() as WhatsGalleryActivity1
                    activity.downloadLayout?.visibility = View.GONE
                    adapter?.selectionMode = false
                    adapter?.notifyDataSetChanged()
                } else {
                    fragment.requireActivity().onBackPressed()
                }
            }
        }
        // This returns true only for back, so other keys reach the activity and window.
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
