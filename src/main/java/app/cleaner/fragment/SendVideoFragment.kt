/*
 * Lists sent videos for WhatsApp or WhatsApp Business in a three-column grid. On view creation it
 * picks two candidate folders from WhatsCleanerActivity1.currentApp. It then gathers files into
 * `files`: by listing the folders directly on API 30 and below, or above that by walking the first
 * persisted document tree and copying each .mp4 into the cache directory. A separate IO coroutine
 * turns the mp4 entries into VideoData and, on Main, appends them to `items`, which backs the
 * adapter. onViewCreated must run before removeDeletedFile or clearAdapter, because both use the
 * lateinit adapter.
 */
package app.cleaner.fragment

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.gallery.video.VideoData
import app.listeners.PhotoAdapter
import app.ui.binding.DuplicateAudiosBinding
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class SendVideoFragment : Fragment() {

    /**
     * Set in onCreateView; every later use dereferences it with !!, so it must be set before
     * onViewCreated.
     */
    private var binding: DuplicateAudiosBinding? = null
    /**
     * Assigned in onViewCreated; calling removeDeletedFile or clearAdapter earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: PhotoAdapter
    /**
     * On the tree path these are cache copies, on the legacy path the original files; cleared at
     * the start of each load.
     */
    private val files = ArrayList<File>()
    /**
     * The list handed to the adapter; it changes only on Main, each time followed by
     * notifyDataSetChanged.
     */
    private val items = ArrayList<VideoData>()

    /**
     * Copies 8 KiB at a time: a 20 KiB source takes three reads (8 + 8 + 4). If the stream is null
     * the file is returned empty; if any step throws, the partly written file is deleted.
     */
    private fun copyToCache(context: Context, fileUri: Uri, fileName: String): File {
        // Named after the source's display name, so two sources with the same name share one cache
        // file, and a later load reuses and truncates it.
        val tempFile = File(context.cacheDir, fileName)
        // Runs outside the try below, so an IOException here reaches the caller instead of being
        // caught.
        tempFile.createNewFile()

        Log.d("TEMP FILE",tempFile.toString())

        try {
            FileOutputStream(tempFile).use { oStream ->
                context.contentResolver.openInputStream(fileUri)?.use { inputStream ->
                    val buffer = ByteArray(8 * 1024)
                    var read: Int
                    // `also` stores the count before the comparison; read returns -1 at end of
                    // stream, which ends the loop.
                    while (inputStream.read(buffer).also { read = it } > 0) {
                        oStream.write(buffer, 0, read)
                    }
                }
                oStream.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The file is still returned; callers test exists() and skip it, which drops failed
            // copies.
            tempFile.delete()
        }
        return tempFile
    }

    /**
     * Items are built from absolute paths in onViewCreated, so a match needs the same absolute
     * path. Every match is removed: paths [a, b, a] with file a give indices [0, 2], removed as 2
     * then 0, leaving [b].
     */
    fun removeDeletedFile(file: File) {
        // Leaves selection mode before the list shrinks.
        clearAdapter()
        val index : ArrayList<Int> = arrayListOf()
        for (i in 0 until items.size) {
            if (file.absolutePath == items[i].path) {
                index.add(i)
            }
        }

        // remove from the end so earlier removals do not shift later indices
        for (i in index.reversed()) {
            items.removeAt(i)
        }

        // Refreshes the whole grid even when nothing matched.
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_send_video, container, false)
        val binding2 = DuplicateAudiosBinding.bind(v)
        binding = binding2
        val view = binding2.root
        // Forces left-to-right on the whole activity window, not only this fragment; activity!!
        // throws if the fragment is detached.
        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)

        adapter = PhotoAdapter(requireContext(), items)
        binding!!.recyclerView.adapter = adapter
        // Throws ClassCastException if the host activity is not CleanerActivity1.
        adapter.listener = requireActivity() as CleanerActivity1

        // Legacy shared-storage root; dirAndroid is the app's Android/media root.
        var dirPath = Environment.getExternalStorageDirectory().toString() +"/WhatsApp/Media/WhatsApp Video/Sent/"

        var dirAndroid =
            "${Environment.getExternalStorageDirectory()}/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/Sent/"

        // if business WhatsApp selected
        if (WhatsCleanerActivity1.currentApp.equals("Business WhatsApp", ignoreCase = true)) {
            dirPath = Environment.getExternalStorageDirectory().toString() +"/WhatsApp Business/Media/WhatsApp Business Video/Sent/"

            dirAndroid =
                "${Environment.getExternalStorageDirectory()}/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Video/Sent/"
        }

        // Bound to the view's lifecycle and started on the main dispatcher, so the direct listings
        // run on the main thread; only the copies move to IO.
        viewLifecycleOwner.lifecycleScope.launch {
            files.clear()
            items.clear()
            val dir = File(dirPath)
            val dirA = File(dirAndroid)

            // Both the tree read and the direct listing in this block run only when the legacy
            // folder exists.
            if (dir.exists()) {

                // On API 31 and above the folder is read through the first persisted tree grant.
                // With no grant, nothing is read.
                if (Build.VERSION.SDK_INT > 30) {

                    // findFile then looks for "com.whatsapp" directly under this tree's root, so
                    // the grant must be for the folder holding the package directories.
                    val treeUri = requireActivity().contentResolver.persistedUriPermissions.firstOrNull()?.uri
                    val documentFile = treeUri?.let { DocumentFile.fromTreeUri(requireContext(), it) }

                    // An exact match; any other value, including a different case, takes the
                    // Business lookup below.
                    if (WhatsCleanerActivity1.currentApp == "WhatsApp") {
                        val folder = documentFile?.findFile("com.whatsapp")?.findFile("WhatsApp")
                            ?.findFile("Media")?.findFile("WhatsApp Video")?.findFile("Sent")
                        // Nothing is listed if any path segment is missing under the granted tree.
                        Log.d("TAG Files", folder?.name.toString())
                        if (folder != null && folder.isDirectory) {
                            val list: Array<DocumentFile> = folder.listFiles()
                            if (list.size > 0) {
                                for (i in list.indices) {
                                    // Case-sensitive, so "clip.MP4" is skipped; a document without
                                    // a display name makes `!!` throw.
                                    if (list[i].name!!.endsWith(".mp4")) {
                                        val uri = list[i].uri
                                        val file =
                                            withContext(Dispatchers.IO) { copyToCache(requireContext(), uri, list[i].name.toString()) }
                                        // A copy that failed was deleted, so exists() is false and
                                        // nothing is added.
                                        if (file.exists()) files.add(file)
                                    }
                                }
                            }
                        }

                    } else {

                        val folder = documentFile?.findFile("com.whatsapp.w4b")
                            ?.findFile("WhatsApp Business")?.findFile("Media")
                            ?.findFile("WhatsApp Business Video")?.findFile("Sent")
                        Log.d("TAG Files", folder?.name.toString())
                        if (folder != null && folder.isDirectory) {
                            val list: Array<DocumentFile> = folder.listFiles()
                            if (list.size > 0) {
                                for (i in list.indices) {
                                    if (list[i].name!!.endsWith(".mp4")) {
                                        val uri = list[i].uri
                                        val file =
                                            withContext(Dispatchers.IO) { copyToCache(requireContext(), uri, list[i].name.toString()) }
                                        if (file.exists()) files.add(file)
                                    }
                                }
                            }
                        }

                    }

                } else {

                    // listFiles returns null if the path is not a directory or cannot be read.
                    val list = dir.listFiles()
                    if (list != null) {
                        for (i in list.indices) {
                            // Both .mp3 and .mp4 are collected, but the later pass keeps only
                            // names ending in "mp4".
                            if (list[i].name.endsWith(".mp3") || list[i].name.endsWith(".mp4")) {
                                files.add(list[i])
                            }
                        }
                    }
                }

            }

            // On API 31 and above the tree is read once; older devices list both roots, so a
            // video present in both appears twice.
            if (dirA.exists()) {

                Log.d("DIR","here")

                // The same API split as above, now for the Android/media root.
                if (Build.VERSION.SDK_INT > 30) {

                    val treeUri = requireActivity().contentResolver.persistedUriPermissions.firstOrNull()?.uri
                    val documentFile = treeUri?.let { DocumentFile.fromTreeUri(requireContext(), it) }

                    // Here an unmatched name adds nothing, unlike the else above. The tree is
                    // read here only when the legacy root was not already read above.
                    if (!dir.exists() && WhatsCleanerActivity1.currentApp == "WhatsApp") {
                        val folder = documentFile?.findFile("com.whatsapp")?.findFile("WhatsApp")
                            ?.findFile("Media")?.findFile("WhatsApp Video")?.findFile("Sent")
                        Log.d("TAG Files Videos", folder?.name.toString())
                        if (folder != null && folder.isDirectory) {
                            val list: Array<DocumentFile> = folder.listFiles()
                            if (list.size > 0) {
                                for (i in list.indices) {
                                    if (list[i].name!!.endsWith(".mp4")) {
                                        val uri = list[i].uri
                                        val file = withContext(Dispatchers.IO) { copyToCache(requireContext(), uri, list[i].name.toString()) }
                                        if (file.exists()) files.add(file)
                                    }
                                }
                            }
                        }

                    } else if (!dir.exists() && WhatsCleanerActivity1.currentApp == "Business WhatsApp") {

                        val folder = documentFile?.findFile("com.whatsapp.w4b")
                            ?.findFile("WhatsApp Business")?.findFile("Media")
                            ?.findFile("WhatsApp Business Video")?.findFile("Sent")

                        if (folder != null && folder.isDirectory) {
                            val list: Array<DocumentFile> = folder.listFiles()
                            if (list.size > 0) {
                                for (i in list.indices) {
                                    if (list[i].name!!.endsWith(".mp4")) {
                                        val uri = list[i].uri
                                        val file =
                                            withContext(Dispatchers.IO) { copyToCache(requireContext(), uri, list[i].name.toString()) }
                                        if (file.exists()) files.add(file)
                                    }
                                }
                            }
                        }
                    }

                } else {

                    // The direct listing of the Android/media root, with the same extension filter
                    // as the legacy root.
                    val list = dirA.listFiles()
                    if (list != null) {
                        for (i in list.indices) {
                            if (list[i].name.endsWith(".mp3") || list[i].name.endsWith(".mp4")) {
                                files.add(list[i])
                            }
                        }
                    }

                }
            }

            // Runs on the IO dispatcher. Items are gathered here and handed to the grid only
            // after the loop, back on Main.
            CoroutineScope(Dispatchers.IO).launch {
                val found = ArrayList<VideoData>()
                for (i in 0 until files.size) {
                    Log.e("Message", "" + files[i])
                    val s = files[i].name
                    // No dot is required: with [a.mp3, b.mp4] only b.mp4 becomes an item.
                    if (s.endsWith("mp4")) {
                        val cancellationSignal = CancellationSignal()
                        withContext(Dispatchers.Main) {
                            cancellationSignal.setOnCancelListener(CancelToastListener(this@SendVideoFragment))
                        }
                        val toDelete =
                            VideoData(files[i].absolutePath)
                        found.add(toDelete)
                    }
                }
                withContext(Dispatchers.Main) {
                    // Items are added on Main because the adapter reads this list.
                    items.addAll(found)
                    binding!!.progressBar.visibility = View.GONE
                    // With no items, the adapter is not notified and only the empty-state view is
                    // shown.
                    if (items.isEmpty()) {
                        binding!!.noFilesFound.visibility = View.VISIBLE
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // The root must be focusable and focused to receive key events, which go to
        // PhotoBackKeyListener.
        binding!!.root.setFocusableInTouchMode(true)
        binding!!.root.requestFocus()
        binding!!.root.setOnKeyListener(PhotoBackKeyListener(this))
    }

    /**
     * Called by removeDeletedFile before it changes the list.
     */
    fun clearAdapter() {
        adapter.exitSelectionMode()
    }
}
