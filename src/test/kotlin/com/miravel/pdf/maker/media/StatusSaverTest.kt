/*
 * Robolectric tests for the status saver, reached from Home's Tools tab, down to the recent
 * statuses read through a granted .Statuses tree. A selected status is saved to
 * Downloads/WhatsScan, then listed, shared and deleted from the saved-status screen and the
 * viewer. Started screens are read with Robolectric's nextStartedActivity and built by hand from
 * those intents. Test files are written with whatsFile under the primary volume, and setUp puts
 * the public folders under the same root so the saver's Download path and the test's files meet.
 * Lists are laid out again before each view holder lookup, because a RecyclerView only has holders
 * for bound positions.
 */
package com.miravel.pdf.maker.media

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.listeners.ImageFilterAdapter
import app.listeners.ImageGalleryAdapter
import app.listeners.MediaGalleryAdapter
import app.recentstatus.RecentStatusPhotoFragment
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ExternalStorageProvider
import com.miravel.pdf.maker.addPrimaryVolume
import com.miravel.pdf.maker.allowFolder
import com.miravel.pdf.maker.layout
import com.miravel.pdf.maker.registerFileProvider
import com.miravel.pdf.maker.settle
import com.miravel.pdf.maker.whatsFile
import com.miravel.pdf.maker.ui_main.talrenix_fragment.StatusSaverActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.TalreNixFragment
import com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status.RecentStatusActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status.SaveStatusActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.ImageViewerActivity1
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * J21: Tools tab → status saver → recent statuses (the granted .Statuses tree) → a selected status
 * is saved to Downloads/WhatsScan → the saved-status screen lists it.
 */
@RunWith(RobolectricTestRunner::class)
class StatusSaverTest {
    /**
     * The granted tree and the test files share this relative path; allowFolder grants it and
     * whatsFile writes under it.
     */
    private val statuses = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"

    @Before
    fun setUp() {
        // These config fields are static and not reset per test, so every run sets them first.
        BillingManager.billingReady = false
        AdsRemoteConfig.statusSaverEnterCounter = 1000
        ExternalStorageProvider.register()
        addPrimaryVolume()
        // Without this, the saved file would go to a Downloads folder that the saved-status screen
        // and the checks here do not read.
        publicFoldersUnderStorageRoot()
    }

    @After
    fun tearDown() = closeHomes()

    private fun openStatusSaver(): StatusSaverActivity1 {
        val (home, tools) = homeTab(R.id.navigation_tools)
        (tools as TalreNixFragment).binding!!.statusSaverLay.performClick()
        // Robolectric records the start without opening it, so the status saver is built from the
        // recorded intent.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(StatusSaverActivity1::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(StatusSaverActivity1::class.java, intent).setup().get()
    }

    /**
     * Status saver → recent statuses: at SDK 30+ the first tap asks for the .Statuses folder; once
     * granted the statuses open.
     */
    private fun openRecent(saver: StatusSaverActivity1): RecentStatusActivity1 {
        // The first tap asks for the folder; allowFolder answers with a grant of the statuses
        // tree, and the start that follows is the recent screen.
        saver.binding!!.statusLayout.performClick()
        allowFolder(saver, statuses)
        val recentIntent = shadowOf(saver).nextStartedActivity
        assertEquals(RecentStatusActivity1::class.java.name, recentIntent.component!!.className)
        val recent = Robolectric.buildActivity(RecentStatusActivity1::class.java, recentIntent).setup().get()
        // The tab adapter is created after an asynchronous load, so the test waits until it
        // exists.
        settle { recent.tabAdapter != null }
        return recent
    }

    /**
     * Tab 0 is the photo tab; its fragment owns the photo list.
     */
    private fun photoTab(recent: RecentStatusActivity1) = recent.tabAdapter!!.getItem(0) as RecentStatusPhotoFragment

