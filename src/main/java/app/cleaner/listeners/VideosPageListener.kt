package app.cleaner.listeners

import androidx.viewpager.widget.ViewPager
import app.cleaner.videos.RecieveVideoFragment1
import app.cleaner.videos.SendVideoFragment1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1

class VideosPageListener(private val activity: CleanerActivity1) : ViewPager.OnPageChangeListener
{
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int){}
    override fun onPageScrollStateChanged(state: Int)
    {
    }

    // Item 0 must be SendVideoFragment1 and item 1 RecieveVideoFragment1, or the casts throw. Page
    // 1 clears the send adapter; any other page resets the receive selection.
    override fun onPageSelected(position: Int) {

        if (position == 1) {
            (activity.pagerAdapter?.getItem(0) as SendVideoFragment1).clearAdapter()
        } else {
            (activity.pagerAdapter?.getItem(1) as RecieveVideoFragment1).resetSelection()
        }
    }
}
