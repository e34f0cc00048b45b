/*
 * Lists the recent statuses of the chosen app and shows them as photo and video tabs. On creation,
 * loadStatuses runs on an IO thread. It fills the two shared companion lists, and only after that
 * does setupViewPager build the tabs that read them. On API 31 and above, the files come from a
 * granted folder tree and are copied into cacheDir. On older versions they come from fixed storage
 * paths. The tabs' adapters report checks into files, which toggles the selection bar, and taps
 * outside selection mode open the viewer or player with the tab's list.
 */
package com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.LinearLayout
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.cleaner.tabs.MediaItem
import app.cleaner.tabs.TabPagerAdapter
import app.clicks3.ClickDispatcher
import app.gallery.video.VideoData
import app.listeners.ImageFilterAdapter
import app.listeners.SelectableMediaAdapter
import app.purchase.timer.AdLayoutListener2
import app.recentstatus.RecentStatusPageListener
import app.recentstatus.RecentStatusPhotoFragment
import app.recentstatus.RecentStatusVideoFragment1
import app.ui.binding.RecentStatusBinding
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.ImageViewerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.videos.VideoPlayerActivity1
import helpers.ActivityHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

/**
 * The recent statuses of WhatsApp or WhatsApp Business ("whatsappType"), photos and videos in two
 * tabs. The .Statuses folders are listed here into mediaItems and fileListVideos, which the tabs
 * show; from Android 11 on through the granted folder, copied into the cache. Selected statuses
 * are saved to Downloads/WhatsScan or shared.
 */
