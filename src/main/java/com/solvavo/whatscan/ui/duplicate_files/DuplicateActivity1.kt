/*
 * Hosts a single duplicate-finder fragment, chosen by the "pos" intent extra, inside a ViewPager
 * that cannot be swiped. Taps on files arrive through onFileSelected, which updates two lists:
 * selectedFiles and deletedFiles. The bottom delete bar is visible only while deletedFiles is
 * non-empty. For users without billing who are online, onCreate counts visits and, on every Nth
 * visit, shows one of two pro dialogs. The callback of that dialog either shows an interstitial or
 * dismisses the dialog, through showAdOrDismiss. Remote config and billing are re-initialised when
 * the device is offline or the ad config has not been fetched.
 */
package com.solvavo.whatscan.ui.duplicate_files

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import callbacks.LogoutCallback
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob
import com.miravel.pdf.maker.model.SwipeLockableViewPager
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.material.tabs.TabLayout
import databinding.DuplicateActivityBinding
import app.duplicates.AudioListFragment
import app.duplicates.DuplicateDocumentsFragment
import app.duplicates.DuplicateImagesFragment
import app.duplicates.DuplicateVideosFragment
import app.duplicates.DuplicateVoicesFragment1
import helpers.ActivityHelper
import app.cleaner.listeners.LoggingExceptionHandler
import app.network.AdCallback
import app.promo.ProDialog2
import app.promo.ProDialog3
import app.recentstatus.ActionClickListener
import app.recentstatus.ActionClickListener2
import app.cleaner.tabs.TabPagerAdapter
import java.io.File

class DuplicateActivity1 : LocalizationActivity(), LogoutCallback {

    /**
     * The values 0 to 4 map to images, videos, audios, voices and documents. If "pos" is missing
     * or unrecognised, the value stays 0, so the images fragment loads while the titles keep their
     * layout text.
     */
    @JvmField var mediaType = 0

    @JvmField var viewPager: SwipeLockableViewPager? = null
    private var pagerAdapter: TabPagerAdapter? = null
    private var imageAdDialog: ProDialog2? = null
    private var videoAdDialog: ProDialog3? = null
    lateinit var bottomLayout: RelativeLayout

    /**
     * ArrayList.add accepts duplicates. If the same file is selected twice it is stored twice, and
     * a single deselect removes only the first copy.
     */
    override fun onDeleteToggled(file: File, isSelected: Boolean) {
        Log.d("TAG", "DeleteItem: ${file.absolutePath}")
        if (isSelected) {
            deletedFiles.add(file)
        } else {
            deletedFiles.remove(file)
        }
        Log.d("TAG", "DeleteItem: ${deletedFiles.size}")
        // The bar follows the list: an empty list hides it with GONE, so it takes no space, and
        // one or more files show it.
        deletedFiles.isNullOrEmpty().let { isEmpty ->
            if (isEmpty) {
                binding.bottomLayout.visibility = View.GONE
            } else {
                binding.bottomLayout.visibility = View.VISIBLE
            }
        }
    }
    private val selectedFiles = ArrayList<File>()
    @JvmField val deletedFiles = ArrayList<File>()
    private lateinit var binding: DuplicateActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        binding = DuplicateActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The adapter must exist before setupViewPager runs, because setupViewPager uses safe
        // calls and would add nothing to a null adapter.
        pagerAdapter = TabPagerAdapter(supportFragmentManager)

        ActivityHelper.setup(this)

        // This can be null. The nullable String.equals used below then returns false for every
        // case, leaving mediaType at 0.
        val pos = intent.getStringExtra("pos")
        binding.backIcon.setOnClickListener(ActionClickListener(this, 11))

        // This replaces the default uncaught-exception handler for every thread in the process,
        // not just this screen.
        Thread.setDefaultUncaughtExceptionHandler(LoggingExceptionHandler.duplicateHandler)


        try {
            if (!BillingManager.billingReady && AdsRemoteConfig.isNetworkAvailable(this)) {
                AdsRemoteConfig.duplicateActivityProDialogFlag = AdsRemoteConfig.duplicateActivityProDialogFlag + 1
                // The flag grows by one on each create. For example, with a counter of 3 the
                // dialog appears on the 3rd, 6th and later visits. A counter of 0 makes the modulo
                // throw, and the empty catch then skips the dialog.
                if (AdsRemoteConfig.duplicateActivityProDialogOnOff == 1 && AdsRemoteConfig.duplicateActivityProDialogFlag % (AdsRemoteConfig.duplicateActivityProDialogCounter) == 0) {
                    if (AdsRemoteConfig.selectProMemberDialog == 1) {
                        // The dialog field is read only when the callback runs, which is after it
                        // has been assigned and shown below.
                        val cb_return = AdCallback {
                            showAdOrDismiss(
                                this@DuplicateActivity1, imageAdDialog!!
                            )
                        }
                        imageAdDialog = ProDialog2(this, cb_return)
                        // With the dialog not cancelable, back presses and outside taps do not
                        // close it, so it closes only through its own callback.
                        imageAdDialog!!.setCancelable(false)
                        imageAdDialog!!.show()

                    } else if (AdsRemoteConfig.selectProMemberDialog == 2) {
                        val cb_return = AdCallback {
                            showAdOrDismiss(
                                this@DuplicateActivity1, videoAdDialog!!
                            )
                        }
                        videoAdDialog = ProDialog3(this, cb_return)
                        videoAdDialog!!.setCancelable(false)
                        videoAdDialog!!.show() // show dialog
                    }
                }
            }
        } catch (e: Exception) {
        }


