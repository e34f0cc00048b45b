/*
 * Shows the statuses saved earlier, as a photo tab and a video tab built directly in onCreate. The
 * tabs report each check through onFileChecked into selectedFiles, and the selection bar is
 * visible exactly while that list is non-empty. Changing tabs clears the list and tells the tab
 * that was left to end its selection. The photo tab exits selection mode and the video tab
 * refreshes its adapter. A tap on a video outside selection mode opens the player on the list.
 */
package com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.cleaner.tabs.TabPagerAdapter
import app.databinding.SaveStatusBinding
import app.gallery.video.VideoData
import app.listeners.MediaGalleryAdapter
import app.purchase.timer.AdLayoutListener2
import app.recentstatus.SaveStatusPhotoFragment1
import app.recentstatus.SaveStatusVideoFragment
import app.recentstatus.StatusClickListener
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.videos.VideoPlayerActivity1
import helpers.ActivityHelper
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The statuses saved to Downloads/WhatsScan, photos and videos in two tabs. Selected ones are
 * shared.
 */
class SaveStatusActivity1 : LocalizationActivity(), MediaGalleryAdapter.MediaListener {

    /**
     * This list is static, so it is shared with the video tab and outlives this activity.
     */
    companion object {
        /** The saved status videos the video tab has listed. */
        @JvmField
        val s = ArrayList<File>()
    }

    lateinit var binding: SaveStatusBinding

    /** Set by the banner listener once the banner view has been added. */
    @JvmField
    var adAttached = false

    /** The selected statuses. */
    val selectedFiles = ArrayList<File>()
    /**
     * This is the index of the tab whose selection is live. onPageSelected compares it with the
     * new page to know which tab to reset.
     */
    var currentTab = 0
    var tabAdapter: TabPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding = SaveStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityHelper.setup(this)

        binding.backIcon.setOnClickListener { onBackPressed() }
        binding.noAdsIcon.setOnClickListener(StatusClickListener(this, 0))
        binding.shareIcon.setOnClickListener(StatusClickListener(this, 1))

        val adapter = TabPagerAdapter(supportFragmentManager)
        adapter.addFragment(SaveStatusPhotoFragment1(), getString(R.string.phots))
        adapter.addFragment(SaveStatusVideoFragment(), getString(R.string.videos))
        tabAdapter = adapter
        binding.viewPager.adapter = adapter
        // A tab change drops the selection of the tab left behind.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Selecting the page that is already current does nothing, so the selection
                // survives it.
                if (position != currentTab) {
                    selectedFiles.clear()
                    binding.selectionBar.visibility = View.GONE
                    // getItem returns the fragments added above by index. The casts rely on photos
                    // being 0 and videos being 1.
                    if (currentTab == 0) (adapter.getItem(0) as SaveStatusPhotoFragment1).exitSelectionMode()
                    else (adapter.getItem(1) as SaveStatusVideoFragment).refreshAdapter()
                    // currentTab is updated only after the old tab has been reset, since the reset
                    // branch reads its previous value.
                    currentTab = position
                }
            }
        })
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(binding.viewPager)

        val adViewRef = Ref.ObjectRef<AdView>()
        adViewRef.element = AdView(this)
        binding.bannerContainer.viewTreeObserver.addOnGlobalLayoutListener(AdLayoutListener2(this, adViewRef, 8))
    }

    /**
     * File equality compares paths, so unchecking the same path string removes the entry that was
     * added for it.
     */
    override fun onFileChecked(path: String, isChecked: Boolean) {
        val file = File(path)
        if (isChecked) selectedFiles.add(file) else selectedFiles.remove(file)
        binding.selectionBar.visibility = if (selectedFiles.isEmpty()) View.GONE else View.VISIBLE
    }

    /** A tap outside selection mode plays the saved videos from the tapped position. */
    override fun onSelectionChanged(position: Int, items: List<VideoData>) {
        // The player gets the videos as Files, starting at the tapped index, with "from" set to
        // "saveStatus".
        startActivity(
            Intent(this, VideoPlayerActivity1::class.java).putExtra("position", position)
                .putExtra("data", ArrayList(items.map { File(it.path) })).putExtra("from", "saveStatus")
        )
    }
}
