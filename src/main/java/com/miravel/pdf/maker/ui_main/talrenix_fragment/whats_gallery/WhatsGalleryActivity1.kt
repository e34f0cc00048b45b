/*
 * Hosts a two-tab gallery (photos, then videos) in a ViewPager, collects files checked in either
 * tab, and opens a viewer for a tapped item. Tab fragments call back through the FilterListener
 * and SelectableMediaListener methods. Videos open VideoPlayerActivity1 for result 113; images
 * open ImageViewerActivity1 without a result. When that result is OK, onActivityResult removes
 * from the video tab's list the paths the player left in MyCustomApplication.pendingItems, then
 * empties that shared list. Switching tabs clears the other tab's selection and hides the
 * selection bar. Back presses go through a shared counter that decides when an interstitial is
 * attempted.
 */
package com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.ImageViewerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.videos.VideoPlayerActivity1
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import app.purchase.timer.AdLayoutListener2
import app.cleaner.tabs.MediaItem
import app.cleaner.tabs.TabPagerAdapter
import app.gallery.video.GalleryClickListener
import app.gallery.video.PhotoGalleryFragment
import app.gallery.video.VideoData
import app.gallery.video.WhatsGalleryClickListener
import app.gallery.video.WhatsGalleryVideoFragment
import app.ui.binding.WhatsGalleryBinding
import app.recentstatus.ActionClickListener
import app.listeners.ImageFilterAdapter
import app.listeners.SelectableMediaAdapter
import androidx.activity.result.contract.ActivityResultContracts
import ads.CallbackDispatcher
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.ads.AdManager
import kotlin.jvm.internal.Ref
import java.io.File

class WhatsGalleryActivity1 : LocalizationActivity(),ImageFilterAdapter.FilterListener, SelectableMediaAdapter.SelectableMediaListener{
    lateinit var downloadLayout: LinearLayout
    private lateinit var viewPager: ViewPager
    /**
     * Holds the adapter built in setupViewPager; the one onCreate creates first is replaced there
     * before it is attached.
     */
    var pagerAdapter: TabPagerAdapter? = null
    /**
     * Index of the last selected tab, starting at 0 (photos); onPageSelected compares against it
     * to decide when to hide the selection bar.
     */
    var currentTab = 0
    companion object {
        const val defaultPosition = 0
    }
    var prefs: SharedPreferences? = null

    @JvmField var adLoaded = false

    lateinit var  binding: WhatsGalleryBinding
    /**
     * An ArrayList, so checking the same file twice adds it twice, and an uncheck removes one
     * matching entry; matching uses File path equality.
     */
    var selectedFiles = ArrayList<File>()
    private val logTag = "WhatsGalleryFragment"
    var galleryType = "WHATSAPP"
    private val prefsName = "kotlinsharedpreference"

    override fun onSelectionChanged(index: Int, files: List<VideoData>) {

        // VideoData paths are turned into File objects because the player casts its "data" extra
        // to ArrayList<File>.
        val videoPaths = files.map { it.path }

        // Navigate to VideoPlayerActivity
        val intent = Intent(this, VideoPlayerActivity1::class.java)
        intent.putExtra("position", index)
        // Wrapped in ArrayList so putExtra takes the Serializable overload and the player's cast
        // succeeds.
        intent.putExtra("data", ArrayList(videoPaths.map { File(it) }))
        intent.putExtra("from", "gallery")
        // Request code 113 is the one onActivityResult checks before pruning deleted videos.
        startActivityForResult(intent, 113)
    }

    override fun onSelectionChanged2(index: Int, files: List<MediaItem>) {

        val imagePaths = files.map { it.file }

        // Navigate to ImageViewerActivity
        val intent = Intent(this, ImageViewerActivity1::class.java)
        intent.putExtra("position", index)
        intent.putExtra("data", ArrayList(imagePaths))
        intent.putExtra("from", "gallery")
        // Started without a result, so nothing done in the image viewer is reported back to this
        // screen.
        startActivity(intent)
    }