        // The fetch runs again when the device is offline or the last fetch failed. Any exception
        // is printed and the screen carries on.
        if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
            try {
                AdsRemoteConfig.fetchRemoteConfig(this)
                BillingManager.initBilling(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        viewPager = binding.root.findViewById(R.id.duplicate_viewer_pager)
        viewPager!!.swipePagingEnabled = false
        bottomLayout = binding.root.findViewById(R.id.bottomLayout)

        // Consuming every touch, together with swipePagingEnabled set to false, keeps the user on
        // the single page.
        viewPager!!.setOnTouchListener { v, event -> true }
        if (pos.equals("images", true)) {
            mediaType = 0
            binding.tv.text = getString(R.string.dplicate_photos_found)
            binding.titleTV.text = getString(R.string.duplicate_photo)
        } else if (pos.equals("videos", true)) {
            mediaType = 1
            binding.tv.text = getString(R.string.dplicate_videos_found)
            binding.titleTV.text = getString(R.string.duplicate_videos_remover)
        } else if (pos.equals("audios", true)) {
            mediaType = 2
            binding.tv.text = getString(R.string.dplicate_idios_found)
            binding.titleTV.text = getString(R.string.duplicate_audios_remover)
        } else if (pos.equals("voices", true)) {
            mediaType = 3
            binding.tv.text = getString(R.string.dplicate_voices_found)
            binding.titleTV.text = getString(R.string.duplicate_voices_remover)
        } else if (pos.equals("documents", true)) {
            mediaType = 4
            binding.tv.text = getString(R.string.dplicate_document_found)
            binding.titleTV.text = getString(R.string.duplicate_document)
        }

        setupViewPager(viewPager!!, mediaType)

        val tabLayout = binding.root.findViewById<TabLayout>(R.id.tabs)

        tabLayout.setupWithViewPager(viewPager)

        binding.bottomLayout.setOnClickListener(ActionClickListener2(this, 6))

    }

    /**
     * A tap on a row of a duplicate set: the file is selected and marked for deletion, or both
     * are undone.
     */
    fun onFileSelected(file: File, isSelected: Boolean) {
        // The deletion call comes second because it is the one that updates the bottom bar's
        // visibility.
        toggleSelection(file, isSelected)
        onDeleteToggled(file, isSelected)
    }

    fun toggleSelection(file: File, isSelected: Boolean) {
        if (isSelected) {
            selectedFiles.add(file)
        } else {
            selectedFiles.remove(file)
        }
    }

    fun setupViewPager(viewPager: ViewPager, position: Int) {
        // Clearing first stops repeated calls from stacking extra pages in the adapter.
        pagerAdapter?.clear()
        if (mediaType == 0) {
            pagerAdapter?.addFragment(DuplicateImagesFragment(), getString(R.string.dplicate_images))
        } else if (mediaType == 1) {
            pagerAdapter?.addFragment(DuplicateVideosFragment(), getString(R.string.duplicate_videos))
        } else if (mediaType == 2) {
            pagerAdapter?.addFragment(
                AudioListFragment(), getString(R.string.duplicate_audios)
            )
        } else if (mediaType == 3) {
            pagerAdapter?.addFragment(
                DuplicateVoicesFragment1(), getString(R.string.duplicate_voices)
            )
        } else if (mediaType == 4) {
            pagerAdapter?.addFragment(
                DuplicateDocumentsFragment(), getString(R.string.duplicate_documents)
            )
        }
        viewPager.adapter = pagerAdapter
        // ViewPager clamps this index to the adapter's range, so with a single page any mediaType
        // lands on page 0.
        viewPager.currentItem = position
    }
   companion object {

       const val defaultIndex = 0

       fun showAdOrDismiss(activity: DuplicateActivity1, dialog: Dialog) {
        // This is a string comparison against "1". Any other value, including a missing one,
        // dismisses the dialog directly.
        if (AdsRemoteConfig.proDialogOtherCancelInterstitial == "1") {
            InterstitialAdmob.showInterstitialAdmobProDialogA(activity, dialog)
        } else {
            dialog.dismiss()
        }
    }

}

    /**
     * Only selectedFiles is cleared; deletedFiles and the bottom bar's visibility stay as they
     * were.
     */
    fun clearSelection() {
        selectedFiles.clear()
    }

}
