package app.cleaner.listeners

import androidx.viewpager.widget.ViewPager
import app.cleaner.documents.ReceiveDocumentFragment
import app.cleaner.documents.SendDocumentFragment
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1

class DocumentsPageListener(private val activity: CleanerActivity1) : ViewPager.OnPageChangeListener
{
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int){}
    override fun onPageScrollStateChanged(state: Int)
    {
    }

    // Item 0 must be SendDocumentFragment and item 1 ReceiveDocumentFragment, or the casts
    // throw. Page 1 refreshes the send list; any other page resets the receive selection.
    override fun onPageSelected(position: Int) {

        if (position == 1) {
            (activity.pagerAdapter?.getItem(0) as SendDocumentFragment).refreshAdapter()
        } else {
            (activity.pagerAdapter?.getItem(1) as ReceiveDocumentFragment).resetSelection()
        }
    }
}
