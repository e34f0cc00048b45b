/*
 * Drives the media gallery screen under Robolectric, from the Tools tab tile and the Android/media
 * folder grant through listing, selection, delete, share, the video player round trip and the
 * switch to the business folders. Each test creates its files with whatsFile under the two folder
 * paths below and opens the gallery through openFromToolsTab. It reaches the tabs through the
 * pager adapter: position 0 is the photo fragment and position 1 the video fragment. Row taps go
 * through select and videoRow, which lay out the window before reading view holders, because a
 * RecyclerView only has holders for rows it has laid out.
 */
package com.miravel.pdf.maker.media

import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.PopupMenu
import app.purchase.timer.CallbackDispatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.gallery.video.PhotoGalleryFragment
import app.gallery.video.WhatsGalleryVideoFragment
import app.listeners.ImageFilterAdapter
import app.listeners.SelectableMediaAdapter
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ExternalStorageProvider
import com.miravel.pdf.maker.addPrimaryVolume
import com.miravel.pdf.maker.allowFolder
import com.miravel.pdf.maker.layout
import com.miravel.pdf.maker.registerFileProvider
import com.miravel.pdf.maker.settle
import com.miravel.pdf.maker.whatsFile
import com.miravel.pdf.maker.ui_main.talrenix_fragment.TalreNixFragment
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.ImageViewerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.videos.VideoPlayerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_gallery.WhatsGalleryActivity1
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

/**
 * J20: Tools tab → WhatsApp gallery. Photos and videos of the WhatsApp folders are listed in two
 * tabs; a long press starts selection, a tap selects, and delete removes the selected photo
 * through the granted Android/media tree.
 */
@RunWith(RobolectricTestRunner::class)
class WhatsGalleryTest {
    /**
     * Relative folder paths as given to whatsFile; each fixture goes under one of them, photos and
     * other files under the first and videos under the second.
     */
    private val images = "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images"
    private val videos = "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video"

    @Before
    fun setUp() {
        BillingManager.billingReady = false
        // Same reason as the entry counters in the More tests: interstitials come every N-th tap,
        // and a large N keeps the Tools tile tap direct.
        AdsRemoteConfig.whatsGalleryEnterCounter = 1000
        // Set up before any test opens the gallery, since opening it asks for a document tree
        // under Android/media and the delete goes through that tree.
        ExternalStorageProvider.register()
        addPrimaryVolume()
    }

    @After
    fun tearDown() = closeHomes()

