/*
 * Lists WhatsApp or WhatsApp Business voice notes in a one-column list and plays the tapped note
 * through one shared MediaPlayer. onViewCreated picks two candidate folders by
 * WhatsCleanerActivity1.currentApp. On an IO coroutine it collects entries, either by walking the
 * folders directly or, above Android R, by walking a persisted document tree and copying each
 * entry into the cache dir through copyUriToCache. The results are appended to items on the main
 * thread, and the adapter built in onCreateView shows them; playingIndex and each item's isPlaying
 * flag record which row is playing. removeItemsForFile drops rows, and onDestroy releases the
 * player.
 */
package app.cleaner

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.duplicate.ui.WhatsAudioAdapter
import app.itemlistener.ItemClickListener
import app.sendaudio.PlayerCallbacks
import app.ui.binding.RecyclerPanelAltBinding
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import models.AudioItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import androidx.documentfile.provider.DocumentFile

class VoiceNotesFragment : Fragment() {
    /**
     * Set in onCreateView; the binding getter throws a NullPointerException through !! if it is
     * read while this is null.
     */
    private var _binding: RecyclerPanelAltBinding? = null
    private val binding get() = _binding!!
    lateinit var adapter: WhatsAudioAdapter
    /**
     * Handed to the adapter at construction; every change to it here is followed by
     * notifyDataSetChanged so the rows match.
     */
    val items = ArrayList<AudioItem>()
    /**
     * A single player is reused for every row, so starting one note always replaces the previous
     * one; released in onDestroy.
     */
    val player = MediaPlayer()
    /**
     * Position of the last tapped row; -1 before any tap, so the first tap always goes to the
     * different-row branch because positions start at 0.
     */
    private var playingIndex = -1
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_recieve_voices, container, false)
        _binding = RecyclerPanelAltBinding.bind(view)
        val root = binding.root
        val window = activity!!.window
        // Applies to the whole activity window, not just this fragment's views.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        // A span count of 1 makes the grid a plain single-column list.
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 1)
        adapter = WhatsAudioAdapter(items, object : ItemClickListener {
            // Tapping the last tapped row toggles it: stop if playing, otherwise reload and start.
            // Tapping another row stops any playback and then loads and starts the new file.
            // Example: row 0 plays and row 2 is tapped, so the player stops and resets, row 2 is
            // prepared and started, and setSelectedIndex(2) clears row 0's flag.
            override fun onItemClick(audio: AudioItem, position: Int) {
                if (playingIndex == position) {
                    if (player != null) {
                        if (player.isPlaying) {
                            player.stop()
                            player.reset()
                            items[position].isPlaying = false
                            audio.isPlaying = false
                        } else {
                            // Any failure to load or start (missing or unreadable file) is
                            // swallowed, and the flags keep their previous values.
                            try {
                                // reset returns the player to the idle state, where setDataSource
                                // is accepted; prepare is synchronous, so start can follow right
                                // away.
                                player.reset()
                                player.setDataSource(audio.file.path)
                                player.prepare()
                                player.setOnPreparedListener(PlayerCallbacks.onPreparedListener)
                                player.start()
                                items[position].isPlaying = true
                                setSelectedIndex(position)
                                audio.isPlaying = true
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                } else {
                    if (player != null) {
                        if (player.isPlaying) {
                            player.stop()
                            player.reset()
                            items[position].isPlaying = false
                            audio.isPlaying = false
                        }
                        // Same load sequence as the toggle branch, run after any current playback
                        // has been stopped and reset.
                        try {
                            player.reset()
                            player.setDataSource(audio.file.path)
                            player.prepare()
                            player.setOnPreparedListener(PlayerCallbacks.onPreparedListener)
                            if (player.isPlaying) {
                                player.stop()
                                player.reset()
                                items[position].isPlaying = false
                                audio.isPlaying = false
                            } else {
                                player.start()
                                items[position].isPlaying = true
                                setSelectedIndex(position)
                                audio.isPlaying = true
                            }
                        } catch (e: Exception) {
                            e.localizedMessage
                        }
                    }
                }
                // Recorded even when loading failed, so the next tap on this row takes the toggle
                // branch.
                playingIndex = position
                // A full redraw is used because setSelectedIndex can change the flags of every
                // row, not only the tapped one.
                adapter.notifyDataSetChanged()
            }
        })
        binding.recyclerView.adapter = adapter
        // The host activity must be a CleanerActivity1, or this cast throws a ClassCastException.
        adapter.listener = requireActivity() as CleanerActivity1
        Log.d("LIST SIZE","here")

        return root
    }


    /**
     * Finds every row whose file equals fileToRemove (File equality compares path names),
     * collecting the indices in ascending order and removing them afterwards. Example: matches at
     * 1 and 4 remove index 1, then index 4 - 1 = 3.
     */
    fun removeItemsForFile(fileToRemove: File) {
        adapter.hideCheckboxes()
        val indicesToRemove = ArrayList<Int>()
        for (index in items.indices) {
            if (items[index].file == fileToRemove) {
                indicesToRemove.add(index)
            }
        }
        // Each earlier removal shifts the later indices down by one
        for (i in indicesToRemove.indices) {
            val adjustedIndex = indicesToRemove[i] - i
            items.removeAt(adjustedIndex)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root has to be focusable in touch mode and focused for its key listener to receive
        // key events.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        binding.root.setOnKeyListener(CleanerKeyListener(this))

        // Internal-storage and Android/media locations for the regular app; both are replaced
        // below when currentApp matches "Business WhatsApp", ignoring case.
        var path = androidx.fragment.app.o_2.c(StringBuilder(), "/WhatsApp/Media/WhatsApp Voice Notes/")
        var sdCardpath = androidx.fragment.app.o_2.c(
            StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes/"
        )
        if(WhatsCleanerActivity1.currentApp.equals(
                "Business WhatsApp", true
            )) {
            path = androidx.fragment.app.o_2.c(
                StringBuilder(), "/WhatsApp Business/Media/WhatsApp Business Voice Notes/"
            )
            sdCardpath = androidx.fragment.app.o_2.c(
                StringBuilder(),
                "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Voice Notes/"
            )

        }

        // Found notes are gathered off the main thread and handed to the adapter on it.
        val ctx = requireContext()
        // Runs on the IO dispatcher within the fragment's lifecycleScope, so the scan is cancelled
        // when the fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val found = ArrayList<AudioItem>()
            val f = File(path)
            val fsd = File(sdCardpath)

            if (f.exists()) {
                // Above API 30 the folders are not listed through File; the code walks the
                // document tree from the app's first persisted URI grant instead.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    val treeUri = ctx.contentResolver.persistedUriPermissions[0].uri
                    var SD_CARD_ROOT_URI = DocumentFile.fromTreeUri(ctx, treeUri)!!
                    var voiceNotesDir: DocumentFile? = null
                    // Only an exact "WhatsApp" takes this tree; any other currentApp value walks
                    // the Business tree, unlike the case-insensitive check used for the paths.
                    if (WhatsCleanerActivity1.currentApp == "WhatsApp") {
                        voiceNotesDir = SD_CARD_ROOT_URI.findFile("com.whatsapp")
                            ?.findFile("WhatsApp")?.findFile("Media")?.findFile("WhatsApp Voice Notes")

                        if (voiceNotesDir?.isDirectory == true) {
                            // Only one level of subfolders is read; files lying directly in the
                            // voice notes folder are not collected.
                            var files2 = voiceNotesDir!!.listFiles()
                            for (k in files2.indices) {
                                if (files2[k].isDirectory) {
                                    // Looks the subfolder up again by name in the voice notes
                                    // folder.
                                    var folderFiles = voiceNotesDir!!.findFile("${files2[k].name}")


                                    var files = folderFiles!!.listFiles()
                                    for (i in files.indices) {
                                        // Every entry except .nomedia is accepted here, with no
                                        // check on its extension, unlike the File walk.
                                        if (!files[i].name!!.contains(".nomedia")) {

                                            // The item points at the cache copy named after the
                                            // entry's display name, not at the original document.
                                            var file = copyUriToCache(
                                                ctx,
                                                files[i].uri,
                                                "${files[i].name}"
                                            )
                                            // copyUriToCache deletes the copy when copying fails,
                                            // so this check skips entries that could not be
                                            // copied.
                                            if (file.exists()) found.add(AudioItem(file, false))
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Same walk as the regular tree, rooted at the Business package folder.
                        voiceNotesDir = SD_CARD_ROOT_URI.findFile("com.whatsapp.w4b")
                            ?.findFile("WhatsApp Business")?.findFile("Media")?.findFile("WhatsApp Business Voice Notes")
                        if (voiceNotesDir?.isDirectory == true) {
                            var files2 = voiceNotesDir!!.listFiles()
                            for (k in files2.indices) {
                                if (files2[k].isDirectory) {
                                    var folderFiles = voiceNotesDir!!.findFile("${files2[k].name}")


                                    var files = folderFiles!!.listFiles()
                                    for (i in files.indices) {
                                        if (!files[i].name!!.contains(".nomedia")) {

                                            var file = copyUriToCache(
                                                ctx,
                                                files[i].uri,
                                                "${files[i].name}"
                                            )
                                            if (file.exists()) found.add(AudioItem(file, false))
                                        }
                                    }
                                }
                            }
                        }


                    }
                } else {
                    // Direct File walk: one level of subfolders, keeping only names ending in
                    // .opus; listFiles returns null for a missing or unreadable folder.
                    val subFiles = f.listFiles()
                    if (subFiles != null) {
                        for (j in subFiles.indices) {
                            if (subFiles[j].isDirectory) {
                                val files = subFiles[j].listFiles()
                                if (files != null) {
                                    for (i in files.indices) {
                                        if (files[i].name.endsWith(".opus")) {
                                            found.add(AudioItem(files[i], false))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // On the tree path this is skipped when f already walked the same tree. Otherwise,
            // when both locations exist, entries are collected from each.
            if (fsd.exists() && !(f.exists() && Build.VERSION.SDK_INT > Build.VERSION_CODES.R)) {
                // Same tree walk as for f, reached only when f does not exist.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    val treeUri = ctx.contentResolver.persistedUriPermissions[0].uri
                    var SD_CARD_ROOT_URI = DocumentFile.fromTreeUri(ctx, treeUri)!!
                    var voiceNotesDir: DocumentFile? = null
                    if (WhatsCleanerActivity1.currentApp == "WhatsApp") {
                        voiceNotesDir = SD_CARD_ROOT_URI.findFile("com.whatsapp")
                            ?.findFile("WhatsApp")?.findFile("Media")?.findFile("WhatsApp Voice Notes")

                        if (voiceNotesDir?.isDirectory == true) {
                            var files2 = voiceNotesDir!!.listFiles()
                            for (k in files2.indices) {
                                if (files2[k].isDirectory) {
                                    var folderFiles = voiceNotesDir!!.findFile("${files2[k].name}")


                                    var files = folderFiles!!.listFiles()
                                    for (i in files.indices) {
                                        if (!files[i].name!!.contains(".nomedia")) {

                                            var file = copyUriToCache(
                                                ctx,
                                                files[i].uri,
                                                "${files[i].name}"
                                            )
                                            if (file.exists()) found.add(AudioItem(file, false))
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        voiceNotesDir = SD_CARD_ROOT_URI.findFile("com.whatsapp.w4b")
                            ?.findFile("WhatsApp Business")?.findFile("Media")?.findFile("WhatsApp Business Voice Notes")
                        if (voiceNotesDir?.isDirectory == true) {
                            var files2 = voiceNotesDir!!.listFiles()
                            for (k in files2.indices) {
                                if (files2[k].isDirectory) {
                                    var folderFiles = voiceNotesDir!!.findFile("${files2[k].name}")


                                    var files = folderFiles!!.listFiles()
                                    for (i in files.indices) {
                                        if (!files[i].name!!.contains(".nomedia")) {

                                            var file = copyUriToCache(
                                                ctx,
                                                files[i].uri,
                                                "${files[i].name}"
                                            )
                                            if (file.exists()) found.add(AudioItem(file, false))
                                        }
                                    }
                                }
                            }
                        }


                    }
                } else {
                    // Direct File walk of the Android/media location with the same .opus filter as
                    // for f.
                    val subFiles = fsd.listFiles()
                    if (subFiles != null) {
                        for (j in subFiles.indices) {
                            if (subFiles[j].isDirectory) {
                                val files = subFiles[j].listFiles()
                                Log.d("files size 2", files.size.toString())
                                for (i in files.indices) {
                                    if (files[i].name.endsWith(".opus")) {
                                        found.add(AudioItem(files[i], false))

                                    }
                                }
                            }
                        }
                    }
                }
            }

            // contentLayout is revealed only when nothing was found. Otherwise the found notes are
            // added to the list and it is redrawn.
            if (found.isEmpty()) {
                // The views and items are touched only on the main thread, so the results are
                // handed over through Dispatchers.Main.
                CoroutineScope(Dispatchers.Main).launch {
                    binding.loadingView.visibility = View.GONE
                    binding.contentLayout.visibility = View.VISIBLE
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    // Appends, so notes already in items are kept.
                    items.addAll(found)
                    binding.loadingView.visibility = View.GONE
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Copies the content behind uri into a cache file named name, in 8 KiB chunks, and returns
     * that File. On any exception the file is deleted but still returned, so callers must check
     * exists(). When openInputStream returns null, an empty file is left in place.
     */
    fun copyUriToCache(context: Context, uri: Uri, name: String): File {
        val tempFile = File(context.cacheDir, name)   //Get Cache Dir Path
        // Does nothing if the file already exists; FileOutputStream then truncates it, so an older
        // copy with the same name is overwritten.
        tempFile.createNewFile()
        Log.d("TEMP FILE", tempFile.toString())
        try {
            val out: OutputStream = FileOutputStream(tempFile)
            out.use {
                val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
                inputStream.use {
                    if (inputStream != null) {
                        var read = 0
                        val buffers = ByteArray(1024 * 8)
                        // read returns -1 at end of stream, which ends the loop; with a non-empty
                        // buffer it never returns 0.
                        while (inputStream.read(buffers).also { read = it } > 0) {
                            out.write(buffers, 0, read)
                        }
                    }
                    // Runs inside the input's use block, so the output is flushed before either
                    // stream is closed.
                    out.flush()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            tempFile.delete()
        }

        return tempFile
    }

    /**
     * Sets only indexToSelect as playing and clears every other row; an index outside the list
     * clears them all.
     */
    private fun setSelectedIndex(indexToSelect: Int) {
        for (i in items.indices) {
            items[i].isPlaying = i == indexToSelect
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release the player can no longer be used, so playback stops with the fragment's
        // destruction.
        player.release()
    }

}
