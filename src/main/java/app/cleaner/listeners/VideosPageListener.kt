package app.cleaner.listeners

import androidx.viewpager.widget.ViewPager
import app.cleaner.fragment.ReceiveVideoFragment
import app.cleaner.fragment.SendVideoFragment
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1

class VideosPageListener(private val activity: CleanerActivity1) : ViewPager.OnPageChangeListener
{
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int){}
    override fun onPageScrollStateChanged(state: Int)
    {
    }

    // Item 0 must be SendVideoFragment and item 1 ReceiveVideoFragment, or the casts throw. Page
    // 1 clears the send adapter; any other page resets the receive selection.
    override fun onPageSelected(position: Int) {

        if (position == 1) {
            (activity.pagerAdapter?.getItem(0) as SendVideoFragment).clearAdapter()
        } else {
            (activity.pagerAdapter?.getItem(1) as ReceiveVideoFragment).resetSelection()
        }
    }
}