    private fun openFromToolsTab(): WhatsGalleryActivity1 {
        // Returns the gallery built from the exact Intent Home started, so whatever extras Home
        // puts on it reach the gallery as they would in the app.
        val (home, tools) = homeTab(R.id.navigation_tools)
        // At SDK 30+ the first tap asks for the Android/media folder; once granted the gallery opens.
        (tools as TalreNixFragment).binding!!.whatsGalleryLay.performClick()
        settle()
        val tree = allowFolder(home, "Android/media")
        // Checks that the grant is persisted and is the only one; the revocation test relies on
        // this when it calls single().
        assertEquals(listOf(tree), home.contentResolver.persistedUriPermissions.map { it.uri })
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(WhatsGalleryActivity1::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(WhatsGalleryActivity1::class.java, intent).setup().get()
    }

    /**
     * The casts fail with ClassCastException if the pager order of the two tabs changes.
     */
    private fun photos(gallery: WhatsGalleryActivity1) = gallery.pagerAdapter!!.getItem(0) as PhotoGalleryFragment
    private fun videoTab(gallery: WhatsGalleryActivity1) = gallery.pagerAdapter!!.getItem(1) as WhatsGalleryVideoFragment

    /** The video tab, shown once its one video is listed; the function reads that video's row. */
    private fun videoRow(gallery: WhatsGalleryActivity1): () -> SelectableMediaAdapter.SelectableMediaHolder {
        // Waits for the one video first, then switches the pager to the video tab and lays it out,
        // since the tab's RecyclerView has no holders until it is shown and laid out.
        settle { videoTab(gallery).galleryItems.size == 1 }
        gallery.binding.viewPager.currentItem = 1
        settle()
        layout(gallery.window.decorView)
        // The returned lambda looks up the RecyclerView and the holder again on every call, so
        // callers get the current row after a long press rebinds it.
        val list = { videoTab(gallery).requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        return { list().findViewHolderForAdapterPosition(0) as SelectableMediaAdapter.SelectableMediaHolder }
    }

    /** A long press starts selection; a tap then selects the photo of that row. */
    private fun select(gallery: WhatsGalleryActivity1, row: Int) {
        val list = photos(gallery).requireView().findViewById<RecyclerView>(R.id.what_galler_photo_rv)
        layout(gallery.window.decorView)
        (list.findViewHolderForAdapterPosition(row) as ImageFilterAdapter.FilterHolder).image!!.performLongClick()
        // The holder is looked up again after the long press and relayout, since entering
        // selection mode can rebind the row and leave the earlier holder stale.
        settle()
        layout(gallery.window.decorView)
        (list.findViewHolderForAdapterPosition(row) as ImageFilterAdapter.FilterHolder).image!!.performClick()
    }

    @Test
    fun listsPhotosAndVideosAndDeletesSelectedPhoto() {
        val kept = whatsFile("$images/kept.jpg", 10)
        val gone = whatsFile("$images/gone.png", 20)
        // Three files in the photo folder but only two are expected in the tab, so the .txt shows
        // that non-image files are left out.
        whatsFile("$images/note.txt", 5)
        whatsFile("$videos/clip.mp4", 30)
        val gallery = openFromToolsTab()
        // The two tabs load separately, so the wait covers both counts before anything is
        // asserted.
        settle { photos(gallery).items.size == 2 && videoTab(gallery).galleryItems.size == 1 }

        // Compared as sets because listing order is not fixed here; the row to select is then
        // found by index of the file.
        assertEquals(setOf(kept, gone), photos(gallery).items.map { it.file }.toSet())
        assertEquals(listOf("clip.mp4"), videoTab(gallery).galleryItems.map { java.io.File(it.path).name })

        select(gallery, photos(gallery).items.indexOfFirst { it.file == gone })
        assertEquals(listOf(gone), gallery.selectedFiles)
        assertEquals(View.VISIBLE, gallery.binding.selectionBar.visibility)

        // menuIcon acts as delete: afterwards the file is gone, the list keeps only kept, the
        // deleted toast shows and the selection bar is hidden.
        gallery.binding.menuIcon.performClick()

        assertFalse(gone.exists())
        assertTrue(kept.exists())
        assertEquals(listOf(kept), photos(gallery).items.map { it.file })
        assertEquals(gallery.getString(R.string.deleted), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, gallery.binding.selectionBar.visibility)
    }

    @Test
    fun deleteWithTheFolderGrantGoneKeepsThePhotoListed() {
        val photo = whatsFile("$images/kept.jpg", 10)
        val gallery = openFromToolsTab()
        settle { photos(gallery).items.size == 1 }
        // The grant is taken back in the system settings while the gallery is open.
        val tree = gallery.contentResolver.persistedUriPermissions.single().uri
        // Releasing both read and write flags takes away the grant the delete goes through.
        gallery.contentResolver.releasePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        select(gallery, 0)
        gallery.binding.menuIcon.performClick()

        // With the grant gone the delete fails: the file and its row stay, and the toast reads
        // file_not_found instead of deleted.
        assertTrue(photo.exists())
        assertEquals(listOf(photo), photos(gallery).items.map { it.file })
        assertEquals(gallery.getString(R.string.file_not_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun videoTabOpensThePlayerAndSelectsInSelectionMode() {
        val clip = whatsFile("$videos/clip.mp4", 30)
        val gallery = openFromToolsTab()
        val row = videoRow(gallery)
        // Outside selection mode a tap opens the player, with the from extra telling it the
        // gallery started it.
        row().image!!.performClick()
        val player = shadowOf(gallery).nextStartedActivity
        assertEquals(VideoPlayerActivity1::class.java.name, player.component!!.className)
        assertEquals("gallery", player.getStringExtra("from"))

        // The long press enters selection mode, after which the same tap selects the clip instead
        // of opening the player.
        row().image!!.performLongClick()
        settle()
        layout(gallery.window.decorView)
        row().image!!.performClick()
        assertEquals(listOf(clip), gallery.selectedFiles)
        assertEquals(View.VISIBLE, gallery.binding.selectionBar.visibility)
    }

    @Test
    fun videoDeletedInThePlayerLeavesTheVideoTab() {
        val clip = whatsFile("$videos/clip.mp4", 30)
        val gallery = openFromToolsTab()
        videoRow(gallery)().image!!.performClick()
        // The player is started for a result; building it from that intent and feeding its result
        // back to the gallery reproduces the return trip.
        val started = shadowOf(gallery).nextStartedActivityForResult
        val player = Robolectric.buildActivity(VideoPlayerActivity1::class.java, started.intent).setup().get()

        player.findViewById<View>(R.id.delete_icon).performClick()
        assertFalse(clip.exists())
        assertEquals(player.getString(R.string.deleted), ShadowToast.getTextOfLatestToast())
        // Back press leaves the player with a result, which receiveResult hands to the gallery so
        // it drops the deleted video.
        @Suppress("DEPRECATION") player.onBackPressed()
        shadowOf(gallery).receiveResult(started.intent, shadowOf(player).resultCode, shadowOf(player).resultIntent)
        assertTrue(videoTab(gallery).galleryItems.isEmpty())
    }

    @Test
    fun twoVideosDeletedInThePlayerBothLeaveTheVideoTab() {
        val clips = listOf(whatsFile("$videos/a.mp4", 30), whatsFile("$videos/b.mp4", 31))
        val gallery = openFromToolsTab()
        settle { videoTab(gallery).galleryItems.size == 2 }
        gallery.binding.viewPager.currentItem = 1
        settle()
        layout(gallery.window.decorView)
        val list = videoTab(gallery).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        (list.findViewHolderForAdapterPosition(0) as SelectableMediaAdapter.SelectableMediaHolder).image!!.performClick()
        val started = shadowOf(gallery).nextStartedActivityForResult
        val player = Robolectric.buildActivity(VideoPlayerActivity1::class.java, started.intent).setup().get()

        // Two delete taps remove both files, so after the first delete the player moves on to the
        // other clip, and the result it returns must cover both for the tab to end empty.
        repeat(2) { player.findViewById<View>(R.id.delete_icon).performClick() }
        assertTrue(clips.none { it.exists() })
        @Suppress("DEPRECATION") player.onBackPressed()
        shadowOf(gallery).receiveResult(started.intent, shadowOf(player).resultCode, shadowOf(player).resultIntent)
        assertTrue(videoTab(gallery).galleryItems.isEmpty())
    }

    @Test
    fun videoTabShowsItsVideosAgainWhenItsViewIsRecreated() {
        whatsFile("$videos/clip.mp4", 30)
        val gallery = openFromToolsTab()
        settle { videoTab(gallery).galleryItems.size == 1 }
        val fragment = videoTab(gallery)
        // Detach then attach destroys and recreates the fragment's view while keeping the
        // fragment, so galleryItems survives but the new RecyclerView must be bound again.
        gallery.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        gallery.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        settle { fragment.galleryItems.size == 1 }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // An itemCount of 1 shows the recreated list is bound to the kept items, not left empty.
        assertEquals(1, list.adapter?.itemCount)
    }

    @Test
    fun videoDeletedInThePlayerWithoutAFolderGrant() {
        // With no persisted folder grant the player deletes the file itself.
        val clip = whatsFile("$videos/clip.mp4", 30)
        // Built directly, bypassing the gallery, with a start position, the file list and the from
        // marker as extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity1::class.java)
            .putExtra("position", 0).putExtra("data", arrayListOf(clip)).putExtra("from", "gallery")
        val player = Robolectric.buildActivity(VideoPlayerActivity1::class.java, intent).setup().get()

        player.findViewById<View>(R.id.delete_icon).performClick()
        assertFalse(clip.exists())
        assertEquals(player.getString(R.string.deleted), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tapOutsideSelectionOpensViewerAndDeleteWithoutSelectionAsks() {
        val photo = whatsFile("$images/one.jpg", 10)
        val gallery = openFromToolsTab()
        settle { photos(gallery).items.size == 1 }
        layout(gallery.window.decorView)
        val list = photos(gallery).requireView().findViewById<RecyclerView>(R.id.what_galler_photo_rv)
        (list.findViewHolderForAdapterPosition(0) as ImageFilterAdapter.FilterHolder).image!!.performClick()
        val viewer = shadowOf(gallery).nextStartedActivity
        assertEquals(ImageViewerActivity1::class.java.name, viewer.component!!.className)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        assertEquals(listOf(photo), viewer.getSerializableExtra("data") as List<java.io.File>)
        assertTrue(gallery.selectedFiles.isEmpty())

        // Delete with nothing selected only shows select_item; the file stays.
        gallery.binding.menuIcon.performClick()
        assertEquals(gallery.getString(R.string.select_item), ShadowToast.getTextOfLatestToast())
        assertTrue(photo.exists())
    }

    @Test
    fun sharesSelectedPhotoAndSwitchesToBusiness() {
        // Registered so the shared content Uri can be opened and read back below.
        registerFileProvider()
        val photo = whatsFile("$images/p.jpg", 10, fill = 3)
        val business = whatsFile("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Images/b.jpg", 12)
        val gallery = openFromToolsTab()
        settle { photos(gallery).items.size == 1 }
        select(gallery, 0)

        gallery.binding.shareIcon.performClick()
        val share = shadowOf(gallery).nextStartedActivity
        // Share sends one content Uri per selected file; reading it back compares the bytes with
        // the file, and the selection is cleared afterwards.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        @Suppress("DEPRECATION")
        val uri = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        assertEquals("com.miravel.pdf.provider", uri.authority)
        assertArrayEquals(photo.readBytes(), gallery.contentResolver.openInputStream(uri)!!.readBytes())
        assertTrue(gallery.selectedFiles.isEmpty())

        // The WhatsApp/Business menu keeps the choice and restarts the screen on the business folders.
        val menu = PopupMenu(gallery, gallery.binding.infoIcon).apply { inflate(R.menu.menu) }
        // CallbackDispatcher is driven directly with a menu inflated from the same resource;
        // picking the business item finishes the gallery and starts it again.
        CallbackDispatcher(gallery, 10).onMenuItemClick(menu.menu.findItem(R.id.menu_business_whatsapp))
        assertTrue(gallery.isFinishing)
        val again = Robolectric.buildActivity(WhatsGalleryActivity1::class.java, shadowOf(gallery).nextStartedActivity).setup().get()
        settle { photos(again).items.isNotEmpty() }
        // The restarted gallery lists only the business folder's photo, so the choice is read when
        // the screen starts rather than applied to the old instance.
        assertEquals(listOf(business), photos(again).items.map { it.file })
    }
}
