/*
 * Robolectric tests that drive the WhatsApp cleaner from the Home screen's Tools tab down to its
 * tab screens and its image and video viewers. They check counts, deletes, saves and shares
 * against files placed on external storage with whatsFile. Each test first resets shared statics
 * and registers the storage provider, the file provider and the primary volume. openOverview walks
 * the folder grant (dialog, tree picker, result) and then opens the overview; openTab and
 * openViewer build the later screens from the intents the earlier ones start. Lists fill after
 * setup, so the tests wait with idle, settle and forced layout passes before they read adapters or
 * rows.
 */
package com.miravel.pdf.maker.tools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.cleaner.listeners.RecieveImageFragment
import app.cleaner.listeners.SendImageFragment
import com.miravel.pdf.maker.ExternalStorageProvider
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.addPrimaryVolume
import com.miravel.pdf.maker.allowFolder
import com.miravel.pdf.maker.idle
import com.miravel.pdf.maker.layout
import com.miravel.pdf.maker.registerFileProvider
import com.miravel.pdf.maker.settle
import com.miravel.pdf.maker.toolsTab
import com.miravel.pdf.maker.whatsFile
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.ImageViewerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.videos.VideoPlayerActivity1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import whats.cleaner.databases.DatabasesFragment

/** J18–J19: the WhatsApp cleaner, entered from Home's Tools tab, and its image and video viewers. */
@RunWith(RobolectricTestRunner::class)
class WhatsCleanerTest {

    private val media = "Android/media/com.whatsapp/WhatsApp/Media"
    /**
     * WhatsApp Business keeps its media in a sibling package folder; it is only read after the
     * menu switches the overview to Business.
     */
    private val businessMedia = "Android/media/com.whatsapp.w4b/WhatsApp Business/Media"
    /**
     * Bytes in one megabyte, so the sizes passed below add up to whole numbers on the overview.
     */
    private val mb = 1024 * 1024

    @Before
    fun freshState() {
        // Set before every test so that no test depends on what another left in these statics.
        BillingManager.billingReady = false
        SplashActivity.isFirstOpen = false
        SplashActivity.dataFetched = true
        // Interstitials come every N-th entry; a large N keeps these entries direct.
        AdsRemoteConfig.whatsCleanerEnterCounter = 1000
        // Cleared so that no app is preselected; the databases test, which skips the overview,
        // sets it itself.
        WhatsCleanerActivity1.currentApp = ""
        // The provider, the file provider and the primary volume must exist before any tree or
        // content Uri is resolved, so they are set up here rather than inside the tests.
        ExternalStorageProvider.register()
        registerFileProvider()
        addPrimaryVolume()
    }

