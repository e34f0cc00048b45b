/*
 * Lists the audio files found in a messaging app's sent-audio folders and plays one at a time when
 * a row is tapped. onViewCreated picks a legacy path and a scoped path from the current app
 * setting. It then fills audioFiles either by listing a folder directly or, above API level R, by
 * walking a persisted document tree and copying each match into the cache directory. The adapter
 * is built on the same audioFiles list, so every change is followed by notifyDataSetChanged. One
 * MediaPlayer and playingIndex track the tapped row, markSelected leaves only the started row
 * flagged, and onDestroy releases the player.
 */
package app.sendaudio

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import models.AudioItem
import app.duplicate.ui.WhatsAudioAdapter
import app.itemlistener.ItemClickListener
import app.ui.binding.DuplicateAudiosBinding
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendAudioFragment : Fragment() {
    private lateinit var binding: DuplicateAudiosBinding
    /**
     * Created in onCreateView; removeFile and resetAdapter need that to have run first.
     */
    lateinit var adapter: WhatsAudioAdapter
    /**
     * The adapter is given this same list, so adding to or removing from it changes what the
     * adapter shows once it is notified.
     */
    val audioFiles = ArrayList<AudioItem>()
    /**
     * One player serves every row; it is reset before a new source is loaded and is released only
     * in onDestroy.
     */
    private val player = MediaPlayer()
    /**
     * Position of the row last tapped, or -1 before any tap. It is set even when loading the file
     * throws.
     */
    private var playingIndex = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_send_audio, container, false)
        binding = DuplicateAudiosBinding.bind(view)
        // This sets the direction on the whole activity window, not only on this fragment's views.
        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 1)
        adapter = WhatsAudioAdapter(audioFiles, object : ItemClickListener {
            override fun onItemClick(item: AudioItem, position: Int) {
                // Tapping the same row again while it plays stops it. If it is not playing, the
                // same file is loaded again and started.
                if (playingIndex == position) {
                    if (player?.isPlaying == true) {
                        player.stop()
                        player.reset()

                        audioFiles[position].isPlaying = false
                        item.isPlaying = false
                    } else {
                        try {
                            // Any exception from loading or starting is swallowed, so the row
                            // keeps isPlaying false and gives no error to the user.
                            player.setDataSource(item.file.path)
                            player.prepare()

                            player.setOnPreparedListener(PlayerCallbacks.onPreparedListener)
                            player.start()

                            audioFiles[position].isPlaying = true
                            markSelected(this@SendAudioFragment, position)
                            item.isPlaying = true
                        }
                        catch (e: Exception){

                        }
                    }
                } else {
                    // Tapping a different row first stops the previous one and clears its flag.
                    // getOrNull covers playingIndex being -1 or out of range after a removal.
                    if (player?.isPlaying == true) {
                        player.stop()
                        player.reset()

                        audioFiles.getOrNull(playingIndex)?.isPlaying = false
                    }

                    try {
                        // Needed even when nothing was playing, because the player may still hold
                        // the previous source after playback ended.
                        player.reset()
                        player.setDataSource(item.file.path)
                        player.prepare()

                        player.setOnPreparedListener(PlayerCallbacks.onPreparedListener)
                        // Right after prepare the player has not started, so this normally takes
                        // the else branch and starts the new file.
                        if (player.isPlaying) {
                            player.stop()
                            player.reset()
                            audioFiles[position].isPlaying = false
                            item.isPlaying = false
                        } else {
                            player.start()
                            audioFiles[position].isPlaying = true
                            markSelected(this@SendAudioFragment, position)
                            item.isPlaying = true
                        }
                    }
                    catch (e: Exception){

                    }
                }
                playingIndex = position
                // A full refresh, because the flags of both the old row and the new row may have
                // changed.
                adapter.notifyDataSetChanged()
            }

        })

        binding.recyclerView.adapter = adapter
        // The hosting activity must be a CleanerActivity1, or this cast throws.
        adapter.listener = requireActivity() as CleanerActivity1

        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root takes focus so that key events, such as Back, reach SendAudioKeyListener.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        binding.root.setOnKeyListener(SendAudioKeyListener(this))
        // Legacy and scoped storage folders of sent audio
        var DIRECTORY_LEGACY = androidx.fragment.app.o_2.c(StringBuilder(), "/WhatsApp/Media/WhatsApp Audio/Sent/")
        var DIRECTORY_SCOPED = androidx.fragment.app.o_2.c(
            StringBuilder(),
            "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio/Sent/"
        )
        // Case-insensitive match: "business whatsapp" also switches both paths to the Business
        // folders.
        if (WhatsCleanerActivity1.currentApp.equals("Business WhatsApp", ignoreCase = true)) {
            DIRECTORY_LEGACY = androidx.fragment.app.o_2.c(
                StringBuilder(),
                "/WhatsApp Business/Media/WhatsApp Business Audio/Sent/"
            )
            DIRECTORY_SCOPED = androidx.fragment.app.o_2.c(
                StringBuilder(),
                "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Audio/Sent/"
            )
        }
        val directory = File(DIRECTORY_LEGACY)
        val directoryScoped = File(DIRECTORY_SCOPED)
        // Both scans run in one coroutine tied to the view lifecycle, and the UI is updated only
        // after both have finished.
        viewLifecycleOwner.lifecycleScope.launch {
            if (directory.exists()) {
                // Above R (API 30) the folder is read through the document tree, not through
                // File.listFiles.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    var tree: DocumentFile? = null
                    // Uses the first persisted tree grant as the root. That root must contain the
                    // package folder, because the findFile chain below starts from it.
                    val uri = requireActivity().contentResolver.persistedUriPermissions[0].uri
                    tree = DocumentFile.fromTreeUri(requireContext(), uri)
                    val file: DocumentFile?
                    if (WhatsCleanerActivity1.currentApp == "WhatsApp") {
                        file = tree!!.findFile("com.whatsapp")?.findFile("WhatsApp")
                            ?.findFile("Media")?.findFile("WhatsApp Audio")
                            ?.findFile("Sent")
                        Log.d("TAG Files", file!!.name.toString())
                        if (file.isDirectory) {
                            val files = file.listFiles()
                            if (files.isNotEmpty()) {
                                for (i in files.indices) {
                                    if (files[i].name!!.endsWith(".mp3") || files[i].name!!.endsWith(
                                            ".opus"
                                        )
                                    ) {
                                        // Tree entries have content URIs and no file path, so each
                                        // match is copied into the cache so that the player and
                                        // AudioItem can use a File.
                                        val file = copyUriToCache(requireContext(), files[i].uri, files[i].name.toString())
                                        if (file.exists()) audioFiles.add(AudioItem(file, false))
                                    }
                                }
                            }
                        }
                    } else {
                        file = tree!!.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")
                            ?.findFile("Media")?.findFile("WhatsApp Business Audio")
                            ?.findFile("Sent")
                        Log.d("TAG Files", file!!.name.toString())
                        if (file.isDirectory) {
                            val files = file.listFiles()
                            if (files.isNotEmpty()) {
                                for (i in files.indices) {
                                    if (files[i].name!!.endsWith(".mp3") || files[i].name!!.endsWith(
                                            ".opus"
                                        )
                                    ) {
                                        val file = copyUriToCache(requireContext(), files[i].uri, files[i].name.toString())
                                        if (file.exists()) audioFiles.add(AudioItem(file, false))
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // At API level R or below, files are listed straight from the legacy path.
                    // listFiles returns null if the folder can't be read, and then nothing is
                    // added.
                    directory.listFiles()?.let {
                        for (i in it.indices) {
                            // The legacy scan accepts both .mp3 and .opus names; the scoped scan
                            // below accepts only .mp3.
                            if (it[i].name.endsWith(".mp3") || it[i].name.endsWith(".opus")) {
                                audioFiles.add(AudioItem(it[i], false))
                            }
                        }
                    }
                }
            }
            // Skips the scoped scan when the tree walk above has already run. On API 31 with the
            // legacy folder present, only the first block runs. On API 30 with both folders
            // present, both are listed.
            if (directoryScoped.exists() && !(directory.exists() && Build.VERSION.SDK_INT > Build.VERSION_CODES.R)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    var tree: DocumentFile? = null
                    val uri = requireActivity().contentResolver.persistedUriPermissions[0].uri
                    tree = DocumentFile.fromTreeUri(requireContext(), uri)
                    val file: DocumentFile?
                    if (WhatsCleanerActivity1.currentApp == "WhatsApp") {
                        file = tree!!.findFile("com.whatsapp")?.findFile("WhatsApp")
                            ?.findFile("Media")?.findFile("WhatsApp Audio")
                            ?.findFile("Sent")
                        Log.d("TAG Files", file!!.name.toString())
                        if (file.isDirectory) {
                            val files = file.listFiles()
                            if (files.isNotEmpty()) {
                                for (i in files.indices) {
                                    if (files[i].name!!.endsWith(".mp3")) {
                                        val file = copyUriToCache(requireContext(), files[i].uri, files[i].name.toString())
                                        if (file.exists()) audioFiles.add(AudioItem(file, false))
                                    }
                                }
                            }
                        }
                    } else {
                        file = tree!!.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")
                            ?.findFile("Media")?.findFile("WhatsApp Business Audio")
                            ?.findFile("Sent")
                        if (file!!.isDirectory) {
                            val files = file.listFiles()
                            if (files.isNotEmpty()) {
                                for (i in files.indices) {
                                    if (files[i].name!!.endsWith(".mp3")) {
                                        val file = copyUriToCache(requireContext(), files[i].uri, files[i].name.toString())
                                        if (file.exists()) audioFiles.add(AudioItem(file, false))
                                    }
                                }
                            }
                        }
                    }
                } else {
                    directoryScoped.listFiles()?.let {
                        for (i in it.indices) {
                            if (it[i].name.endsWith(".mp3")) {
                                audioFiles.add(AudioItem(it[i], false))
                            }
                        }
                    }
                }
            }
            // Either shows the "no files" message or refreshes the list; the progress bar is
            // hidden in both cases.
            if (audioFiles.isEmpty()) {
                CoroutineScope(Dispatchers.Main).launch {

                    binding.progressBar.visibility = View.GONE
                    binding.noFilesFound.visibility = View.VISIBLE
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {

                    binding.progressBar.visibility = View.GONE
                    adapter.notifyDataSetChanged() // Notify the adapter on the main thread
                }

            }
        }
    }


    override fun onDestroy() {
        // After release the player can't be used again, so this runs when the fragment itself is
        // destroyed, not only its view.
        player.release()
        super.onDestroy()
    }

    companion object {
        // Marks only the item at the given position as selected
        private fun markSelected(fragment: SendAudioFragment, position: Int) {
            // Sets the flag for every item, so exactly one is true. For example, with 3 items and
            // position 1 the flags become false, true, false.
            for (i in fragment.audioFiles.indices) {
                fragment.audioFiles[i].isPlaying = i == position
            }
        }

        /**
         * FileOutputStream truncates an existing file of the same name, so a repeated copy
         * replaces the old content. If anything throws, the partly written file is deleted, though
         * the File is still returned (callers list it only if it exists). A null input stream
         * yields an empty file.
         */
        private fun copyUriToCache(context: Context, sourceUri: Uri, fileName: String): File {
            // Create a file in the app's cache directory
            val cacheFile = File(context.cacheDir, fileName)
            // The name comes from the source entry, so two sources with the same name share one
            // cache file.
            cacheFile.createNewFile()
            // Open streams for reading from the source URI and writing to the cache file
            Log.d("TEMP FILE", cacheFile.toString())
            try {
                FileOutputStream(cacheFile).use { outputStream ->
                val inputStream: InputStream? =
                    context.contentResolver.openInputStream(sourceUri)

                // Read the data from the input stream and write it to the output stream
                inputStream?.use {
                    val buffer = ByteArray(8192) // 8KB buffer size
                    var bytesRead: Int
                    // read returns -1 at end of stream, which ends the loop; each pass writes only
                    // the bytesRead bytes that were filled.
                    while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                }

                // Force flush the output stream to ensure all data is written
                outputStream.flush()

                // Close the streams
                outputStream.close()
                inputStream?.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                cacheFile.delete()
            }

            // Callers check exists() before they add the file, because on failure this path has
            // been deleted.
            return cacheFile
        }
    }

    fun resetAdapter() {
        // Clears any checkbox mode in the adapter before the list changes.
        adapter.hideCheckboxes()
    }
    /**
     * Removes every row whose File equals the given one, since the list can hold duplicates.
     */
    fun removeFile(file: File) {
        resetAdapter()
        val deletedIndex = ArrayList<Int>()
        for (i in audioFiles.indices) {
            if (audioFiles[i].file == file) {
                deletedIndex.add(i)
            }
        }

        // Removes from the highest index down so the lower indices stay valid. For indices [1, 3],
        // index 3 goes first and then index 1.
        for (index in deletedIndex.asReversed()) {
            audioFiles.removeAt(index)
        }

        adapter.notifyDataSetChanged()
    }

}
