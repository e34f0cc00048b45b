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
import q8.f0_2
import java.io.File
import java.util.Collections
import java.util.HashMap
import java.util.Locale

/**
 * One player per page. Each page loads its own file paused, and tapping the overlay button starts
 * playback.
 */
class VideoPagerAdapter(private var context: Context, private var videos: ArrayList<File>, private val andExoPlayerListener: di.a_2
                        ) : PagerAdapter() {
    private var inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * The page root's first child must be the AndExoPlayerView, or the cast fails. D must already
     * be non-null; instantiateItem sets it up.
     */
    override fun destroyItem(container: ViewGroup, `object`: Any) {
        val relativeLayout = `object` as ViewGroup
        val view = relativeLayout.getChildAt(0)
        val andExoPlayerView = view as AndExoPlayerView
        andExoPlayerView.D!!.k0()
        andExoPlayerView.D!!.u()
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
        // "/a/clip.MP4" gives "mp4". A path with no dot gives "unknown" and takes the last branch.
        val iPos = imagePath.lastIndexOf(".")

        val strExt = if (iPos == -1) "unknown" else imagePath.substring(iPos + 1, imagePath.length)
        var objMediaSrc: f0_2? = null
        if (strExt.lowercase(Locale.getDefault()) == "mp4") {
            val objBuilder: f0_2.c_2 = f0_2.c_2()
            objBuilder.d(imagePath)

            // mp4 and mp3 both get "application/mp4" and m3u8 gets "application/x-mpegURL". Any
            // other extension sets no type.
            objBuilder.c = "application/mp4"
            objBuilder.b(mediaToPlay)
            objMediaSrc = objBuilder.a()
        } else if (strExt.lowercase(Locale.getDefault()) == "m3u8") {
            val objBuilder: f0_2.c_2 = f0_2.c_2()
            objBuilder.d(imagePath)

            objBuilder.c = "application/x-mpegURL"
            objBuilder.b(mediaToPlay)
            objMediaSrc = objBuilder.a()
        } else if (strExt.lowercase(Locale.getDefault()) == "mp3") {
            val objBuilder: f0_2.c_2 = f0_2.c_2()
            objBuilder.d(imagePath)

            objBuilder.c = "application/mp4"
            objBuilder.b(mediaToPlay)
            objMediaSrc = objBuilder.a()
        } else {
            val objBuilder: f0_2.c_2 = f0_2.c_2()
            objBuilder.d(imagePath)
            objBuilder.b(mediaToPlay)
            objMediaSrc = objBuilder.a()
        }

        andExoPlayerView.getPlayerView().player = andExoPlayerView.getPlayer()
        andExoPlayerView.D!!.r(andExoPlayerView.F)
        andExoPlayerView.D!!.g0(Collections.singletonList(objMediaSrc))
        andExoPlayerView.D!!.a()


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
