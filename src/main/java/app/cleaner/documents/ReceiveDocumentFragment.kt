/*
 * Lists document files from a messaging app's received-documents folder in a one-column list that
 * can be selected and edited. onCreateView inflates and binds the layout and creates the adapter
 * over the shared documents list. onViewCreated then scans one or two folder locations on the IO
 * dispatcher and hands the results to that list on the main thread. On API levels above 30 the
 * folder is read through the first persisted document-tree permission, and each matching file is
 * copied into the cache directory by copyUriToCacheFile. Older levels list the folders directly.
 * removeDocument and resetSelection change the same list and adapter, so onCreateView must have
 * run before either is called.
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
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.tabs.MediaItem
import app.listeners.VideoAdapter
import app.ui.binding.DuplicateAudiosBinding
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReceiveDocumentFragment : Fragment() {
    /**
     * Set in onCreateView only when all four required views are found. Later code dereferences it
     * with !!, so it is expected to be non-null from onViewCreated on.
     */
    var binding : DuplicateAudiosBinding? = null
    /**
     * The list the adapter displays. The background scan fills its own local list and merges it
     * into this one on the main thread; removeDocument removes entries by file.
     */
    val documents = ArrayList<MediaItem>()
    /**
     * Assigned in onCreateView. Reading it through getAdapter before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: VideoAdapter

    /**
     * Copies the content behind sourceUri into the app cache directory under the name channelTitle
     * and returns that File. The document scan uses it so that every listed item on newer API
     * levels is an ordinary File.
     */
    fun copyUriToCacheFile(context: Context, sourceUri: Uri, channelTitle: String): File {
        val contentResolver = context.contentResolver

        // Get the MIME type of the source URI
        val mimeType = contentResolver.getType(sourceUri)

        // Determine the file extension based on the MIME type
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)

        // The name is used as given. Two sources with the same name map to the same cache file, so
        // the later copy replaces the earlier one.
        val tempFile = File(context.cacheDir, channelTitle)
        // Returns false when the file already exists. The result is ignored because
        // FileOutputStream below truncates the file either way.
        tempFile.createNewFile()
        Log.d("TEMP FILE", tempFile.toString())
        // Any exception while opening or copying is printed and swallowed. The caller still gets
        // the File, which may then be empty or only partly written.
        try {
            FileOutputStream(tempFile).use { outputStream ->
            val inputStream = context.contentResolver.openInputStream(sourceUri)
            // openInputStream can return null. In that case nothing is copied and the file is left
            // empty, because opening the output stream already truncated it.
            inputStream?.use {
                val buffer = ByteArray(8192)
                var bytesRead: Int

                // read returns -1 at end of stream, and any result that is not positive ends the
                // loop. Example: a 20000-byte document is copied in three reads of 8192, 8192 and
                // 3616 bytes.
                while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                    outputStream.write(buffer, 0, bytesRead)
                }
            }
            outputStream.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return tempFile
    }

    /**
     * Switches the adapter out of selection mode and rebinds every row, so no row keeps showing
     * selection controls.
     */
    fun resetSelection(){
        getAdapter().selectionMode = false
        getAdapter().notifyDataSetChanged()
    }

    /**
     * Removes every entry whose file equals the given one, not just the first, and clears
     * selection mode first.
     */
    fun removeDocument(file: File){
        resetSelection()
        val index = mutableListOf<Int>()
        for (i in documents.indices){
            // File equality compares abstract paths. On API levels above 30 the listed files are
            // cache copies, so the caller must pass the cache path, not the original location.
            if(documents[i].file == file){
                index.add(i)
            }
        }
        // remove from the end so earlier removals do not shift later indices
        for (i in index.indices.reversed()){
            // Example: matches at indices [1, 4] are removed as 4 and then 1, so index 1 still
            // points at the right item.
            documents.removeAt(
                index[
                        i
                ]
            )
        }

        getAdapter().notifyDataSetChanged()
    }

    /**
     * Builds the binding by hand from four required views and fails with a descriptive exception
     * if any of them is absent. It also installs the adapter and its listener.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_recieve_document, container, false)

        // the banner container only has to be present in the layout
        var missingId = R.id.banner_ad_rela
        // missingId always holds the ID of the next view to be checked. If a lookup fails, the
        // exception below names that view. Example: when progress_bar is absent, the message
        // reports progress_bar.
        if (view.findViewById<RelativeLayout>(R.id.banner_ad_rela) != null) {
            missingId = R.id.noFilesFound
            val noFilesFound = view.findViewById<LinearLayout>(R.id.noFilesFound)
            if (noFilesFound != null) {
                missingId = R.id.progress_bar
                val loadingBar = view.findViewById<ProgressBar>(R.id.progress_bar)
                if (loadingBar != null) {
                    missingId = R.id.recieve_document_rv
                    val recyclerView =
                        view.findViewById<RecyclerView>(R.id.recieve_document_rv)
                    if (recyclerView != null) {
                        // The inflated root must be a RelativeLayout, otherwise this cast throws
                        // ClassCastException.
                        binding = DuplicateAudiosBinding(view as RelativeLayout, noFilesFound, loadingBar, recyclerView, 0)
                        val root = binding!!.root

                        // A grid with span count 1 lays the items out as a single column.
                        recyclerView.layoutManager = androidx.recyclerview.widget.GridLayoutManager(requireActivity(), 1)
                        // The adapter gets the same documents instance, so later changes to the
                        // list need only a notify call to show up.
                        adapter = VideoAdapter(requireContext(), documents)
                        recyclerView.adapter = getAdapter()

                        val activity = activity
                        // Sets left-to-right layout on the whole activity window, not just this
                        // fragment's views.
                        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

                        // The host activity must be a CleanerActivity1, otherwise this cast throws
                        // ClassCastException.
                        getAdapter().listener = requireActivity() as CleanerActivity1

                        return root
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. getResourceName gives the full
        // package:type/name form of the missing ID.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root is made focusable in touch mode and given focus so that it receives the key
        // events handled by the listener below.
        binding!!.root.isFocusableInTouchMode = true
        binding!!.root.requestFocus()
        binding!!.root.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Returning true consumes the back key here. Every other key returns false and
                // continues through normal dispatch.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Launched in the view lifecycle scope, so it runs on the main dispatcher and
                    // is cancelled if the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        requireActivity().onBackPressed()
                    }
                    return true
                }
                return false
            }
        })

        // root1 is the top-level location and root2 the one under Android/media. Both are checked
        // in turn, and each one that exists is scanned, though the tree URI is read at most once.
        var root1 = Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp/Media/WhatsApp Documents/"
        var root2 = Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents/"
        // This check ignores case and switches both paths to the business-variant folders.
        if(WhatsCleanerActivity1.currentApp.equals("Business WhatsApp", true)){
            root1 = Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp Business/Media/WhatsApp Business Documents/"
            root2 = Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Documents/"
        }

        // The listing and every copyUriToCacheFile call run on the IO dispatcher, off the main
        // thread; what they find is handed to the list on the main thread.
        documents.clear()
        // The context is obtained here on the main thread while the fragment is attached, and the
        // IO block uses this reference.
        val ctx = requireContext()
        // Tied to the view lifecycle, so the scan is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // This local list shadows the field, so the background work never touches the list the
            // adapter is reading.
            val documents = ArrayList<MediaItem>()
            val file = File(root1)
            val file2 = File(root2)
            // Becomes true only when root1 exists, its listing is non-null and the API level is
            // above 30. That is the only case in which root2's block is skipped.
            var treeScanned = false

            if(file.exists()){
                val files = file.listFiles()
                if (files != null) {
                    // SDK_INT > 30 means API 31 and up. In this branch the direct listing above
                    // only acts as a gate and its entries are not used.
                    if(Build.VERSION.SDK_INT > 30) {
                        treeScanned = true
                        // Only the first persisted tree permission is used. The findFile chain
                        // below expects that tree to contain each named folder level; with a
                        // missing level nothing is listed.
                        val treeUri = ctx.contentResolver.persistedUriPermissions[0].uri
                        // persistedUriPermissions must be non-empty, because index 0 is read
                        // directly. A null result from fromTreeUri ends the coroutine with an
                        // exception through the !!.
                        val wtsDir = DocumentFile.fromTreeUri(ctx, treeUri)!!
                        // Unlike the earlier check, this comparison is exact. Any other value,
                        // including a differently cased one, takes the business-folder branch.
                        if (WhatsCleanerActivity1.currentApp == "WhatsApp") {
                            val pdf = wtsDir.findFile(
                                "com.whatsapp"
                            )?.findFile(
                                "WhatsApp"
                            )?.findFile(
                                "Media"
                            )?.findFile(
                                "WhatsApp Documents"
                            )
                            // A missing folder level makes the safe-call chain yield null, so
                            // nothing is added from this location.
                            if (pdf != null && pdf.isDirectory) {
                                val files = pdf.listFiles()
                                for (i in files.indices) {
                                    // An entry is kept if it is a file and its name ends in one of
                                    // twelve extensions, ignoring case. orEmpty makes a null name
                                    // fail every test. Example: "Report.Pdf" matches,
                                    // "notes.txt.bak" does not.
                                    if ((files[i].isFile) && (files[i].name.orEmpty().endsWith(".DOC", true) || files[i].name.orEmpty()
                                            .endsWith(".DOCX", true) || files[i].name.orEmpty()
                                            .endsWith(".HTML", true) || files[i].name.orEmpty()
                                            .endsWith(".HTM", true) || files[i].name.orEmpty()
                                            .endsWith(".ODT", true) || files[i].name.orEmpty()
                                            .endsWith(".PDF", true) || files[i].name.orEmpty()
                                            .endsWith(".XLS", true) || files[i].name.orEmpty()
                                            .endsWith(".XLSX", true) || files[i].name.orEmpty()
                                            .endsWith(".ODS", true) || files[i].name.orEmpty()
                                            .endsWith(".PPT", true) || files[i].name.orEmpty()
                                            .endsWith(".PPTX", true) || files[i].name.orEmpty()
                                            .endsWith(".TXT", true))
                                    ) {
                                        Log.d("Filename", "${files[i].name}")

                                        // The stream copy runs on the IO thread. The name cannot
                                        // be null here because it passed the suffix test, and the
                                        // MediaItem wraps the cache copy, not the tree document.
                                        val filx : File =
                                            copyUriToCacheFile(ctx, files[i].uri, "${files[i].name}")
                                        documents.add(
                                            MediaItem(
                                                filx, false
                                            )
                                        )
                                        Log.d("Document Size", documents.size.toString())


                                    }
                                }
                            }
                        }
                        else {
                            // Same walk and filter as the branch above, but through the
                            // business-variant folder names.
                            val pdf = wtsDir.findFile(
                                "com.whatsapp.w4b"
                            )?.findFile(
                                "WhatsApp Business"
                            )?.findFile(
                                "Media"
                            )?.findFile(
                                "WhatsApp Business Documents"
                            )
                            if (pdf != null && pdf.isDirectory) {
                                val files = pdf.listFiles()
                                for (i in files.indices) {
                                    if ((files[i].isFile) && (files[i].name.orEmpty().endsWith(".DOC", true) || files[i].name.orEmpty()
                                            .endsWith(".DOCX", true) || files[i].name.orEmpty()
                                            .endsWith(".HTML", true) || files[i].name.orEmpty()
                                            .endsWith(".HTM", true) || files[i].name.orEmpty()
                                            .endsWith(".ODT", true) || files[i].name.orEmpty()
                                            .endsWith(".PDF", true) || files[i].name.orEmpty()
                                            .endsWith(".XLS", true) || files[i].name.orEmpty()
                                            .endsWith(".XLSX", true) || files[i].name.orEmpty()
                                            .endsWith(".ODS", true) || files[i].name.orEmpty()
                                            .endsWith(".PPT", true) || files[i].name.orEmpty()
                                            .endsWith(".PPTX", true) || files[i].name.orEmpty()
                                            .endsWith(".TXT", true))
                                    ) {

                                        // Each match is copied into the cache just like in the
                                        // branch above, and the item wraps the copy.
                                        val filx : File =
                                            copyUriToCacheFile(ctx, files[i].uri, "${files[i].name}")
                                        documents.add(
                                            MediaItem(
                                                filx, false
                                            )
                                        )


                                    }
                                }
                            }
                        }
                    }else {
                        // API 30 and below: the directory listing is used as is. No copy is made,
                        // and the MediaItem wraps the original File.
                        for (i in files.indices) {
                            // There is no isFile check here, so a directory whose name ends in one
                            // of the extensions is listed too.
                            if (files[i].name.endsWith(".DOC",true) || files[i].name.endsWith(".DOCX",true)
                                || files[i].name.endsWith(".HTML",true)|| files[i].name.endsWith(".HTM",true) || files[i].name.endsWith(
                                    ".ODT",true)
                                || files[i].name.endsWith(".PDF",true)|| files[i].name.endsWith(".XLS",true)
                                || files[i].name.endsWith(".XLSX",true) || files[i].name.endsWith(".ODS",true)
                                || files[i].name.endsWith(".PPT",true) || files[i].name.endsWith(".PPTX",true)
                                || files[i].name.endsWith(".TXT",true)
                            ) {
                                documents.add(MediaItem(files[i], false))
                                Log.d("Document", documents.size.toString())
                            }
                        }
                    }
                }
            }

            // The second location is scanned the same way and appends to the same list, so root1's
            // entries come before root2's. It is skipped when the tree URI was already read above.
            if(file2.exists() && !treeScanned){
                // On API 31 and up this block runs only when root1 was missing or unlistable.
                // Below API 31 both locations are listed whenever they exist.
                val files = file2.listFiles()
                if (files != null) {
                    if(Build.VERSION.SDK_INT > 30) {
                        // Reads the same first persisted tree and walks the same chain as the
                        // root1 block. Which folder is found depends on the tree, not on root2's
                        // path.
                        val treeUri = ctx.contentResolver.persistedUriPermissions[0].uri
                        val wtsDir = DocumentFile.fromTreeUri(ctx, treeUri)!!
                        // Exact comparison again: any value other than the one tested here falls
                        // through to the business-variant chain.
                        if (WhatsCleanerActivity1.currentApp == "WhatsApp") {
                            val pdf = wtsDir.findFile(
                                "com.whatsapp"
                            )?.findFile(
                                "WhatsApp"
                            )?.findFile(
                                "Media"
                            )?.findFile(
                                "WhatsApp Documents"
                            )
                            // The root2 block keeps the same file-and-suffix filter and copies
                            // each match into the cache.
                            if (pdf != null && pdf.isDirectory) {
                                val files = pdf.listFiles()
                                for (i in files.indices) {
                                    if ((files[i].isFile) && (files[i].name.orEmpty().endsWith(".DOC", true) || files[i].name.orEmpty()
                                            .endsWith(".DOCX", true) || files[i].name.orEmpty()
                                            .endsWith(".HTML", true) || files[i].name.orEmpty()
                                            .endsWith(".HTM", true) || files[i].name.orEmpty()
                                            .endsWith(".ODT", true) || files[i].name.orEmpty()
                                            .endsWith(".PDF", true) || files[i].name.orEmpty()
                                            .endsWith(".XLS", true) || files[i].name.orEmpty()
                                            .endsWith(".XLSX", true) || files[i].name.orEmpty()
                                            .endsWith(".ODS", true) || files[i].name.orEmpty()
                                            .endsWith(".PPT", true) || files[i].name.orEmpty()
                                            .endsWith(".PPTX", true) || files[i].name.orEmpty()
                                            .endsWith(".TXT", true))
                                    ) {
                                        Log.d("Filename", "${files[i].name}")

                                        val filx : File =
                                            copyUriToCacheFile(ctx, files[i].uri, "${files[i].name}")
                                        documents.add(
                                            MediaItem(
                                                filx, false
                                            )
                                        )
                                        Log.d("Document Size", documents.size.toString())


                                    }
                                }
                            }
                        }
                        else {
                            val pdf = wtsDir.findFile(
                                "com.whatsapp.w4b"
                            )?.findFile(
                                "WhatsApp Business"
                            )?.findFile(
                                "Media"
                            )?.findFile(
                                "WhatsApp Business Documents"
                            )
                            if (pdf != null && pdf.isDirectory) {
                                val files = pdf.listFiles()
                                for (i in files.indices) {
                                    if ((files[i].isFile) && (files[i].name.orEmpty().endsWith(".DOC", true) || files[i].name.orEmpty()
                                            .endsWith(".DOCX", true) || files[i].name.orEmpty()
                                            .endsWith(".HTML", true) || files[i].name.orEmpty()
                                            .endsWith(".HTM", true) || files[i].name.orEmpty()
                                            .endsWith(".ODT", true) || files[i].name.orEmpty()
                                            .endsWith(".PDF", true) || files[i].name.orEmpty()
                                            .endsWith(".XLS", true) || files[i].name.orEmpty()
                                            .endsWith(".XLSX", true) || files[i].name.orEmpty()
                                            .endsWith(".ODS", true) || files[i].name.orEmpty()
                                            .endsWith(".PPT", true) || files[i].name.orEmpty()
                                            .endsWith(".PPTX", true) || files[i].name.orEmpty()
                                            .endsWith(".TXT", true))
                                    ) {

                                        val filx : File =
                                            copyUriToCacheFile(ctx, files[i].uri, "${files[i].name}")
                                        documents.add(
                                            MediaItem(
                                                filx, false
                                            )
                                        )


                                    }
                                }
                            }
                        }
                    }else {
                        // Older API levels only: root2's matching entries are added after root1's,
                        // without copying.
                        for (i in files.indices) {
                            if (files[i].name.endsWith(".DOC",true) || files[i].name.endsWith(".DOCX",true)
                                || files[i].name.endsWith(".HTML",true)|| files[i].name.endsWith(".HTM",true) || files[i].name.endsWith(
                                    ".ODT",true)
                                || files[i].name.endsWith(".PDF",true)|| files[i].name.endsWith(".XLS",true)
                                || files[i].name.endsWith(".XLSX",true) || files[i].name.endsWith(".ODS",true)
                                || files[i].name.endsWith(".PPT",true) || files[i].name.endsWith(".PPTX",true)
                                || files[i].name.endsWith(".TXT",true)
                            ) {
                                documents.add(MediaItem(files[i], false))
                            }
                        }
                    }
                }
            }

            // With no matches, the spinner is hidden and the empty-state view is shown. The field
            // list stays as cleared before the launch.
            if (documents.isEmpty()) {
                withContext(Dispatchers.Main) {

                    binding!!.progressBar.visibility = View.GONE
                    binding!!.noFilesFound.visibility = View.VISIBLE
                }
            }
            else {
                withContext(Dispatchers.Main) {

                    // The qualified this reaches the field, which the local list shadows. It was
                    // cleared before the launch, so it now holds this scan's results unless
                    // removeDocument ran in between.
                    this@ReceiveDocumentFragment.documents.addAll(documents)
                    binding!!.progressBar.visibility = View.GONE
                    // A full notify is used because the whole batch is added at once.
                    getAdapter().notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has assigned the
     * adapter.
     */
    fun getAdapter() : VideoAdapter {
        return adapter;
    }
}