    override fun onFileChecked(file: File, isChecked: Boolean) {
        if (isChecked) {
            selectedFiles.add(file)
        } else {
            selectedFiles.remove(file)
        }
        // The bar is shown on every change, unchecks included; only a tab switch hides it.
        binding.selectionBar.visibility = View.VISIBLE
    }

    override fun onFileChecked(file: String, isChecked: Boolean) {
        // The path is wrapped in a File so both overloads share the same list and removal matches
        // by path.
        val checkedFile = File(file)
        if (isChecked) {
            selectedFiles.add(checkedFile)
        } else {
            selectedFiles.remove(checkedFile)
        }
        binding.selectionBar.visibility = View.VISIBLE
    }


    /**
     * While BillingManager.billingReady is false, every press is counted. Only presses that are
     * a multiple of whatsGalleryBackCounter go to the configured ad network. With a counter of 3,
     * presses 3, 6 and 9 reach the ad branch. Network 3 shows no ad and finishes. A
     * counter of 0 makes the modulo throw, and the catch leaves the activity open.
     */
    override fun onBackPressed() {
        try {
            if (!BillingManager.billingReady) {
                // The count lives on AdsRemoteConfig rather than on this instance, so it carries
                // over between openings of this screen.
                AdsRemoteConfig.whatsGalleryFlag++
                if (AdsRemoteConfig.whatsGalleryFlag % AdsRemoteConfig.whatsGalleryBackCounter == 0) {
                    // Network 1 and a ready network 2 hand off to the ad calls without calling
                    // finish() here. A network 2 ad that is not ready is loaded for a later press
                    // and the screen closes. Every other value closes without an ad.
                    when (AdsRemoteConfig.whatsGalleryBackAdNetwork) {
                        1 -> InterstitialAdmob.showInterstitialAdmobInAppA(this)
                        2 -> {
                            when {
                                AdManager.interstitialAd.isReady -> {
                                    SplashActivity.adManager!!.showInterstitialThenFinish(this)
                                }

                                else -> {
                                    SplashActivity.adManager?.loadInterstitial(this)
                                    finish()
                                }
                            }
                        }

                        3 -> finish()
                        0 -> finish()
                        else -> finish()
                    }
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } catch (_: Exception) {
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WhatsGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR //makes xml layout ltr
        // Wired before the try block, so the back button works even if later setup throws.
        binding.backButton.setOnClickListener(WhatsGalleryClickListener(this,0))
        try {
            // The remote config fetch and billing init run only when there is no network or an
            // earlier fetch did not succeed.
            if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {

                try {
                    AdsRemoteConfig.fetchRemoteConfig(this)
                    BillingManager.initBilling(this)

                } catch (e: Exception) {
                    // A failure from either call is printed and setup continues.
                    e.printStackTrace()
                }
            }
            downloadLayout = binding.root.findViewById(R.id.downloadLayout)
            Log.d(logTag, "onCreateView: ")

            //create pager adapter
            pagerAdapter = TabPagerAdapter(supportFragmentManager)

            prefs = this.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            // The fallback here is upper-case "WHATSAPP", while both viewers fall back to
            // "WhatsApp".
            galleryType = prefs?.getString("whatsgallery", "WHATSAPP").toString()

            viewPager = binding.root.findViewById(R.id.whats_gallery_viewer_pager) as ViewPager
            // The pager gets its adapter before setupWithViewPager, so the tabs are built from the
            // adapter's two page titles.
            setupViewPager(viewPager)

            val tabs = binding.root.findViewById<TabLayout>(R.id.tabs)
            tabs.setupWithViewPager(viewPager)

            (binding.infoIcon).setOnClickListener(GalleryClickListener(this,0))

            setupListeners()

            // The same condition is checked again after the tabs are built, so a second attempt
            // runs only if it still holds.
            if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
                try {
                    AdsRemoteConfig.fetchRemoteConfig(this)

                    BillingManager.initBilling(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A mutable box shared with AdLayoutListener2, so the listener and this method refer
            // to the same AdView reference.
            val holder = Ref.ObjectRef<AdView>()
            holder.element = AdView(this)

            // A global layout listener runs on layout passes of the banner container, that is,
            // after the container has been measured.
            binding.bannerContainer.viewTreeObserver.addOnGlobalLayoutListener(
                AdLayoutListener2(
                    this,
                    holder,
                    9
                )
            )

            binding.actionButton.setOnClickListener(ActionClickListener(this,3))
        } catch (_: Exception) {
            // Unlike the video player, a setup failure here closes the screen.
            finish()
        }

        getSharedPreferences("gallery uri", MODE_PRIVATE)

    }

     private fun setupListeners() {
        (binding.shareIcon).setOnClickListener(WhatsGalleryClickListener(this,1))

           // Registration must happen before the activity reaches STARTED, which calling from
           // onCreate satisfies; the returned launcher is not stored here.
           registerForActivityResult(
               ActivityResultContracts.StartIntentSenderForResult(),
                CallbackDispatcher(this,7) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>
            )
        (binding.menuIcon).setOnClickListener(GalleryClickListener(this,1))

    }

    private fun setupViewPager(viewPager: ViewPager) {
        // Tab order is fixed here (0 photos, 1 videos); onPageSelected and onActivityResult cast
        // fragments by these indices.
        val adapter1 = TabPagerAdapter(supportFragmentManager)
        pagerAdapter = adapter1
        adapter1.addFragment(PhotoGalleryFragment(), getString(R.string.phots))
        pagerAdapter?.addFragment(WhatsGalleryVideoFragment(), getString(R.string.videos))
        viewPager.adapter = pagerAdapter

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Selecting the videos tab ends photo selection; selecting any other index clears
                // the video selection.
                if (position == 1) {
                    (this@WhatsGalleryActivity1.pagerAdapter?.getItem(0) as PhotoGalleryFragment).exitSelectionMode()
                } else {
                    (this@WhatsGalleryActivity1.pagerAdapter?.getItem(1) as WhatsGalleryVideoFragment).clearSelection()

                }

                // Hide the selection bar when switching to another tab
                if (position != currentTab) {
                    // Hidden only on an actual tab change, and currentTab then records the new
                    // index (moving from 0 to 1 hides the bar).
                    binding.selectionBar.visibility = View.GONE
                    currentTab = position
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
        })
    }



    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Only RESULT_OK, sent by the player when pendingItems is non-empty, prunes the list;
        // RESULT_CANCELED leaves it as is.
        if (requestCode == 113 && resultCode == Activity.RESULT_OK) {
            // The list is pruned only when the tab now showing is the video fragment.
            val currentFragment = if(pagerAdapter != null && viewPager != null)
                pagerAdapter!!.getItem(viewPager!!.getCurrentItem())
            else
                null
            // Remove the videos deleted in the player from the gallery list
            if(currentFragment is WhatsGalleryVideoFragment){
                val fragment = currentFragment as WhatsGalleryVideoFragment
                val adapter = fragment.adapter
                val deletedPositions = ArrayList<Int?>()
                // Each pending path is compared against every gallery item's path, and the index
                // of each match is collected.
                for (i in MyCustomApplication.pendingItems) {
                    for (j in fragment.galleryItems.indices) {
                        if (i == fragment.galleryItems[j].path) {
                            deletedPositions.add(j)
                        }
                    }
                }
                // Duplicates are dropped and indices removed from highest to lowest so earlier
                // removals don't shift later ones: for [1, 4], index 4 goes first, and removing 1
                // first would make 4 point at the item that was at 5.
                for (j in deletedPositions.filterNotNull().distinct().sortedDescending()) {
                    fragment.galleryItems.removeAt(j)
                }
                // Emptied after use so the next player session starts from an empty shared list.
                MyCustomApplication.pendingItems.clear()
                adapter?.notifyDataSetChanged()

            }

        }
    }
}
