/*
 * Lists the files in WhatsApp's Sent images folder, or WhatsApp Business's, as a three-column
 * grid. onCreate builds the adapter over the shared mediaItems list, and onCreateView finds each
 * required view, binds them and attaches that adapter. Every onResume empties the list, rescans
 * storage on the IO dispatcher, and then switches between the grid and the empty layout and hides
 * the loading view. removeDeletedFile drops entries for one file and clears the adapter's
 * selection. The companion copies a content Uri into the cache directory.
 */
package app.cleaner.listeners

import android.content.Context
import android.os.Environment
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.cleaner.tabs.MediaItem
import app.listeners.PhotoCleanerAdapter
import app.ui.binding.RecyclerPanelBinding
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import java.io.File
import java.io.FileOutputStream
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SentImagesFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so reading it before the view exists throws.
     */
    private lateinit var binding: RecyclerPanelBinding

    /**
     * The adapter holds this same list, so each change here is followed by notifyDataSetChanged.
     */
    private val mediaItems = ArrayList<MediaItem>()
    lateinit var adapter: PhotoCleanerAdapter
    /**
     * The scan started by the latest onResume, kept so that the next resume can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * Matching indices are removed from the highest down so that earlier indices stay valid: with
     * matches at 1 and 3, index 3 goes first and then 1.
     */
    fun removeDeletedFile(file: File) {
        mediaItems.indices.filter { mediaItems[it].file == file }.asReversed()
            .forEach { mediaItems.removeAt(it) }
        refresh()
        adapter.notifyDataSetChanged()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than in onCreateView, so the adapter exists before the view is bound
        // and before removeDeletedFile can run.
        adapter = PhotoCleanerAdapter(mediaItems, requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_send, container, false)

        // Id of the first required view that could not be found
        var missingId = R.id.banner_ad_rela
        // Each required child is checked in turn, and missingId is moved on after each success, so
        // the exception below names the first view that was not found.
        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.banner_ad_rela) != null) {
            missingId = R.id.noFilesFound
            val noFound = ViewBindings.findChildViewById<LinearLayout>(view, R.id.noFilesFound)
            if (noFound != null) {
                missingId = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                if (progressBar != null) {
                    missingId = R.id.send_cleaner_photo_rv
                    val recyclerView =
                        ViewBindings.findChildViewById<RecyclerView>(view, R.id.send_cleaner_photo_rv)
                    if (recyclerView != null) {
                        // The inflated root must be a RelativeLayout, or this cast throws.
                        binding = RecyclerPanelBinding(view as RelativeLayout, noFound, progressBar, recyclerView, 2)
                        val masterView = binding.root
                        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
                        val decor = activity!!.window.decorView
                        decor.layoutDirection = View.LAYOUT_DIRECTION_LTR
                        binding.recyclerView.adapter = adapter
                        // The host activity must be a CleanerActivity1, or this cast throws
                        // ClassCastException.
                        adapter.selectionListener = requireActivity() as CleanerActivity1
                        binding.root.apply {
                            isFocusableInTouchMode = true
                            requestFocus()
                            // The root takes focus so that its key listener receives the back key.
                            setOnKeyListener(
                                BackKeyListener2(
                                    this@SentImagesFragment
                                )
                            )
                        }
                        return masterView
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        mediaItems.clear()
        adapter.notifyDataSetChanged()
        // Default Sent folders for standard WhatsApp, relative to the storage root.
        var whatsAppPath = "/WhatsApp/Media/WhatsApp Images/Sent/"
        var businessPath = "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/Sent/"
        // A case-insensitive match on the selected app switches both paths to the WhatsApp
        // Business folders.
        if (WhatsCleanerActivity1.currentApp.equals("Business WhatsApp", true)) {
            whatsAppPath = "/WhatsApp Business/Media/WhatsApp Images/Sent/"
            businessPath =
                "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Images/Sent/"
        }
        // Tied to the view lifecycle, so the scan is cancelled when the view is destroyed; a scan
        // still running from an earlier resume is cancelled too.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            val exists: Boolean?
            val filesRaw = File(getRootPath() + whatsAppPath)
            val statusRaw: File
            val filesRawAdmin = File(getRootPath() + businessPath)
            val statusRawAdmin: File

            // Every path starts at the storage root. The legacy Sent folder is walked when it exists
            // or when neither does; otherwise the Android/media one is walked.
            if (filesRaw.exists()) {
                statusRaw = File(getRootPath() + whatsAppPath)
                statusRawAdmin = File(getRootPath() + businessPath)
                exists = true
            } else {
                statusRaw = File(getRootPath() + whatsAppPath)
                statusRawAdmin = File(getRootPath() + businessPath)
                exists = !filesRawAdmin.exists()
            }
            // True means the legacy folder is walked. If neither folder exists, exists is true,
            // the walk finds nothing, and the empty layout is shown.
            if (exists == true) {
                // The walk is recursive and skips hidden files, whose names start with a dot. The
                // list is built on the IO dispatcher and added after switching back.
                mediaItems.addAll(withContext(Dispatchers.IO) { statusRaw.walk().filter {
                    it.isFile && !it.name.startsWith(".")
                }.map {
                    val path = it.absolutePath
                    val extension = it.extension
                    // Each item starts with choose set to false, and its kind comes from
                    // getFileExtension.
                    MediaItem(
                        file = File(path),
                        choose = false,
                        getFileExtension(extension),
                    )
                }.toList() })
            } else {
                mediaItems.addAll(withContext(Dispatchers.IO) { statusRawAdmin.walk().filter {
                    it.isFile && !it.name.startsWith(".")
                }.map {
                    val path = it.absolutePath
                    val extension = it.extension
                    MediaItem(
                        file = File(path),
                        choose = false,
                        getFileExtension(extension),
                    )
                }.toList() })
            }
            // Called only after addAll, so the grid redraws with the whole scan result at once.
            adapter.notifyDataSetChanged()
            // An empty result shows the content layout in place of the grid; otherwise the grid is
            // shown.
            if (mediaItems.isEmpty()) {
                launch(Dispatchers.Main) {
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
            } else {
                launch(Dispatchers.Main) {
                    binding.contentLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }
            // The loading view is hidden whichever branch ran.
            requireActivity().runOnUiThread {
                binding.loadingView.visibility = View.GONE
            }
        }
    }
    /**
     * Only clears the adapter's selection; the list itself is not reloaded.
     */
    fun refresh() {
        adapter.clearSelection()
    }

   companion object {


        /**
         * Writes the Uri's bytes to a file named filename in the cache directory, replacing any
         * content the file already has, and returns that file.
         */
        @JvmStatic
        fun copyUriToCache(
            fragment: Fragment, mContext: Context, uri: Uri,
            filename: String
        ): File {
            Objects.requireNonNull(fragment)
            val cacheFile = File(mContext.cacheDir, filename)
            cacheFile.createNewFile()
            Log.d("TEMP FILE", cacheFile.toString())

            try {
                // If the stream cannot be opened or a read fails, the exception is printed and the
                // file is still returned, empty or only partly written.
                FileOutputStream(cacheFile).use { fos ->
                val inputStream = mContext.contentResolver.openInputStream(uri)
                inputStream?.use { inp ->
                    val buf = ByteArray(8192)
                    var len: Int
                    // Copies in 8 KB chunks until read returns 0 or -1.
                    while (inp.read(buf).also { len = it } > 0) {
                        fos.write(buf, 0, len)
                    }
                }
                fos.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return cacheFile // Return the temporary file

        }
    }

}

/** The external storage root the WhatsApp folders are found under. */
fun getRootPath(): String = Environment.getExternalStorageDirectory().absolutePath

/** The kind of a file by its extension: "image", "video", "audio" or else "document". */
fun getFileExtension(extension: String): String = when (extension.lowercase()) {
    "jpg", "jpeg", "png", "gif", "webp" -> "image"
    "mp4", "3gp", "mkv" -> "video"
    "mp3", "opus", "m4a", "aac" -> "audio"
    else -> "document"
}