    /**
     * Home → Tools → cleaner card. At SDK 35 the first tap asks for the media folder through the
     * folder picker; once the tree is granted, the next tap opens the overview.
     */
    private fun openOverview(): WhatsCleanerActivity1 {
        // toolsTab gives the Home activity, which starts the picker and the overview, and the
        // Tools fragment, which holds the cleaner card.
        val (home, tools) = toolsTab()
        val card = tools.requireView().findViewById<View>(R.id.whatsCleanerLayout)
        card.performClick()
        idle()
        // The first tap shows a dialog; only its allow button leads on to the folder picker.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.b_allow).performClick()
        idle()
        // Robolectric does not run the picker, so its request is taken from Home's shadow and
        // answered by hand.
        val pick = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.action)
        val initial = pick.intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI).toString()
        // The picker opens at Android/media on the primary volume; the ':' and '/' of the document
        // id appear percent-encoded.
        assertTrue(initial, initial.endsWith("/document/primary%3AAndroid%2Fmedia"))
        val tree = ExternalStorageProvider.treeOf("Android/media")
        // Delivers RESULT_OK with the Android/media tree to the pending request, as the picker
        // would when the user chooses that folder.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(tree))
        idle()
        // Exactly one persisted grant must remain, and it must be this tree.
        assertEquals(listOf(tree), home.contentResolver.persistedUriPermissions.map { it.uri })

        // With the grant in place, the same card now starts the overview instead of the picker.
        card.performClick()
        idle()
        val entry = shadowOf(home).nextStartedActivity
        assertEquals(WhatsCleanerActivity1::class.java.name, entry.component!!.className)
        // Started activities are only recorded, so the overview is built from the captured intent.
        val overview = Robolectric.buildActivity(WhatsCleanerActivity1::class.java, entry).setup().get()
        // The count arrives after setup; a first digit, as in "8 Files Found", shows that it has
        // been filled in.
        settle { overview.binding.filesTV.text.firstOrNull()?.isDigit() == true }
        return overview
    }

    /** Android/media granted, as the folder picker leaves it; returns the app. */
    private fun grantMediaFolder(): Context = RuntimeEnvironment.getApplication().also {
        // Both read and write are granted, because the viewer tests delete through this tree.
        it.contentResolver.takePersistableUriPermission(
            ExternalStorageProvider.treeOf("Android/media"),
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
    }

    /** The image viewer on one WhatsApp image, as the gallery opens it, with Android/media granted. */
    private fun openViewer(image: File): ImageViewerActivity1 {
        val context = grantMediaFolder()
        val intent = Intent(context, ImageViewerActivity1::class.java)
            .putExtra("position", 0).putExtra("data", arrayListOf(image)).putExtra("from", "gallery")
        return Robolectric.buildActivity(ImageViewerActivity1::class.java, intent).setup().get()
    }

    private fun openTab(overview: WhatsCleanerActivity1, tile: View, value: String): CleanerActivity1 {
        tile.performClick()
        // The tile starts the tab screen itself; its "value" extra tells the screen which tabs to
        // show.
        val entry = shadowOf(overview).nextStartedActivity
        assertEquals(CleanerActivity1::class.java.name, entry.component!!.className)
        assertEquals(value, entry.getStringExtra("value"))
        val screen = Robolectric.buildActivity(CleanerActivity1::class.java, entry).setup().get()
        // The tabs post their lists to the main looper; a laid-out screen binds their rows.
        repeat(25) {
            // 25 rounds of 20 ms give the loaders about half a second of real time; each round
            // runs what they posted and lays the window out again.
            Thread.sleep(20)
            idle()
            layout(screen.window.decorView)
        }
        return screen
    }

    private fun RecyclerView.row(position: Int): View {
        // findViewHolderForAdapterPosition only returns holders that are laid out, so a layout
        // pass comes first; the !! makes the test fail if the row is still unbound.
        layout(rootView)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun overviewShowsCountAndSizeOfWhatsAppFiles() {
        whatsFile("$media/WhatsApp Images/IMG-1.jpg", mb)
        whatsFile("$media/WhatsApp Images/IMG-2.png", mb)
        whatsFile("$media/WhatsApp Images/notes.txt", mb)
        whatsFile("$media/WhatsApp Images/Sent/IMG-3.jpg", mb)
        whatsFile("$media/WhatsApp Video/VID-1.mp4", 2 * mb)
        whatsFile("$media/WhatsApp Audio/AUD-1.opus", mb / 2)
        whatsFile("$media/WhatsApp Documents/report.pdf", mb / 2)
        whatsFile("$media/WhatsApp Voice Notes/202650/PTT-1.opus", mb)
        whatsFile("Android/media/com.whatsapp/WhatsApp/Databases/msgstore.db.crypt14", mb)

        val overview = openOverview()

        // Eight files of 8 MB in all; the text file among the images does not count.
        assertEquals("8 Files Found", overview.binding.filesTV.text.toString())
        // The megabytes add up to 3 for the images, 2 for the video, 0.5 each for audio and the
        // document, and 1 each for the voice note and the database: 8, so the database file
        // outside Media counts too.
        assertEquals("8", overview.binding.SizeTV.text.toString())
        // The unit is shown in its own view, apart from the number.
        assertEquals("MB", overview.binding.sizeTitleTV.text.toString())
    }

    @Test
    fun imagesTabListsImagesAndDeletesTheSelectedOnes() {
        val received = listOf("IMG-1.jpg", "IMG-2.png").map { whatsFile("$media/WhatsApp Images/$it") }
        val sent = listOf("IMG-3.jpg", "IMG-4.jpg", "IMG-5.png").map { whatsFile("$media/WhatsApp Images/Sent/$it") }
        val overview = openOverview()

        val screen = openTab(overview, overview.binding.imagesLayout, "images")
        // The pager holds the sent tab at index 0 and the received tab at index 1.
        val tabs = screen.pagerAdapter!!.fragments
        val sentTab = tabs[0] as SendImageFragment
        val receivedTab = tabs[1] as RecieveImageFragment
        // Sorted, because only the received names are checked here, not their order.
        assertEquals(received.map { it.name }, receivedTab.items.map { it.file.name }.sorted())
        val list = sentTab.binding.recyclerView
        // Rows are only counted once the loading view has gone.
        settle { sentTab.binding.loadingView.visibility == View.GONE }
        assertEquals(3, list.adapter!!.itemCount)

        // A long press starts selection; two taps pick two images and show the delete bar.
        list.row(0).findViewById<View>(R.id.image).performLongClick()
        list.row(0).findViewById<View>(R.id.image).performClick()
        list.row(1).findViewById<View>(R.id.image).performClick()
        assertEquals(View.VISIBLE, screen.binding.deleteLayout.visibility)
        screen.binding.deleteLayout.performClick()
        idle()

        // The two first sent images are gone from the WhatsApp folder (through the granted tree)
        // and from the list; the third stays.
        assertFalse(sent[0].exists())
        assertFalse(sent[1].exists())
        assertTrue(sent[2].exists())
        // Three sent images less the two deleted leave one row.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.GONE, screen.binding.deleteLayout.visibility)
    }

    @Test
    fun sentImagesAreListedOnceWhenTheOldSentFolderAlsoExists() {
        // An older install left the legacy Sent folder; both folders lead to the one granted tree.
        File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/WhatsApp Images/Sent").mkdirs()
        listOf("IMG-3.jpg", "IMG-4.jpg").forEach { whatsFile("$media/WhatsApp Images/Sent/$it") }
        val overview = openOverview()

        val screen = openTab(overview, overview.binding.imagesLayout, "images")
        val sentTab = screen.pagerAdapter!!.fragments[0] as SendImageFragment
        settle { sentTab.binding.loadingView.visibility == View.GONE }
        // If both Sent folders were read, each image would show twice and give 4 rows instead of
        // 2.
        assertEquals(2, sentTab.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun overviewCountsWhenTheGrantedTreeLacksTheOldSentFolder() {
        // An older install left the legacy Sent folder; the granted tree has no Sent folder.
        File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/WhatsApp Images/Sent").mkdirs()
        whatsFile("$media/WhatsApp Images/IMG-1.jpg", mb)
        // The legacy Sent folder is empty, so only IMG-1 counts.
        assertEquals("1 Files Found", openOverview().binding.filesTV.text.toString())
    }

    @Test
    fun backIconLeavesTheOverviewWhenTheBackAdNetworkIsOff() {
        whatsFile("$media/WhatsApp Images/IMG-1.jpg")
        val overview = openOverview()
        // Every back press is the N-th one, and the back ad network is set to 3.
        AdsRemoteConfig.whatsCleanerBackCounter = 1
        AdsRemoteConfig.whatsCleanerBackAdNetwork = 3
        overview.binding.backIcon.performClick()
        // Checked straight after the click without idling, so leaving must happen within the click
        // itself.
        assertTrue(overview.isFinishing)
    }

    @Test
    fun videoIsSavedToDownloadsAndSharedWithContentUri() {
        // 4096 bytes filled with a fixed value, so the saved copy can be compared byte by byte.
        val video = whatsFile("$media/WhatsApp Video/VID-1.mp4", 4096, fill = 3)
        val overview = openOverview()

        val screen = openTab(overview, overview.binding.vedioLayout, "videos")
        // The video list is on page 1, which is also the fragment read from index 1 below.
        screen.binding.videosViewerPager.currentItem = 1
        idle()
        val list = screen.pagerAdapter!!.fragments[1].requireView().findViewById<RecyclerView>(R.id.duplicate_photo_rv)
        settle { list.adapter!!.itemCount > 0 }
        list.row(0).findViewById<View>(R.id.image).performClick()
        val entry = shadowOf(screen).nextStartedActivity
        assertEquals(VideoPlayerActivity1::class.java.name, entry.component!!.className)

        val player = Robolectric.buildActivity(VideoPlayerActivity1::class.java, entry).setup().get()
        player.findViewById<View>(R.id.download_icon).performClick()
        // The download goes to Downloads/WhatsScan under the video's own name.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "WhatsScan/VID-1.mp4")
        // Read straight after the click, so the copy must be complete by the time performClick
        // returns.
        assertTrue(saved.readBytes().contentEquals(video.readBytes()))

        player.findViewById<View>(R.id.share_icon).performClick()
        val share = shadowOf(player).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        // single() also checks that exactly one Uri is shared.
        val uri = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        assertEquals("content", uri.scheme)
        assertEquals("com.miravel.pdf.provider", uri.authority)
        // The provider resolves the Uri to the video: its name and size.
        player.contentResolver.query(uri, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("VID-1.mp4", it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(video.length(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
    }

    @Test
    fun imageViewerSharesAndDeletesThroughTheTree() {
        // Opened from the gallery the viewer shows no download icon (its save: StatusSaverTest).
        val image = whatsFile("$media/WhatsApp Images/IMG-20260101-WA0001.jpg", 2048, fill = 5)
        val viewer = openViewer(image)

        viewer.findViewById<View>(R.id.share_icon).performClick()
        val share = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        val uri = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        // The path after the "external" root is the file's storage path, with the space in
        // "WhatsApp Images" encoded as %20.
        assertEquals("content://com.miravel.pdf.provider/external/$media/WhatsApp%20Images/${image.name}", uri.toString())

        viewer.findViewById<View>(R.id.delete_icon).performClick()
        // The file must be gone and the viewer closing as soon as the click returns.
        assertFalse(image.exists())
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun imageViewerDeletesASentImageFromTheSentFolder() {
        // Not under WhatsApp Images itself: the delete falls back to its Sent subfolder.
        val image = whatsFile("$media/WhatsApp Images/Sent/IMG-20260101-WA0002.jpg")
        val viewer = openViewer(image)

        viewer.findViewById<View>(R.id.delete_icon).performClick()
        assertFalse(image.exists())
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun businessSwitchListsTheBusinessFolders() {
        whatsFile("$media/WhatsApp Images/IMG-1.jpg", mb)
        whatsFile("$businessMedia/WhatsApp Business Images/IMG-B1.jpg", mb)
        whatsFile("$businessMedia/WhatsApp Business Images/IMG-B2.jpg", mb)
        whatsFile("$businessMedia/WhatsApp Business Video/VID-B1.mp4", mb)
        val overview = openOverview()
        // Before the switch, only the one personal image counts.
        assertEquals("1 Files Found", overview.binding.filesTV.text.toString())

        // The menu's "Business WhatsApp" entry switches the overview to the Business folders.
        overview.binding.menuIcon.performClick()
        idle()
        chooseMenuItem(overview.getString(R.string.menu_business_whatsapp))
        // Two Business images and one Business video at 1 MB each give 3 files and 3 MB; the
        // personal image is left out.
        settle { overview.binding.filesTV.text.startsWith("3") }
        assertEquals("3 Files Found", overview.binding.filesTV.text.toString())
        assertEquals("3", overview.binding.SizeTV.text.toString())

        val screen = openTab(overview, overview.binding.imagesLayout, "images")
        val receivedTab = screen.pagerAdapter!!.fragments[1] as RecieveImageFragment
        // Only Business images are listed; IMG-1 from the personal folder is absent.
        assertEquals(listOf("IMG-B1.jpg", "IMG-B2.jpg"), receivedTab.items.map { it.file.name }.sorted())
    }

    @Test
    fun businessVoiceNoteAlsoLeftInTheLegacyFolderCountsOnce() {
        // An older install left the note in the legacy folder too; at SDK 35 the granted tree is read.
        whatsFile("WhatsApp Business/Media/WhatsApp Business Voice Notes/202650/PTT-1.opus", mb)
        whatsFile("$businessMedia/WhatsApp Business Voice Notes/202650/PTT-1.opus", mb)
        val overview = openOverview()
        overview.binding.menuIcon.performClick()
        idle()
        chooseMenuItem(overview.getString(R.string.menu_business_whatsapp))
        // Waits until the count no longer starts with 0, then expects the note to count once.
        settle { !overview.binding.filesTV.text.startsWith("0") }
        assertEquals("1 Files Found", overview.binding.filesTV.text.toString())
    }

    @Test
    fun databasesTabListsTheDatabasesCopiedFromTheTree() {
        whatsFile("Android/media/com.whatsapp/WhatsApp/Databases/msgstore.db", mb)
        // The tab screen is built directly here, without the overview, so the app is chosen by
        // hand.
        WhatsCleanerActivity1.currentApp = "WhatsApp"
        val intent = Intent(grantMediaFolder(), CleanerActivity1::class.java).putExtra("value", "databases")
        val screen = Robolectric.buildActivity(CleanerActivity1::class.java, intent).setup().get()
        val tab = screen.pagerAdapter!!.fragments[0] as DatabasesFragment
        settle { tab.binding.loadingView.visibility == View.GONE }
        // file is nullable on these items, hence the safe call.
        assertEquals(listOf("msgstore.db"), tab.fileItems.map { it.file?.name })
        assertEquals(View.GONE, tab.binding.contentLayout.visibility)
    }

    @Test
    fun aFolderOtherThanMediaIsForgottenWithAHintAndTheRightOneCounts() {
        // Sent images are read through the granted tree.
        whatsFile("$media/WhatsApp Images/Sent/IMG-1.jpg", mb)
        val (home, tools) = toolsTab()
        val card = tools.requireView().findViewById<View>(R.id.whatsCleanerLayout)
        card.performClick()
        idle()
        // Grants a folder other than Android/media, so the next tap must reject it.
        allowFolder(home, "Download")
        // Drops the picker intent, so the check below sees only what the second tap starts.
        shadowOf(home).clearNextStartedActivities() // the picker
        card.performClick()
        idle()
        // Nothing is started: the wrong folder does not open the overview.
        assertEquals(null, shadowOf(home).nextStartedActivity)
        assertEquals(home.getString(R.string.correct_folder), ShadowToast.getTextOfLatestToast())
        // The stored key is kept but holds an empty string; an absent key would give the null
        // default instead.
        assertEquals("", home.getSharedPreferences("gallery uri", Context.MODE_PRIVATE).getString("Gallery Uri", null))

        // Android/media is then the only grant, and the overview counts through it.
        assertEquals("1 Files Found", openOverview().binding.filesTV.text.toString())
    }

    @Test
    fun emptyFolderShowsItsEmptyView() {
        // The folder exists but holds no files, so the tab should show its empty view rather than
        // stay loading.
        File(Environment.getExternalStorageDirectory(), "$media/WhatsApp Video").mkdirs()
        val intent = Intent(RuntimeEnvironment.getApplication(), CleanerActivity1::class.java).putExtra("value", "videos")
        val screen = Robolectric.buildActivity(CleanerActivity1::class.java, intent).setup().get()
        // Index 1 is the same video fragment as in the save test.
        val tab = screen.pagerAdapter!!.fragments[1].requireView()
        settle { tab.findViewById<View>(R.id.noFilesFound).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.noFilesFound).visibility)
        assertEquals(0, tab.findViewById<RecyclerView>(R.id.duplicate_photo_rv).adapter!!.itemCount)
    }

    @Test
    fun profilePhotosHideTheEmptyViewWhenPhotosAppear() {
        File(Environment.getExternalStorageDirectory(), "$media/WhatsApp Profile Photos").mkdirs()
        val intent = Intent(RuntimeEnvironment.getApplication(), CleanerActivity1::class.java).putExtra("value", "profiles")
        // The controller is kept so the activity can be paused and resumed later.
        val controller = Robolectric.buildActivity(CleanerActivity1::class.java, intent).setup()
        val tab = controller.get().pagerAdapter!!.fragments[0].requireView()
        settle { tab.findViewById<View>(R.id.noFilesFound).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.noFilesFound).visibility)

        // A photo arrives while the screen is in the background; the next resume lists it.
        whatsFile("$media/WhatsApp Profile Photos/p.jpg")
        // Pausing and resuming drives the reload that lists the new photo.
        controller.pause().resume()
        settle { tab.findViewById<View>(R.id.noFilesFound).visibility == View.GONE }
        assertEquals(View.GONE, tab.findViewById<View>(R.id.noFilesFound).visibility)
        // The profile tab lists its photos in recycler_view, not in duplicate_photo_rv.
        assertEquals(1, tab.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    /** Taps an entry of the popup menu on screen (the last window added). */
    private fun chooseMenuItem(title: String) {
        val global = Class.forName("android.view.WindowManagerGlobal")
        // WindowManagerGlobal is a hidden platform class and is reached by reflection; mViews
        // holds the root view of every window added in the process.
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        // The popup was added last, so the search starts from its root.
        val list = findList(roots.last())!!
        layout(list.rootView)
        // Items are matched by their text; first throws if no item has this title, which fails the
        // test.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        // The click is sent to the list with a null view, as performItemClick allows, at the
        // matched position and id.
        list.performItemClick(null, position, list.adapter.getItemId(position))
        idle()
    }

    private fun findList(view: View): ListView? {
        // Depth-first and in child order: the first ListView found is returned, or null if there
        // is none.
        if (view is ListView) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
