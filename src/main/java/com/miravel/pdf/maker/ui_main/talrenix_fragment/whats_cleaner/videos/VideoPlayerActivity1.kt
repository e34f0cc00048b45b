/*
 * Plays a list of video files in a ViewPager, opening at the passed position, and tells the caller
 * on back press whether any were deleted. onCreate reads the stored gallery type and inflates the
 * binding. It then empties the shared MyCustomApplication.pendingItems, reads the position, data
 * and from extras, picks the download or delete icon by origin, and attaches VideoPagerAdapter and
 * VideoPageChangeListener. onBackPressed reads pendingItems to pick RESULT_OK or RESULT_CANCELED,
 * and WhatsGalleryActivity1.onActivityResult uses that result to prune its list. The player
 * callbacks only log.
 */
package com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.videos

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import app.ui.binding.VideoPlayerBinding
import app.clicks3.ClickDispatcher
import app.clicks.ClickHandler
import app.recentstatus.ActionClickListener
import app.recentstatus.ActionClickListener2
import app.listeners.VideoPagerAdapter
import app.cleaner.fragment.VideoPageChangeListener
import com.potyvideo.library.globalInterfaces.AndExoPlayerListener
import helpers.ActivityHelper
import java.io.File

class VideoPlayerActivity1 : LocalizationActivity(),AndExoPlayerListener {
    private var prefs: SharedPreferences? = null
    companion object {
        const val defaultPosition = 0
    }

    private lateinit var binding: VideoPlayerBinding
    @JvmField
    var currentPosition: Int = 0

    var from:String = ""
    private lateinit var viewPager: ViewPager
    @JvmField
    var files: ArrayList<File> = ArrayList()
    @JvmField
    var galleryType = "WHATSAPP"
    private val prefsName = "kotlinsharedpreference"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout set here is replaced a few steps below by the binding's root, which all later
        // view lookups use.
        setContentView(R.layout.activity_video_player)
        ActivityHelper.setup(this)
        prefs = this.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR //makes xml layout ltr
        galleryType = prefs?.getString("whatsgallery", "WhatsApp").toString()

        // Any exception in this block is caught and ignored, so setup stops at the failing step
        // and the activity stays open.
        try {
            binding = VideoPlayerBinding.inflateVideoPlayer(layoutInflater)
            setContentView(binding.root)
            // Bind views
            viewPager = binding.root.findViewById(R.id.videos_viewer_pager)

            // Emptied on entry so that only items queued during this session decide the result
            // returned by onBackPressed.
            MyCustomApplication.pendingItems.clear()

            // Initial position + list
            val position = intent.getIntExtra("position", defaultPosition)
            files = intent.getSerializableExtra("data") as ArrayList<File>
            from = this.intent.getStringExtra("from").toString()
            currentPosition = position

            // The origins "gallery", "cleaner" and "saveStatus" (any case) show the delete icon.
            // Any other value, including "null" from a missing extra, shows download;
            // WhatsGalleryActivity1 passes "gallery", so the delete icon appears.
            if (!from.equals("gallery", true) && !from.equals("cleaner", true) && !from.equals("saveStatus", true)) {
                binding.downloadIcon.isVisible = true
            } else {
                binding.deleteIcon.isVisible = true
            }

            // Show title if from cleaner
            if (from == "cleaner") {
                binding.title.text = "Cleaner video"
            }

            // ViewPager Adapter
            val videoAdapter = VideoPagerAdapter(
                this,
                files,
                this
            )
            viewPager.adapter = videoAdapter
            viewPager.currentItem = position

            if (viewPager != null) {
                viewPager.addOnPageChangeListener(VideoPageChangeListener( this))
            }

            // Click actions
            setupClickListeners()

        } catch (_: Exception) {
        }
    }


    private fun setupClickListeners() {
        binding.backIcon.setOnClickListener(ActionClickListener(this,2))
        binding.deleteIcon.setOnClickListener(ClickDispatcher(this,10))
        binding.downloadIcon.setOnClickListener(ClickHandler(this,12))
        binding.shareIcon.setOnClickListener(ActionClickListener2(this,1))
    }

    override fun onBackPressed() {
        val data = Intent()
        // setResult comes before finish() in both branches so the caller receives
        // isAnyItemDeleted. Only a non-empty pendingItems yields RESULT_OK, the one code the
        // gallery acts on.
        if (!MyCustomApplication.pendingItems.isNullOrEmpty()) {
            data.putExtra("isAnyItemDeleted", true)
            setResult(RESULT_OK,data)
            finish()
        }  else {
            data.putExtra("isAnyItemDeleted", false)
            setResult(RESULT_CANCELED,data)
            finish()
        }
    }
    /**
     * All five player callbacks only write a debug log under "TAG" and change no state.
     */
    override fun onExoPlayerError() {
        Log.d("TAG", "onExoPlayerError: ")
    }

    override fun onExoBuffering() {
        Log.d("TAG", "onExoBuffering: ")
    }

    override fun onExoEnded() {
        Log.d("TAG", "onExoEnded: ")
    }
    override fun onExoIdle() {
        Log.d("TAG", "onExoIdle: ")
    }
    override fun onExoReady() {
        Log.d("TAG", "onExoReady: ")
    }


}
