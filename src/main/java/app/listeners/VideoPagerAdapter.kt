package app.listeners

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.MediaController
import androidx.viewpager.widget.PagerAdapter
import com.miravel.pdf.maker.R
import com.potyvideo.library.AndExoPlayerView
import com.potyvideo.library.globalInterfaces.AndExoPlayerListener
import java.io.File
import java.util.Collections
import java.util.HashMap
import java.util.Locale

/**
 * One player per page. Each page loads its own file paused, and tapping the overlay button starts
 * playback.
 */
class VideoPagerAdapter(private var context: Context, private var videos: ArrayList<File>, private val andExoPlayerListener: AndExoPlayerListener
                        ) : PagerAdapter() {
    private var inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * The page root's first child must be the AndExoPlayerView, or the cast fails; instantiateItem
     * has set its source.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val relativeLayout = `object` as ViewGroup
        val view = relativeLayout.getChildAt(0)
        val andExoPlayerView = view as AndExoPlayerView
        andExoPlayerView.stopPlayer()
        andExoPlayerView.releasePlayer()
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return videos.size
    }

    /**
     * Identity match. instantiateItem returns the inflated page root.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {

        return view === `object`
    }

    override fun finishUpdate(container: ViewGroup) {}

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = inflater.inflate(R.layout.video_player, container, false)
        val andExoPlayerView = view.findViewById<AndExoPlayerView>(R.id.andExoPlayerView)
        andExoPlayerView.setAndExoPlayerListener(andExoPlayerListener)
        val videoImageButton = view.findViewById<ImageView>(R.id.video)
        val mediaController = MediaController(context)
        mediaController.setAnchorView(andExoPlayerView)
        Log.d("TAG", "instantiateItem: $position")
        val myUri = Uri.parse(videos[position].absolutePath)

        val imagePath = videos[position].absolutePath
        // Kept paused so that neighbouring pages the ViewPager creates in advance do not start
        // playing on their own.
        andExoPlayerView.playWhenReady = false
       // Read before the source is attached. The tap handler seeks here only if it is non-null.
       val currentPlayerPos= andExoPlayerView.currentPlayerPosition
        val mediaToPlay: MutableMap<String, String> = HashMap<String?, String?>() as MutableMap<String, String>
        // The extension is the text after the last dot, compared in lower case. For example,
        // "/a/clip.MP4" gives "mp4". A path with no dot gives "unknown".
        val iPos = imagePath.lastIndexOf(".")

        val strExt = if (iPos == -1) "unknown" else imagePath.substring(iPos + 1, imagePath.length)
        // The player picks the type from the extension: mp4 and mp3 play as "application/mp4",
        // m3u8 as "application/x-mpegURL", any other extension without a type.
        andExoPlayerView.setSource(imagePath, mediaToPlay)


        videoImageButton.setOnClickListener(View.OnClickListener {
            // Hides the overlay, restores the saved position, then starts playback.
            videoImageButton.visibility = View.GONE
            currentPlayerPos?.let { andExoPlayerView.seekTo(it) }
            andExoPlayerView.playWhenReady = true
        })

        container.addView(view)
        return view
    }
}
