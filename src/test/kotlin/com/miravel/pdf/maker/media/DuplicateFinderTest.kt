package com.miravel.pdf.maker.media

import android.view.View
import ads_config.AdsRemoteConfig
import ads_config.BillingManager
import app.duplicate.ui.DuplicateSetAdapter
import app.duplicate.ui.WhatsPhotoVideoAdapter
import app.duplicates.DuplicateImagesFragment
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ExternalStorageProvider
import com.miravel.pdf.maker.addPrimaryVolume
import com.miravel.pdf.maker.allowFolder
import com.miravel.pdf.maker.layout
import com.miravel.pdf.maker.settle
import com.miravel.pdf.maker.whatsFile
import com.miravel.pdf.maker.ui_main.more_fragment.MoreFragment
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1
import com.solvavo.whatscan.ui.duplicate_files.DuplicateFilesActivity1
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * J22: More tab → duplicate files hub → duplicate images. Files of the same size and name form a
 * set whose later copies are marked; delete removes the marked copies through the granted
 * Android/media tree and keeps the first.
 */
@RunWith(RobolectricTestRunner::class)
class DuplicateFinderTest {
    private val images = "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images"
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun setUp() {
        BillingManager.billingReady = false
        AdsRemoteConfig.duplicateFilesEnterCounter = 1000
        AdsRemoteConfig.duplicateActivityProDialogOnOff = 0
        ExternalStorageProvider.register()
        addPrimaryVolume()
    }

    @After
    fun tearDown() {
        // DuplicateActivity1 installs its own handler for the whole process.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        closeHomes()
    }

    private fun openHub(): DuplicateFilesActivity1 {
        val (home, more) = homeTab(R.id.navigation_more)
        // At SDK 30+ the first tap asks for the Android/media folder; the next one opens the hub.
        (more as MoreFragment).binding.cardOne.performClick()
        settle()
        allowFolder(home, "Android/media")
        more.binding.cardOne.performClick()
        val hubIntent = shadowOf(home).nextStartedActivity
        assertEquals(DuplicateFilesActivity1::class.java.name, hubIntent.component!!.className)
        return Robolectric.buildActivity(DuplicateFilesActivity1::class.java, hubIntent).setup().get()
    }

    private fun openType(hub: DuplicateFilesActivity1, tile: View, pos: String): DuplicateActivity1 {
        tile.performClick()
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(DuplicateActivity1::class.java.name, intent.component!!.className)
        assertEquals(pos, intent.getStringExtra("pos"))
        val screen = Robolectric.buildActivity(DuplicateActivity1::class.java, intent).setup().get()
        layout(screen.window.decorView)
        return screen
    }

    private fun openDuplicateImages(): DuplicateActivity1 {
        val hub = openHub()
        return openType(hub, hub.binding!!.imagesLayout, "images")
    }

    private fun imagesTab(screen: DuplicateActivity1) =
        screen.supportFragmentManager.fragments.filterIsInstance<DuplicateImagesFragment>().single { it.view != null }

    /** Taps a copy's thumbnail in the first duplicate set. */
    private fun tapCopy(screen: DuplicateActivity1, copy: Int) {
        layout(screen.window.decorView)
        val set = imagesTab(screen).binding.recyclerView.findViewHolderForAdapterPosition(0) as DuplicateSetAdapter.DuplicateSetViewHolder
        (set.imagesList!!.findViewHolderForAdapterPosition(copy) as WhatsPhotoVideoAdapter.WhatsPhotoVideoViewHolder).thumbnail!!.performClick()
        settle()
    }

