package app.cleaner.listeners

import androidx.viewpager.widget.ViewPager
import app.cleaner.gifs.ReceiveGifsFragment
import app.cleaner.gifs.SendGifsFragment
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1

class GifsPageListener(private val activity: CleanerActivity1) : ViewPager.OnPageChangeListener
{
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int){}
    override fun onPageScrollStateChanged(state: Int)
    {
    }

    // Item 0 must be SendGifsFragment and item 1 ReceiveGifsFragment, or the casts throw. Page 1
    // refreshes the send list; any other page clears the receive adapter.
    override fun onPageSelected(position: Int) {

        if (position == 1) {
            (activity.pagerAdapter?.getItem(0) as SendGifsFragment).refreshAdapter()
        } else {
            (activity.pagerAdapter?.getItem(1) as ReceiveGifsFragment).clearAdapter()
        }
    }
}
