/*
 * Shows one WhatsApp media type from the "value" extra as one or two tabs, and collects the files
 * those tabs report as checked. Each adapter callback ends in select or a full replacement of
 * selectedFiles, and the list's emptiness drives the delete bar. deleteSelected removes every
 * selected file, either directly or through a persisted document tree when the file is a cache
 * copy. It then walks every tab fragment so that each one drops the deleted files from its list.
 * Tab changes call clearSelection, so a selection never spans two tabs.
 */
package com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ads.banner.BannerLayoutListener
import app.cleaner.VoiceNotesFragment
import app.cleaner.documents.ReceiveDocumentFragment
import app.cleaner.documents.SendDocumentFragment
import app.cleaner.fragment.ReceiveVideoFragment
import app.cleaner.fragment.SendVideoFragment
import app.cleaner.gifs.ReceiveGifsFragment
import app.cleaner.gifs.SendGifsFragment
import app.cleaner.listeners.DocumentsPageListener
import app.cleaner.listeners.GifsPageListener
import app.cleaner.listeners.RecieveImageFragment
import app.cleaner.listeners.SendImageFragment
import app.cleaner.listeners.VideosPageListener
import app.cleaner.tabs.TabPagerAdapter
import app.duplicate.ui.WhatsAudioAdapter
import app.duplicate.ui.WhatsDocumentAdapter
import app.gallery.video.VideoData
import app.listeners.PhotoAdapter
import app.listeners.PhotoCleanerAdapter
import app.listeners.VideoAdapter
import app.profile.ProfilePhotosFragment
import app.sendaudio.ReceiveAudioFragment
import app.sendaudio.SendAudioFragment
import app.ui.binding.VideoPlayerBinding
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.videos.VideoPlayerActivity1
import helpers.ActivityHelper
import models.AudioItem
import kotlin.jvm.internal.Ref
import whats.cleaner.databases.DatabasesFragment
import java.io.File

/**
 * One media type of the WhatsApp cleaner, chosen by the "value" extra (images, videos, audios,
 * voices, documents, databases, gifs, profiles), as sent/received tabs. The tabs report checked
 * files here; the selection bar deletes them and tells every tab to drop them.
 */