    @Test
    fun recentStatusIsSavedAndListedAsSaved() {
        val status = whatsFile("$statuses/status1.jpg", 64, fill = 7)
        whatsFile("$statuses/clip.mp4", 32)
        val saver = openStatusSaver()
        val recent = openRecent(saver)
        val prefs = saver.getSharedPreferences("kotlinsharedpreference", Context.MODE_PRIVATE)
        // The grant is kept as the tree URI string under this preferences key.
        assertEquals(ExternalStorageProvider.treeOf(statuses).toString(), prefs.getString("Whatsapp Status Uri", null))
        assertEquals(listOf("status1.jpg"), RecentStatusActivity1.mediaItems.map { it.file.name })
        // The scan splits the files by type: the jpg goes to the photo list and the mp4 to the
        // video list.
        assertEquals(listOf("clip.mp4"), RecentStatusActivity1.fileListVideos.map { it.name })

        val list = photoTab(recent).requireView().findViewById<RecyclerView>(R.id.recent_status_photo_rv)
        fun select() {
            // A long click puts the list into selection mode and the click then selects the first
            // photo; the holder is looked up again after each layout because rebinding may replace
            // it.
            layout(recent.window.decorView)
            (list.findViewHolderForAdapterPosition(0) as ImageFilterAdapter.FilterHolder).image!!.performLongClick()
            settle()
            layout(recent.window.decorView)
            (list.findViewHolderForAdapterPosition(0) as ImageFilterAdapter.FilterHolder).image!!.performClick()
            assertEquals(View.VISIBLE, recent.binding.selectionBar.visibility)
        }
        // Saved twice: the second save replaces the first copy.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "WhatsScan/status1.jpg")
        repeat(2) {
            select()
            // Clears earlier toasts so the check reads the toast from this iteration's save.
            ShadowToast.reset()
            recent.binding.saveIcon.performClick()
            // On the second pass the saved file again holds exactly the status bytes, so the
            // earlier copy was replaced, not kept beside a renamed one.
            assertArrayEquals(status.readBytes(), saved.readBytes())
            assertEquals(recent.getString(R.string.save_successfully), ShadowToast.getTextOfLatestToast())
            assertEquals(View.GONE, recent.binding.selectionBar.visibility)
        }

        saver.binding!!.savedLayout.performClick()
        val savedIntent = shadowOf(saver).nextStartedActivity
        assertEquals(SaveStatusActivity1::class.java.name, savedIntent.component!!.className)
        val savedScreen = Robolectric.buildActivity(SaveStatusActivity1::class.java, savedIntent).setup().get()
        val savedList = { savedScreen.tabAdapter!!.getItem(0).requireView().findViewById<RecyclerView>(R.id.recent_status_photo_rv) }
        // The saved list fills asynchronously; one item after two saves confirms that only one
        // copy exists.
        settle { savedList().adapter!!.itemCount == 1 }
        assertEquals(1, savedList().adapter!!.itemCount)
        assertEquals(View.VISIBLE, savedList().visibility)

        // A saved status is selected and shared through the app's FileProvider.
        registerFileProvider()
        layout(savedScreen.window.decorView)
        (savedList().findViewHolderForAdapterPosition(0) as ImageGalleryAdapter.PhotoHolder).image!!.performLongClick()
        settle()
        layout(savedScreen.window.decorView)
        (savedList().findViewHolderForAdapterPosition(0) as ImageGalleryAdapter.PhotoHolder).image!!.performClick()
        assertEquals(listOf(saved), savedScreen.selectedFiles)
        savedScreen.binding.shareIcon.performClick()
        val share = shadowOf(savedScreen).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        @Suppress("DEPRECATION")
        val uri = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        assertEquals("com.miravel.pdf.provider", uri.authority)
        assertArrayEquals(status.readBytes(), savedScreen.contentResolver.openInputStream(uri)!!.readBytes())
        // After sharing, the selection is cleared.
        assertTrue(savedScreen.selectedFiles.isEmpty())

        // Opened from Saved statuses, the viewer's Delete removes the saved copy.
        layout(savedScreen.window.decorView)
        (savedList().findViewHolderForAdapterPosition(0) as ImageGalleryAdapter.PhotoHolder).image!!.performClick()
        // A plain click on a saved photo opens the viewer, which is built from the recorded start.
        val viewer = Robolectric.buildActivity(ImageViewerActivity1::class.java, shadowOf(savedScreen).nextStartedActivity).setup().get()
        layout(viewer.window.decorView)
        viewer.binding.imagesViewerPager.getChildAt(0).findViewById<View>(R.id.delete_icon).performClick()
        assertFalse(saved.exists())
        // Delete removes the saved file and closes the viewer.
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun savedVideoStaysCheckedWhenItsRowIsBoundAgain() {
        // A saved video placed straight in Download/WhatsScan, the folder the saver writes to.
        whatsFile("Download/WhatsScan/clip.mp4")
        val intent = Intent(RuntimeEnvironment.getApplication(), SaveStatusActivity1::class.java)
        val savedScreen = Robolectric.buildActivity(SaveStatusActivity1::class.java, intent).setup().get()
        // Page 1 is the video tab; the list lambda reads that tab's RecyclerView on each call.
        savedScreen.binding.viewPager.currentItem = 1
        val list = { savedScreen.tabAdapter!!.getItem(1).requireView().findViewById<RecyclerView>(R.id.recent_status_photo_rv) }
        settle { list().adapter?.itemCount == 1 }
        val row = { layout(savedScreen.window.decorView); list().findViewHolderForAdapterPosition(0) as MediaGalleryAdapter.MediaHolder }
        row().image!!.performLongClick()
        row().image!!.performClick()
        assertEquals(View.VISIBLE, savedScreen.binding.selectionBar.visibility)
        // The row is bound again (as on a scroll): its box still shows the selection.
        list().adapter!!.notifyDataSetChanged()
        assertTrue(row().selectedIcon!!.isChecked)
    }

    @Test
    fun viewerSavesThePageShownAfterASwipe() {
        whatsFile("$statuses/a.jpg", 64, fill = 1)
        whatsFile("$statuses/b.jpg", 64, fill = 2)
        val recent = openRecent(openStatusSaver())
        layout(recent.window.decorView)
        val list = photoTab(recent).requireView().findViewById<RecyclerView>(R.id.recent_status_photo_rv)
        (list.findViewHolderForAdapterPosition(0) as ImageFilterAdapter.FilterHolder).image!!.performClick()
        val viewer = Robolectric.buildActivity(ImageViewerActivity1::class.java, shadowOf(recent).nextStartedActivity).setup().get()
        val pager = viewer.binding.imagesViewerPager
        // Moves to page 1 without animation, so the new page is in place right after layout.
        pager.setCurrentItem(1, false) // swiped on to the next status
        layout(viewer.window.decorView)
        // The download icon the user sees: the one on the page on screen.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.left == pager.scrollX }
        val download = page.findViewById<View>(R.id.download_icon)
        assertTrue(download.isShown)
        download.performClick()
        val shown = viewer.dataList[1]
        // The file saved must be the one on page 1, matched by name and by its bytes.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "WhatsScan/${shown.name}")
        assertArrayEquals(shown.readBytes(), saved.readBytes())
    }

    @Test
    fun grantOfAnotherFolderIsClearedAndRefused() {
        val saver = openStatusSaver()
        saver.binding!!.statusLayout.performClick()
        // The grant is for Download, not the statuses tree.
        allowFolder(saver, "Download")
        val prefs = saver.getSharedPreferences("kotlinsharedpreference", Context.MODE_PRIVATE)
        // Drains every recorded start until null, so the check covers all starts and not just the
        // first.
        val started = generateSequence { shadowOf(saver).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(started.contains(RecentStatusActivity1::class.java.name))
        assertEquals(saver.getString(R.string.correct_folder), ShadowToast.getTextOfLatestToast())
        // The stored URI is overwritten with an empty string rather than removed, so the null
        // default does not come back.
        assertEquals("", prefs.getString("Whatsapp Status Uri", null))
    }
}