    @Test
    fun sameSizeImagesFormOneSetAndTheMarkedCopyIsDeleted() {
        // The same photo in the old WhatsApp folder and in Android/media.
        val first = whatsFile("WhatsApp/Media/WhatsApp Images/a.jpg", 100, fill = 1)
        val copy = whatsFile("$images/a.jpg", 100, fill = 1)
        val other = whatsFile("$images/c.png", 50)
        val screen = openDuplicateImages()
        settle { screen.deletedFiles.isNotEmpty() && screen.bottomLayout.visibility == View.VISIBLE }

        val sets = imagesTab(screen).duplicateItems
        assertEquals(1, sets.size)
        val (kept, marked) = sets[0].paths.map { File(it) }
        assertEquals(listOf(first.absolutePath, copy.absolutePath), listOf(kept.absolutePath, marked.absolutePath))
        assertEquals(listOf(marked), screen.deletedFiles)

        // A tap on the marked copy unmarks it and the delete bar goes; a second tap marks it again.
        tapCopy(screen, 1)
        assertTrue(screen.deletedFiles.isEmpty())
        assertEquals(View.GONE, screen.bottomLayout.visibility)
        tapCopy(screen, 1)
        assertEquals(listOf(marked), screen.deletedFiles)

        screen.bottomLayout.performClick()
        assertFalse(marked.exists())
        assertTrue(kept.exists())
        assertTrue(other.exists())
        assertTrue(screen.deletedFiles.isEmpty())

        // The rescan finds no duplicates left.
        settle { imagesTab(screen).binding.noFilesFound.visibility == View.VISIBLE }
        assertTrue(imagesTab(screen).duplicateItems.isEmpty())
        assertEquals(View.GONE, screen.bottomLayout.visibility)
    }

    @Test
    fun noDuplicatesShowsTheEmptyView() {
        whatsFile("$images/a.jpg", 100)
        whatsFile("$images/b.jpg", 101)
        // Same size as a.jpg, but another photo.
        whatsFile("$images/c.jpg", 100, fill = 2)
        val screen = openDuplicateImages()
        settle { imagesTab(screen).binding.noFilesFound.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, imagesTab(screen).binding.noFilesFound.visibility)
        assertTrue(imagesTab(screen).duplicateItems.isEmpty())
        assertEquals(View.GONE, screen.bottomLayout.visibility)
        assertTrue(screen.deletedFiles.isEmpty())
        assertEquals(screen.getString(R.string.duplicate_photo), screen.findViewById<android.widget.TextView>(R.id.titleTV).text.toString())
    }

    @Test
    fun aSentImageReadThroughTheTreeIsListedOnce() {
        // Only Android/media holds the photo; the old Sent folder exists, as WhatsApp leaves it.
        val sent = whatsFile("$images/Sent/s.jpg", 100)
        whatsFile("WhatsApp/Media/WhatsApp Images/Sent/.nomedia", 0)
        val screen = openDuplicateImages()
        settle { imagesTab(screen).binding.noFilesFound.visibility == View.VISIBLE || screen.deletedFiles.isNotEmpty() }
        assertTrue(imagesTab(screen).duplicateItems.isEmpty())
        assertTrue(screen.deletedFiles.isEmpty())
        assertTrue(sent.exists())
    }

    @Test
    fun everyTileFindsDuplicatesOfItsType() {
        val media = "Android/media/com.whatsapp/WhatsApp/Media"
        val pairs = linkedMapOf(
            "images" to "$media/WhatsApp Images/x%d.jpg",
            "videos" to "$media/WhatsApp Video/x%d.mp4",
            "audios" to "$media/WhatsApp Audio/x%d.mp3",
            "voices" to "$media/WhatsApp Voice Notes/202450/x%d.opus",
            "documents" to "$media/WhatsApp Documents/x%d.pdf"
        )
        // Each file also sits, same name and size, in the old WhatsApp folder.
        pairs.values.forEach { whatsFile(it.format(1), 40, fill = 1); whatsFile(it.format(1).removePrefix("Android/media/com.whatsapp/"), 40, fill = 1) }
        val hub = openHub()
        val tiles = with(hub.binding!!) {
            mapOf("images" to imagesLayout, "videos" to videosLayout, "audios" to audiosLayout,
                "voices" to voicesLayout, "documents" to documentsLayout)
        }
        for ((pos, pattern) in pairs) {
            val screen = openType(hub, tiles.getValue(pos), pos)
            settle { screen.deletedFiles.isNotEmpty() }
            // One set of two: the second copy is marked, the bottom bar offers the delete.
            assertEquals(pos, 1, screen.deletedFiles.size)
            assertTrue(pos, screen.deletedFiles[0].name.endsWith(pattern.substringAfterLast('.')))
            assertEquals(pos, View.VISIBLE, screen.bottomLayout.visibility)
            screen.finish()
        }
    }
}
