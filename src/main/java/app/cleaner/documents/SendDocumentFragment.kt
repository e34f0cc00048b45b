/*
 * Lists document files from the Sent document folders under shared storage in a one-column list
 * and passes item events to the host activity. onCreateView checks each required view in turn,
 * builds the binding and attaches a VideoAdapter over the shared documents list. onViewCreated,
 * which relies on that binding, then scans on the IO dispatcher and swaps the result into the
 * shared list on the main thread. Above Android R the scan reads folders through the first
 * persisted tree permission and copies each match into the cache directory, while older versions
 * list the files directly. removeFile and refreshAdapter keep the list and adapter in step once
 * items change.
 */
package app.cleaner.documents

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import app.cleaner.tabs.MediaItem
import app.listeners.VideoAdapter
import app.ui.binding.DuplicateImagesBinding
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class SendDocumentFragment : Fragment() {

    /**
     * Assigned only when all four required views are found, and read with !! afterwards, so any
     * use before onCreateView returns throws.
     */
    var binding: DuplicateImagesBinding? = null
    /**
     * The adapter is built over this exact instance, so scan results replace its contents in place
     * and the list is never reassigned.
     */
    val documents: ArrayList<MediaItem> = ArrayList<MediaItem>()
    /**
     * Set in onCreateView, so calling refreshAdapter or removeFile before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: VideoAdapter
    /**
     * Leaves selection mode and redraws every row.
     */
    fun refreshAdapter(){
        adapter.selectionMode = false
        adapter.notifyDataSetChanged()
    }
    /**
     * Drops every entry whose file equals the argument, and File equality compares paths, so two
     * entries for one path both go. For example, matches at indices 1 and 3 are removed as 3, then
     * 1.
     */
    fun removeFile(file: File) {
        // Selection mode is cleared first, and the notify below redraws the list after the
        // removals.
        refreshAdapter()
        val deletedIndex: ArrayList<Int> = ArrayList()
        for (i in documents.indices) {
            if (documents[i].file == file) deletedIndex.add(i)
        }
        // Remove from the end so earlier removals don't shift the remaining indices
        for (index in deletedIndex.reversed()) {
            documents.removeAt(index)
        }
        adapter.notifyDataSetChanged()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_send_document, container, false)
        // Tracks the id currently being looked up and advances after each successful lookup. If
        // banner_ad_rela and noFilesFound are found but progress_bar is null, the exception names
        // progress_bar.
        var missingViewId = R.id.banner_ad_rela
        val banner_ad_rela: RelativeLayout? =
            rootView.findViewById<RelativeLayout>(R.id.banner_ad_rela)
        if ((banner_ad_rela != null)) {
            missingViewId = R.id.noFilesFound
            val noFilesFound: LinearLayout? = rootView.findViewById<LinearLayout>(R.id.noFilesFound)
            if ((noFilesFound != null)) {
                missingViewId = R.id.progress_bar
                val progress_bar: ProgressBar? = rootView.findViewById<ProgressBar>(R.id.progress_bar)
                if ((progress_bar != null)) {
                    missingViewId = R.id.send_document_rv
                    val send_document_rv: RecyclerView? =
                        rootView.findViewById<RecyclerView>(R.id.send_document_rv)
                    if ((send_document_rv != null)) {
                        // The inflated root is cast to RelativeLayout, so the layout's root
                        // element must be one or this throws ClassCastException.
                        binding =
                            DuplicateImagesBinding((rootView as RelativeLayout), noFilesFound, progress_bar, send_document_rv, 2)
                        val rootView = binding!!.root
                        // A grid with span count 1 puts exactly one item on each row.
                        binding!!.recyclerView.setLayoutManager(GridLayoutManager(requireActivity(), 1))
                        adapter = VideoAdapter(requireContext(), documents)
                        binding!!.recyclerView.setAdapter(adapter)
                        val activity = getActivity()!!
                        // Forces left-to-right layout on the whole activity window, not only on
                        // this fragment.
                        activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                        // The host activity must be a CleanerActivity1, or this cast throws
                        // ClassCastException.
                        adapter.listener = requireActivity() as CleanerActivity1
                        return rootView
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val missingId = rootView.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    /**
     * Returns true only for the back key on a view whose id is fragmentLayout_rela, and then hides
     * the activity's fragmentConteinerLl. Every other key or view returns false, so the event
     * keeps propagating. The key action is not checked, so the hide runs for both the down and the
     * up event.
     */
    private var backKeyListener = View.OnKeyListener { v, keyCode, _ ->
        if (keyCode != KeyEvent.KEYCODE_BACK) false else {
            when (v.id) {
                R.id.fragmentLayout_rela -> {
                    requireActivity().findViewById<LinearLayout>(R.id.fragmentConteinerLl)
                        .setVisibility(View.GONE)

                    return@OnKeyListener true
                }
            }
        }
        false
    }

    // Copies the content behind the uri into a file of the cache directory
    fun copyToCache(context: Context, uri: Uri, fileName: String): File {
        val contentResolver = context.contentResolver
        val mimeTypeMap = MimeTypeMap.getSingleton()
        val extension =
            mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(uri))
        // The cache file takes fileName exactly as given. createNewFile leaves an existing file
        // alone, and FileOutputStream then truncates it, so two sources with the same name
        // overwrite each other.
        val mFile = File(context.cacheDir, fileName)
        mFile.createNewFile()
        Log.d("TEMP FILE", mFile.toString())
        try {
            // Copies in 8192-byte chunks until read returns -1. If openInputStream returns null,
            // the file stays empty but is still returned.
            val outputStream: OutputStream = FileOutputStream(mFile)
            outputStream.use {
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            inputStream?.use { input ->
                val buf = ByteArray(8192)
                var len: Int
                while (input.read(buf).also { len = it } > 0) {
                    outputStream.write(buf, 0, len)
                }
            }

            outputStream.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the partial file is deleted, yet the File is still returned. The
            // retainAll in onViewCreated later drops it because exists() is false.
            mFile.delete()
        }
        return mFile

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root must be focusable and focused, or the back-key listener never receives events.
        binding!!.root.isFocusableInTouchMode = true
        binding!!.root.requestFocus()
        binding!!.root.setOnKeyListener(backKeyListener)

        // Both the legacy folder under the storage root and the one under Android/media are
        // scanned, and a device with both contributes files from each (above R the shared tree is
        // read only once). The Business name, matched
        // ignoring case, switches both paths.
        var statusDirectory = "${Environment.getExternalStorageDirectory()}/WhatsApp/Media/WhatsApp Documents/Sent/"
        var newStatusDirectory = "${Environment.getExternalStorageDirectory()}/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents/Sent/"
        // This check ignores case, but the tree lookups below compare currentApp to "WhatsApp"
        // case-sensitively and send any other value down the Business path.
        if (WhatsCleanerActivity1.currentApp.equals("Business WhatsApp", ignoreCase = true)) {
            statusDirectory = "${Environment.getExternalStorageDirectory()}/WhatsApp Business/Media/WhatsApp Business Documents/Sent/"
            newStatusDirectory = "${Environment.getExternalStorageDirectory()}/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Documents/Sent/"
        }
        // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
        // requireContext is read here on the main thread before switching dispatchers.
        viewLifecycleOwner.lifecycleScope.launch {
            val ctx = requireContext()
            // Scan results collect in a local list on the IO dispatcher, so the list the adapter
            // sees is only touched back on the main thread.
            val found = withContext(Dispatchers.IO) {
            val documents = ArrayList<MediaItem>()
            val dir = File(statusDirectory)
            val newDir = File(newStatusDirectory)
            // The tree read only happens when the legacy folder exists and File.listFiles on it
            // returns non-null. Those files are then ignored in favour of the tree listing.
            var treeScanned = false
            if (dir.exists()) {
                val files = dir.listFiles()
                if (files != null) {
                    // Newer Android versions read the folder through the persisted tree permission
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                        treeScanned = true
                        // Reads through the first persisted uri permission, so at least one must
                        // exist or this throws IndexOutOfBoundsException. If any level of the chain
                        // is missing, nothing is listed.
                        val treeUri: Uri = ctx.contentResolver.persistedUriPermissions[0].uri
                        // Throws a NullPointerException if fromTreeUri returns null for the stored
                        // uri.
                        val topDir = DocumentFile.fromTreeUri(ctx, treeUri)!!
                        val isWhatsApp = WhatsCleanerActivity1.currentApp.equals("WhatsApp")
                        val sentDir: DocumentFile? =
                            if (isWhatsApp)
                                topDir.findFile("com.whatsapp")?.findFile("WhatsApp")?.findFile("Media")?.findFile("WhatsApp Documents")
                                    ?.findFile(
                                        "Sent"
                                    ) else topDir.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")
                                ?.findFile(
                                    "Media"
                                )?.findFile("WhatsApp Business Documents")?.findFile("Sent")
                        if (sentDir != null && sentDir.isDirectory) {
                            val list = sentDir.listFiles()
                            for (i in list.indices) {
                                if (list[i].isFile) {
                                    // Twelve extensions are matched ignoring case. "Report.pdf"
                                    // matches ".PDF", while "notes.text" matches none. A null name
                                    // becomes the string "null" and is skipped.
                                    if (list[i].name.toString().endsWith(".DOC", true) || list[i].name.toString().endsWith(".DOCX", true) || list[i].name.toString().endsWith(".HTML", true) || list[i].name.toString().endsWith(".HTM", true) || list[i].name.toString().endsWith(".ODT", true) || list[i].name.toString().endsWith(".PDF", true) || list[i].name.toString().endsWith(".XLS", true) || list[i].name.toString().endsWith(".XLSX", true) || list[i].name.toString().endsWith(
                                            ".ODS", true
                                        ) || list[i].name.toString().endsWith(".PPT", true) || list[i].name.toString().endsWith(".PPTX", true) || list[i].name.toString().endsWith(".TXT", true)
                                    ) {
                                        if (isWhatsApp) Log.d("Filename", list[i].name.toString())
                                        // Every match is copied to the cache on every scan, so the
                                        // item always holds a readable File, at the cost of
                                        // duplicating each document.
                                        documents.add(
                                            MediaItem(
                                                copyToCache(
                                                    ctx,
                                                    list[i].uri,
                                                    list[i].name.toString()
                                                ), false
                                            )
                                        )
                                        if (isWhatsApp) Log.d("Document Size", documents.toString())
                                    }
                                }
                            }
                        }
                    } else {
                        // Below S the File entries from the listing are added directly, without
                        // copying.
                        for (file in files) {
                            if (file.name.endsWith(".DOC", true) || file.name.endsWith(".DOCX", true) || file.name.endsWith(".HTML", true) || file.name.endsWith(".HTM", true) || file.name.endsWith(".ODT", true) || file.name.endsWith(".PDF", true) || file.name.endsWith(".XLS", true) || file.name.endsWith(".XLSX", true) || file.name.endsWith(".ODS", true) || file.name.endsWith(".PPT", true) || file.name.endsWith(".PPTX", true) || file.name.endsWith(".TXT", true)
                            ) documents.add(MediaItem(file, false))
                        }
                    }
                }
            }
            // Skipped whenever the tree was already read above, so on newer versions the
            // Android/media folder is scanned only when the legacy folder is absent.
            if (newDir.exists() && !treeScanned) {
                val files = newDir.listFiles()
                if (files != null) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                        // Repeats the tree read above and carries the same requirement of at least
                        // one persisted permission.
                        val treeUri: Uri = ctx.contentResolver.persistedUriPermissions[0].uri
                        val topDir = DocumentFile.fromTreeUri(ctx, treeUri)!!
                        val isWhatsApp = WhatsCleanerActivity1.currentApp.equals("WhatsApp")
                        val sentDir: DocumentFile? =
                            if (isWhatsApp)
                                topDir.findFile("com.whatsapp")?.findFile("WhatsApp")?.findFile("Media")?.findFile("WhatsApp Documents")?.findFile("Sent")
                            else
                                topDir.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")?.findFile("Media")?.findFile("WhatsApp Business Documents")?.findFile("Sent")
                        if (sentDir != null && sentDir.isDirectory) {
                            val list = sentDir.listFiles()
                            for (i in list.indices) {
                                if (list[i].isFile) {
                                    if (list[i].name.toString().endsWith(".DOC", true) || list[i].name.toString().endsWith(".DOCX", true) || list[i].name.toString().endsWith(".HTML", true) || list[i].name.toString().endsWith(".HTM", true) || list[i].name.toString().endsWith(".ODT", true) || list[i].name.toString().endsWith(".PDF", true) || list[i].name.toString().endsWith(".XLS", true) || list[i].name.toString().endsWith(".XLSX", true) || list[i].name.toString().endsWith(
                                            ".ODS", true
                                        ) || list[i].name.toString().endsWith(".PPT", true) || list[i].name.toString().endsWith(".PPTX", true) || list[i].name.toString().endsWith(".TXT", true)
                                    ) {
                                        if (isWhatsApp) Log.d("Filename", list[i].name.toString())
                                        documents.add(
                                            MediaItem(
                                                copyToCache(
                                                    ctx,
                                                    list[i].uri,
                                                    list[i].name.toString()
                                                ), false
                                            )
                                        )
                                        if (isWhatsApp) Log.d("Document Size", documents.toString())
                                    }
                                }
                            }
                        }
                    } else {
                        // Same extension filter as the tree path, applied to the raw File list.
                        for (file in files) {
                            if (file.name.endsWith(".DOC", true) || file.name.endsWith(".DOCX", true) || file.name.endsWith(".HTML", true) || file.name.endsWith(".HTM", true) || file.name.endsWith(".ODT", true) || file.name.endsWith(".PDF", true) || file.name.endsWith(".XLS", true) || file.name.endsWith(".XLSX", true) || file.name.endsWith(".ODS", true) || file.name.endsWith(".PPT", true) || file.name.endsWith(".PPTX", true) || file.name.endsWith(".TXT", true)
                            ) documents.add(MediaItem(file, false))
                        }
                    }
                }
            }
            // Drops entries with no file or a missing file, such as copies that failed and were
            // deleted.
            documents.retainAll { it.file?.exists() == true }
            documents
            }
            // Back on the main thread, clear and addAll keep the same list instance the adapter
            // holds.
            documents.clear()
            documents.addAll(found)
            if (documents.isEmpty()) {
                // This starts a separate main-thread coroutine outside the view lifecycle scope.
                // It can still run after the view is gone, and binding!! would then act on a stale
                // binding.
                CoroutineScope(Dispatchers.Main).launch {
                    binding!!.progressBar.visibility = View.GONE
                    binding!!.noFilesFound.visibility = View.VISIBLE
                }
            } else {
                // On success only the progress bar is hidden. noFilesFound keeps whatever
                // visibility the layout gave it.
                binding!!.progressBar.visibility = View.GONE
                adapter.notifyDataSetChanged()
            }
        }
    }
}
