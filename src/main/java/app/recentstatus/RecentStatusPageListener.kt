/*
 * Keeps the two status tabs in step when the pager settles on a page. A new page hides the
 * selection bar, empties the activity's file list and records the position, so this block runs
 * once per real change.
 */
package app.recentstatus

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status.RecentStatusActivity1

class RecentStatusPageListener(val activity: RecentStatusActivity1) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        if (position != activity.currentPosition) {
            activity.binding.selectionBar.visibility = View.GONE
            activity.files.clear()
            activity.currentPosition = position
        }
        // This branch runs even when the page is unchanged. Page 1 holds the video tab, so
        // selection is dropped on the photo fragment at index 0; any other page leaves selection
        // mode on the video fragment at index 1.
        if (position == 1) {
            val item=activity.tabAdapter?.getItem(0) as RecentStatusPhotoFragment
            item.clearSelection()
        }else{
            val item=activity.tabAdapter?.getItem(1) as RecentStatusVideoFragment1
            item.exitSelectionMode()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
