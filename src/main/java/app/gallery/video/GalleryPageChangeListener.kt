/*
 * Keeps a selection on only one of the two gallery pages. Selecting a page clears the selection in
 * the other page's fragment, and a real change of tab also hides the selection bar.
 */
package app.gallery.video

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_gallery.WhatsGalleryFragment1

class GalleryPageChangeListener (val fragment: WhatsGalleryFragment1): ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        if (position == 1) {
            val videoGalleryFragment =
                (fragment.pagerAdapter)!!.getItem(0) as PhotoGalleryFragment
            videoGalleryFragment.exitSelectionMode()
        } else {
            //Get video fragment
            val videoGalleryFragment =
                (fragment.pagerAdapter)!!.getItem(1) as WhatsGalleryVideoFragment
            videoGalleryFragment.clearSelection()
        }
        // tabPosition holds the last selected page, so reselecting the same page keeps the bar.
        // For example, moving from 0 to 1 hides the bar and stores 1.
        if (position != fragment.tabPosition) {
            fragment.binding!!.selectionBar.visibility = View.GONE
            fragment.tabPosition = position
        }
    }
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}