class CleanerActivity1 : LocalizationActivity(), PhotoCleanerAdapter.SelectionListener,
    PhotoAdapter.PhotoActionListener, VideoAdapter.VideoActionListener,
    WhatsAudioAdapter.OnAudioCheckListener, WhatsDocumentAdapter.OnDocumentCheckListener {

    companion object {
        const val defaultValue = 0
    }

    /**
     * The binding is built by hand from activity_cleaner in the order the constructor takes its
     * views. The fields are read below by their binding names, such as shareIcon for the tabs and
     * videosViewerPager for the pager.
     */
    lateinit var binding: VideoPlayerBinding
    var pagerAdapter: TabPagerAdapter? = null
    @JvmField
    var hasInflatedAdViewContainer = false

    /** The bar with the delete action; shown while anything is checked. */
    var selectionBar: View? = null
    /**
     * This holds the media type and picks the tabs in onCreate and the tree folder in
     * deleteFromTree.
     */
    private var value = "images"
    private val selectedFiles = ArrayList<File>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_cleaner, null, false)
        // Each id must exist in activity_cleaner. A missing one throws here, naming the resource,
        // before setContentView runs.
        fun <T : View> requireView(id: Int): T = root.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        binding = VideoPlayerBinding(
            root as RelativeLayout,
            requireView<ImageView>(R.id.back_icon),
            requireView<RelativeLayout>(R.id.banner_cleaner),
            requireView<ImageView>(R.id.delete_icon),
            requireView<LinearLayout>(R.id.deleteLayout),
            requireView<RelativeLayout>(R.id.no_ad_native5),
            requireView<ImageView>(R.id.header_icon),
            requireView<TabLayout>(R.id.tabs),
            requireView<TextView>(R.id.title),
            requireView<ViewPager>(R.id.cleaner_viewer_pager)
        )
        setContentView(root)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        ActivityHelper.setup(this)

        selectionBar = binding.deleteLayout
        // Both a missing extra and an unknown value end in the images tabs, since the when falls
        // to else.
        value = intent.getStringExtra("value") ?: "images"

        val adapter = TabPagerAdapter(supportFragmentManager)
        val sent = getString(R.string.cleaner_sent)
        val received = getString(R.string.cleaner_received)
        val titleRes: Int
        var pageListener: ViewPager.OnPageChangeListener? = null
        // Voices, databases and profiles get a single tab titled by the type. Only videos,
        // documents and gifs add their own page listener.
        when (value) {
            "videos" -> {
                titleRes = R.string.cleaner_videos
                adapter.addFragment(SendVideoFragment(), sent)
                adapter.addFragment(ReceiveVideoFragment(), received)
                pageListener = VideosPageListener(this)
            }
            "audios" -> {
                titleRes = R.string.cleaner_audios
                adapter.addFragment(SendAudioFragment(), sent)
                adapter.addFragment(ReceiveAudioFragment(), received)
            }
            "voices" -> {
                titleRes = R.string.cleaner_voices
                adapter.addFragment(VoiceNotesFragment(), getString(R.string.cleaner_voices))
            }
            "documents" -> {
                titleRes = R.string.cleaner_documents
                adapter.addFragment(SendDocumentFragment(), sent)
                adapter.addFragment(ReceiveDocumentFragment(), received)
                pageListener = DocumentsPageListener(this)
            }
            "databases" -> {
                titleRes = R.string.cleaner_databases
                adapter.addFragment(DatabasesFragment(), getString(R.string.cleaner_databases))
            }
            "gifs" -> {
                titleRes = R.string.cleaner_gifs
                adapter.addFragment(SendGifsFragment(), sent)
                adapter.addFragment(ReceiveGifsFragment(), received)
                pageListener = GifsPageListener(this)
            }
            "profiles" -> {
                titleRes = R.string.cleaner_profiles
                adapter.addFragment(ProfilePhotosFragment(), getString(R.string.cleaner_profiles))
            }
            else -> {
                titleRes = R.string.cleaner_images
                adapter.addFragment(SendImageFragment(), sent)
                adapter.addFragment(RecieveImageFragment(), received)
            }
        }
        binding.title.setText(titleRes)
        pagerAdapter = adapter
        binding.videosViewerPager.adapter = adapter
        (binding.shareIcon as TabLayout).setupWithViewPager(binding.videosViewerPager)
        if (pageListener != null) {
            binding.videosViewerPager.addOnPageChangeListener(pageListener)
        }
        // Switching tabs leaves the selection, as each tab's own page listener resets its list.
        binding.videosViewerPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                clearSelection()
            }
        })

        binding.backIcon.setOnClickListener { onBackPressed() }
        // The bar and its icon both delete, so a tap anywhere on the bar acts.
        binding.deleteLayout.setOnClickListener { deleteSelected() }
        binding.deleteIcon.setOnClickListener { deleteSelected() }
        binding.noAdLayout.setOnClickListener {
            startActivity(Intent(this, InAppActivity3::class.java).putExtra("from_no_ad", true))
        }

        val adView = Ref.ObjectRef<AdView>()
        adView.element = AdView(this)
        binding.bannerLayout.viewTreeObserver.addOnGlobalLayoutListener(
            BannerLayoutListener(this, adView, 11)
        )
    }

    // PhotoCleanerAdapter (images, profile photos)
    override fun onImageChecked(isSelected: Boolean, image: File) {
        select(image, isSelected)
    }

    /**
     * The adapter passes its whole selection, which replaces the list outright. This bypasses
     * select's hidden-bar reset.
     */
    override fun onSelectionChanged(selectionCount: Int, selectedImages: List<File>) {
        selectedFiles.clear()
        selectedFiles.addAll(selectedImages)
        updateSelectionBar()
    }

    // PhotoAdapter (videos, gifs): a tap outside selection mode plays the list from that item
    override fun onPhotosChanged(position: Int, photoList: List<*>) {
        val intent = Intent(this, VideoPlayerActivity1::class.java)
        intent.putExtra("position", position)
        intent.putExtra("data", ArrayList(photoList.map { File((it as VideoData).path) }))
        intent.putExtra("from", "cleaner")
        startActivity(intent)
    }

    /**
     * s is a file path, wrapped in a File so that it equals the Files other callbacks add.
     */
    override fun onSelectionChanged(isVisible: Boolean, s: String) {
        select(File(s), isVisible)
    }

    // VideoAdapter (documents)
    override fun onVideoSelected(isVisible: Boolean, s: File) {
        select(s, isVisible)
    }

    // WhatsAudioAdapter (audios, voice notes): the adapter sends the toggled value and leaves
    // keeping it to the caller.
    override fun onItemChecked(checked: Boolean, item: AudioItem) {
        // The flag is written back to the item and the tabs are redrawn, so the checkbox matches
        // the selection.
        item.checked = checked
        select(item.file, checked)
        notifyTabs()
    }

    // WhatsDocumentAdapter (databases): as for audio, the checked flag is kept here.
    override fun onFileSelected(file: File, selected: Boolean) {
        // Every database item whose File equals the reported one gets the new flag. The tab's
        // adapter is then refreshed by notifyTabs.
        pagerAdapter?.fragments?.forEach { fragment ->
            if (fragment is DatabasesFragment) {
                fragment.fileItems.filter { it.file == file }.forEach { it.checked = selected }
            }
        }
        select(file, selected)
        notifyTabs()
    }

    /**
     * For example, if the bar is GONE and A is checked, the stale list is emptied, A is added and
     * the bar shows. Checking A again does not add a second entry.
     */
    private fun select(file: File, selected: Boolean) {
        // A tab's back key ends its selection by hiding the bar, so a hidden bar means nothing
        // is checked any more.
        if (selectionBar?.visibility != View.VISIBLE) selectedFiles.clear()
        if (selected) {
            if (!selectedFiles.contains(file)) selectedFiles.add(file)
        } else {
            selectedFiles.remove(file)
        }
        updateSelectionBar()
    }

    private fun updateSelectionBar() {
        selectionBar?.visibility = if (selectedFiles.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Only the audio, voice-note and database tabs are redrawn. Those are the tabs whose checked
     * flags are set from this activity.
     */
    private fun notifyTabs() {
        pagerAdapter?.fragments?.forEach { fragment ->
            when (fragment) {
                is SendAudioFragment -> fragment.adapter.notifyDataSetChanged()
                is ReceiveAudioFragment -> fragment.adapter.notifyDataSetChanged()
                is VoiceNotesFragment -> fragment.adapter.notifyDataSetChanged()
                is DatabasesFragment -> fragment.adapter.notifyDataSetChanged()
            }
        }
    }

    /** Ends selection on every tab without deleting anything. */
    fun clearSelection() {
        selectedFiles.clear()
        updateSelectionBar()
    }

    /**
     * Deletes every checked file, then has each tab drop it from its list. A file that a tab read
     * through the granted tree is a copy in cacheDir: the original is deleted through the tree and
     * the copy with it; every other file is deleted directly.
     */
    fun deleteSelected() {
        // With nothing selected there is no deletion and no toast.
        if (selectedFiles.isEmpty()) return
        // This is a copy because clearSelection empties selectedFiles, while both loops below
        // still need the deleted files.
        val deleted = ArrayList(selectedFiles)
        for (file in deleted) {
            // File equality compares paths. For example, cacheDir/IMG-1.jpg matches cacheDir and
            // is deleted in the tree by the name "IMG-1.jpg". On API 30 and below every file is
            // deleted directly.
            val removed = if (Build.VERSION.SDK_INT > 30 && file.parentFile == cacheDir) {
                val fromTree = deleteFromTree(file.name)
                // The cache copy is deleted whatever the tree returned, and removed reports the
                // tree's result.
                file.delete()
                fromTree
            } else {
                file.delete()
            }
            // The result is only logged. The path is recorded and the file is removed from the
            // tabs whether or not the delete succeeded.
            Log.d("CleanerActivity1", "delete ${file.name}: $removed")
            MyCustomApplication.pendingItems.add(file.path)
        }
        // Every tab is asked to drop every deleted file. A tab that never held a file gets the
        // call for it as well.
        for (fragment in pagerAdapter?.fragments ?: emptyList<Fragment>()) {
            for (file in deleted) removeFromTab(fragment, file)
        }
        clearSelection()
        Toast.makeText(this, getString(R.string.deleted), Toast.LENGTH_SHORT).show()
    }

    /**
     * This dispatches on the fragment's type, since each tab exposes its own removal method. A
     * fragment of any other type is ignored.
     */
    private fun removeFromTab(fragment: Fragment, file: File) {
        when (fragment) {
            is SendImageFragment -> fragment.removeDeletedFile(file)
            is RecieveImageFragment -> fragment.removeDeletedFile(file)
            is SendVideoFragment -> fragment.removeDeletedFile(file)
            is ReceiveVideoFragment -> fragment.removeFile(file)
            is SendAudioFragment -> fragment.removeFile(file)
            is ReceiveAudioFragment -> fragment.removeDeletedFiles(file)
            is VoiceNotesFragment -> fragment.removeItemsForFile(file)
            is SendDocumentFragment -> fragment.removeFile(file)
            is ReceiveDocumentFragment -> fragment.removeDocument(file)
            is DatabasesFragment -> fragment.removeFromList(file)
            is SendGifsFragment -> fragment.removeFile(file)
            is ReceiveGifsFragment -> fragment.removeFile(file)
            is ProfilePhotosFragment -> fragment.removeDeletedFiles(file)
        }
    }

    /**
     * Looks the name up in this type's folders of the first granted tree that holds the current
     * app's folder (Sent first, then the
     * folder itself, then, for voice notes, its week folders) and deletes the first match.
     */
    private fun deleteFromTree(name: String): Boolean {
        // Without any persisted grant, nothing can be deleted through a tree, and only the cache
        // copy goes.
        val permissions = contentResolver.persistedUriPermissions
        if (permissions.isEmpty()) return false
        // The app is read from WhatsCleanerActivity1.currentApp and compared case-insensitively
        // with "Business WhatsApp".
        val business = WhatsCleanerActivity1.currentApp.equals("Business WhatsApp", ignoreCase = true)
        // The sequence is lazy, so the trees are opened one at a time and the search stops at the
        // first one that holds the app folder.
        val appFolder = permissions.asSequence()
            .mapNotNull { DocumentFile.fromTreeUri(this, it.uri) }
            .mapNotNull { tree ->
                if (business) {
                    tree.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")
                } else {
                    tree.findFile("com.whatsapp")?.findFile("WhatsApp")
                }
            }
            .firstOrNull()
        // The prefix is joined to the type's folder name. For example, business videos give
        // "WhatsApp Business Video" and regular images give "WhatsApp Images".
        val prefix = if (business) "WhatsApp Business " else "WhatsApp "
        val typeFolder = when (value) {
            "databases" -> appFolder?.findFile("Databases")
            "videos" -> appFolder?.findFile("Media")?.findFile(prefix + "Video")
            "audios" -> appFolder?.findFile("Media")?.findFile(prefix + "Audio")
            "voices" -> appFolder?.findFile("Media")?.findFile(prefix + "Voice Notes")
            "documents" -> appFolder?.findFile("Media")?.findFile(prefix + "Documents")
            "gifs" -> appFolder?.findFile("Media")?.findFile(prefix + "Animated Gifs")
            "profiles" -> appFolder?.findFile("Media")?.findFile(prefix + "Profile Photos")
            else -> appFolder?.findFile("Media")?.findFile(prefix + "Images")
        } ?: return false
        val folders = ArrayList<DocumentFile>()
        // Sent is searched first, so a name found both there and in the type folder is deleted
        // from Sent.
        typeFolder.findFile("Sent")?.let { folders.add(it) }
        folders.add(typeFolder)
        // Voice notes also look in every subfolder of the type folder.
        if (value == "voices") folders.addAll(typeFolder.listFiles().filter { it.isDirectory })
        for (folder in folders) {
            // findFile matches the display name, so the cache copy's name must equal the
            // original's.
            val document = folder.findFile(name) ?: continue
            if (document.isFile) {
                // Only the first matching file is deleted. A match that is not a file is passed
                // over and the next folder is tried.
                return DocumentsContract.deleteDocument(contentResolver, document.uri)
            }
        }
        return false
    }
}
