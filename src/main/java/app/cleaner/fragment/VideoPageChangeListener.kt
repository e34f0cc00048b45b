/*
 * Keeps VideoPlayerActivity1.currentPosition equal to the ViewPager's selected page and ignores
 * all scroll events.
 */
package app.cleaner.fragment

import androidx.viewpager.widget.ViewPager
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.videos.VideoPlayerActivity1

class VideoPageChangeListener(private val activity: VideoPlayerActivity1): ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {}

    /**
     * The position is the zero-based page index.
     */
    override fun onPageSelected(position: Int) {
        activity.currentPosition = position
    }
}