class RecentStatusActivity1 : LocalizationActivity(), ImageFilterAdapter.FilterListener,
    SelectableMediaAdapter.SelectableMediaListener {

    /**
     * These lists are static, so they outlive the activity and are shared with the tab fragments.
     * loadStatuses clears them before refilling, so each new load replaces what the previous one
     * left.
     */
    companion object {
        /** The status photos the photo tab shows. */
        @JvmField
        val mediaItems = ArrayList<MediaItem>()

        /** The status files the video tab takes its .mp4 files from. */
        @JvmField
        val fileListVideos = ArrayList<File>()
    }

    lateinit var binding: RecentStatusBinding

    /** Set by the banner listener once the banner view has been added. */
    @JvmField
    var adAttached = false

    /**
     * This is the same view as binding.selectionBar. showSelection toggles it through binding, not
     * through this field.
     */
    var selectionBar: LinearLayout? = null
    var tabAdapter: TabPagerAdapter? = null
    var currentPosition = 0

    /** The selected statuses. */
    val files = ArrayList<File>()

    /**
     * The value comes from getStringExtra(...).toString(). A missing extra therefore becomes the
     * text "null", which does not contain "BUSINESS WHATSAPP", so the regular WhatsApp folders and
     * key are used.
     */
    private var whatsappType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding = RecentStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityHelper.setup(this)
        selectionBar = binding.selectionBar
        whatsappType = intent.getStringExtra("whatsappType").toString()

        binding.backIcon.setOnClickListener { onBackPressed() }
        binding.noAdsIcon.setOnClickListener(ClickDispatcher(this, 9))
        binding.saveIcon.setOnClickListener(app.listeners.ClickDispatcher(this, 29))
        binding.shareIcon.setOnClickListener(app.promo.ClickHandler(this, 29))

        // The AdView is wrapped in a Ref so that the layout listener and this method hold the same
        // reference.
        val adViewRef = Ref.ObjectRef<AdView>()
        adViewRef.element = AdView(this)
        binding.bannerContainer.viewTreeObserver.addOnGlobalLayoutListener(AdLayoutListener2(this, adViewRef, 7))

        // The tabs read the lists when they are created, so they are filled first.
        binding.loadingView.visibility = View.VISIBLE
        // lifecycleScope resumes on the main thread after withContext returns, so the loading view
        // and the pager are touched there. If the activity is destroyed first, the coroutine is
        // cancelled and the tabs are never built.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { loadStatuses() }
            binding.loadingView.visibility = View.GONE
            setupViewPager()
        }
    }

    /**
     * Both fragments get the same Bundle carrying whatsappType. Photos is added first, so it is
     * page 0 and videos is page 1.
     */
    private fun setupViewPager() {
        val arguments = Bundle()
        arguments.putString("whatsappType", whatsappType)
        val photos: Fragment = RecentStatusPhotoFragment()
        photos.arguments = arguments
        val videos: Fragment = RecentStatusVideoFragment1()
        videos.arguments = arguments
        val adapter = TabPagerAdapter(supportFragmentManager)
        adapter.addFragment(photos, getString(R.string.phots))
        adapter.addFragment(videos, getString(R.string.videos))
        tabAdapter = adapter
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(RecentStatusPageListener(this))
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(binding.viewPager)
    }

    /**
     * Fills mediaItems (.jpg, .jpeg, .png) and fileListVideos (.mp4) from the app's .Statuses
     * folders.
     */
    private fun loadStatuses() {
        // Clearing first keeps a repeated load from appending the same statuses a second time.
        mediaItems.clear()
        fileListVideos.clear()
        // The match ignores case. For example, "Business WhatsApp" matches, while "WhatsApp"
        // selects the regular app.
        val business = whatsappType.contains("BUSINESS WHATSAPP", true)
        val statuses = ArrayList<File>()
        // API 31 and above read through a granted document tree, since these folders are listed
        // only that way here. API 30 and below list the file paths directly.
        if (Build.VERSION.SDK_INT > 30) {
            val key = if (business) "Whatsapp Business Uri" else "Whatsapp Status Uri"
            // With no stored tree, the empty default skips the branch, statuses stays empty and
            // both tabs show nothing.
            val treeUri = getSharedPreferences("kotlinsharedpreference", Context.MODE_PRIVATE).getString(key, "")
            if (!treeUri.isNullOrEmpty()) {
                // fromTreeUri or listFiles may yield null, and the safe calls then leave statuses
                // empty. Directories and entries without a name are skipped.
                DocumentFile.fromTreeUri(this, Uri.parse(treeUri))?.listFiles()?.forEach {
                    if (it.isFile && it.name != null) {
                        // The cached copy stands in for the document, so the tabs and the viewers
                        // get ordinary File paths.
                        val copy = copyToCache(it.uri, it.name!!)
                        // copyToCache returns the File even when copying failed, having deleted
                        // it. exists() is what keeps failed copies out.
                        if (copy.exists()) statuses.add(copy)
                    }
                }
            }
        } else {
            val root = Environment.getExternalStorageDirectory().absolutePath
            // Both the older top-level folder and the Android/media folder are listed, and their
            // entries are concatenated.
            val folders = if (business) listOf(
                "$root/WhatsApp Business/Media/.Statuses/",
                "$root/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/"
            ) else listOf(
                "$root/WhatsApp/Media/.Statuses/",
                "$root/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/"
            )
            // listFiles returns null for a missing or unreadable folder, so that folder adds
            // nothing.
            for (folder in folders) File(folder).listFiles()?.let { statuses.addAll(it) }
        }
        for (file in statuses) {
            // The name is lowercased so that, for example, "IMG.JPG" and "img.jpg" both count as
            // photos.
            val name = file.name.lowercase()
            // Any other extension, including hidden marker files, goes to neither list.
            if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                mediaItems.add(MediaItem(file, false))
            } else if (name.endsWith(".mp4")) {
                fileListVideos.add(file)
            }
        }
    }

    /**
     * The copy is named after the document, so a later status with the same name overwrites the
     * earlier copy in cacheDir.
     */
    private fun copyToCache(uri: Uri, name: String): File {
        val file = File(cacheDir, name)
        try {
            // copied is null when openInputStream returned null. In that case the empty file that
            // FileOutputStream created is deleted.
            val copied = FileOutputStream(file).use { output ->
                contentResolver.openInputStream(uri)?.use { input -> input.copyTo(output) }
            }
            if (copied == null) file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
        }
        return file
    }

    private fun showSelection() {
        binding.selectionBar.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * files is a plain list. remove drops one equal entry, and File equality compares paths, so a
     * path rebuilt from a String still matches.
     */
    override fun onFileChecked(file: File, isChecked: Boolean) {
        if (isChecked) files.add(file) else files.remove(file)
        showSelection()
    }

    override fun onFileChecked(path: String, isChecked: Boolean) {
        onFileChecked(File(path), isChecked)
    }

    /** A tap outside selection mode opens the photo tab's list at the tapped position. */
    override fun onSelectionChanged2(position: Int, items: List<MediaItem>) {
        // The list is sent as an ArrayList<File> extra so that the viewer can page through every
        // photo from the tapped index. "from" tells it the list came from statuses.
        startActivity(
            Intent(this, ImageViewerActivity1::class.java).putExtra("position", position)
                .putExtra("data", ArrayList(items.map { it.file })).putExtra("from", "status")
        )
    }

    /** A tap outside selection mode plays the video tab's list from the tapped position. */
    override fun onSelectionChanged(position: Int, items: List<VideoData>) {
        // Each VideoData path is turned back into a File for the player, and the tapped position
        // is kept as the start index.
        startActivity(
            Intent(this, VideoPlayerActivity1::class.java).putExtra("position", position)
                .putExtra("data", ArrayList(items.map { File(it.path) })).putExtra("from", "status")
        )
    }
}
