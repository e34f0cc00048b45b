/*
 * Hosts a one-column RecyclerView backed by DuplicateSetAdapter and the fragment's duplicates
 * list, and collects document files from a folder path given as a string. Android calls onAttach,
 * then onCreateView, then onViewCreated, and that order matters here: onCreateView sets the
 * lateinit binding and adapter before onViewCreated starts getDataCoroutine. loadDocuments chooses
 * a branch by testing substrings of the path. It either lists the folder through java.io.File or,
 * on newer Android for paths under /Android/media/, walks the first persisted document tree and
 * copies each match into the cache through copyToCache. Every branch keeps only names ending in
 * one of the same twelve office, PDF, HTML or text extensions.
 */
package app.duplicates

import android.content.Context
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
import app.duplicate.ui.DuplicateSetAdapter
import app.ui.binding.RecyclerPanelAltBinding
import com.miravel.pdf.maker.R
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import callbacks.LogoutCallback
import app.duplicates.DuplicateFileItem
import java.io.File
import java.io.FileOutputStream

/**
 * The host must fit two casts. onAttach needs a context that implements LogoutCallback, and
 * onCreateView needs the activity to be a DuplicateActivity1; either cast throws if it fails.
 */
class DuplicateDocumentsFragment : Fragment() {
    /**
     * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: RecyclerPanelAltBinding
    /**
     * Built in onCreateView, so getAdapter and anything started from onViewCreated can use it, but
     * code that runs before the view exists cannot.
     */
    internal lateinit var adapter: DuplicateSetAdapter
    internal val pendingFiles = ArrayList<File>()
    /**
     * This instance is passed to the adapter at creation and is also what getDuplicates returns,
     * so callers that change it change the list the adapter was given.
     */
    internal val duplicates = ArrayList<DuplicateFileItem>()
    /**
     * Null until onAttach runs. Nothing in this class resets it on detach.
     */
    internal var logoutListener: LogoutCallback? = null
    /**
     * Runs on the IO dispatcher and is not tied to the fragment or view lifecycle, so anything
     * launched on it is not cancelled when the view is destroyed.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Runs before onCreateView, so the listener is available as soon as the view is built.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            logoutListener = context as LogoutCallback
        } catch (e: ClassCastException) {
            // The original ClassCastException is replaced by one whose message names the context,
            // so the crash shows which host failed the cast.
            throw ClassCastException("$context must implement LogoutUser")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_duplicate_documents, container, false)
        // bind maps views that already exist in the inflated fragment_duplicate_documents layout.
        // If that layout lacks the views the binding expects, bind throws here.
        binding = RecyclerPanelAltBinding.bind(rootView)
        val view1 = binding.root
        // This sets the layout direction on the whole activity window, not only on this fragment,
        // so every other view in the host is forced left-to-right as well.
        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR


        // A span count of 1 makes the grid a single-column list.
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 1)
        adapter = DuplicateSetAdapter(requireContext(), "document", duplicates,requireActivity() as DuplicateActivity1)
        binding.recyclerView.adapter = adapter
        getAdapter()
        // This cast has no effect on the result, but it throws if the host is not a
        // DuplicateActivity1.
        requireActivity() as DuplicateActivity1
        return view1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine runs in the view lifecycle scope, which by default uses the main
        // dispatcher and is cancelled when the view is destroyed. The launched coroutine's own
        // scope is passed to getDataCoroutine.
        viewLifecycleOwner.lifecycleScope.launch { getDataCoroutine(this) }
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        // The listener is given this fragment, so it can reach the fragment's members while
        // handling keys.
        binding.root.setOnKeyListener(BackKeyListener(this))
    }

    /**
     * Returns the matching documents for one folder path, or an empty list when the path does not
     * exist. It has no suspension point and does no dispatcher switch of its own, so its blocking
     * file and resolver work runs on the caller's thread. Branches that read the folder directly
     * return the original files. Tree branches return copies in cacheDir, so the same document
     * comes back as two different paths depending on the branch taken.
     */
    suspend fun loadDocuments(location: String): ArrayList<File> {
        val allDocuments = ArrayList<File>()
        val directory = File(location)
        // Every branch, including the tree walks, runs only when java.io.File reports the path as
        // existing. Otherwise nothing is listed.
        if (directory.exists()) {
            // Only a location with the trailing slash matches here. A path ending in "/Sent"
            // without the slash passes this test and is handled by the folder-only branch further
            // down.
            if (location.contains("WhatsApp Documents/Sent/")) {
                // Above API 30, the Android/media folder is read through the first persisted tree
                // permission instead of java.io.File; the old folder, which would lead to the same
                // tree, is listed directly. The walk assumes the package folder is a direct child
                // of the granted tree root. Any missing level throws at the `!!`.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && location.contains("/Android/media/")) {
                    // persistedUriPermissions is a list, so taking element 0 throws when no tree
                    // has been granted.
                    val uri = requireActivity().contentResolver.persistedUriPermissions[0].uri
                    val fhfhfh = DocumentFile.fromTreeUri(
                        requireContext(),
                        uri
                    )
                    // The walk goes package folder, app folder, Media, documents folder and then
                    // Sent, using findFile at each level. The names must match the tree exactly.
                    val fhijij = fhfhfh!!.findFile("com.whatsapp")
                    val gigjfh = fhijij!!.findFile("WhatsApp")
                    val mgdmgm = gigjfh!!.findFile("Media")
                    val DDOCUMENT = mgdmgm!!.findFile("WhatsApp Documents")
                    val DocZipOutOff = DDOCUMENT!!.findFile("Sent")
                    // If Sent exists but is not a directory, the method falls through and returns
                    // the empty list.
                    if (DocZipOutOff!!.isDirectory) {
                        val DocZipOut = DocZipOutOff.listFiles()
                        // A null or empty listing adds nothing.
                        if (DocZipOut != null && DocZipOut.isNotEmpty()) {
                            for (i in DocZipOut.indices) {
                                // The test ignores case and looks only at the end of the name.
                                // "Report.pdf" matches ".PDF", but "report.pdf.zip" does not. Both
                                // ".HTM" and ".HTML" are listed because "page.html" does not end
                                // in ".htm", and the same holds for ".DOC" and ".DOCX". A
                                // DocumentFile with a null name throws at the `!!`.
                                if (DocZipOut[i].name!!.endsWith(
                                        ".DOC",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".DOCX",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".HTML",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".HTM",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".ODT",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".PDF",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".XLS",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".XLSX",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".ODS",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".PPT",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(".PPTX", true) || DocZipOut[i].name!!.endsWith(
                                        ".TXT",
                                        true
                                    )
                                ) {
                                    // copyToCache deletes the file when a copy fails, so checking
                                    // exists() drops failed copies and keeps the rest.
                                    copyToCache(
                                        requireContext(),
                                        DocZipOut[i].uri, DocZipOut[i].name.toString()
                                    ).let { if (it.exists()) allDocuments.add(it) }
                                }
                            }
                        }
                    }
                } else {
                    // listFiles returns null when the path is not a directory or cannot be read.
                    // In that case the loop is skipped and nothing is added.
                    val DocZipOut = directory.listFiles()
                    if (DocZipOut != null) {
                        for (i in DocZipOut.indices) {
                            // The same twelve case-insensitive suffixes are tested here. A match
                            // adds the original File itself, not a copy.
                            if (DocZipOut[i].name.endsWith(".DOC", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(
                                    ".DOCX",
                                    ignoreCase = true
                                ) ||
                                DocZipOut[i].name.endsWith(".HTML", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".HTM", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".ODT", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".PDF", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".XLS", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".XLSX", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".ODS", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".PPT", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".PPTX", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".TXT", ignoreCase = true)
                            ) allDocuments.add(
                                DocZipOut[i]
                            )
                        }
                    }
                }
            } else if (location.contains("WhatsApp Business Documents/Sent")) {
                // This Sent test must come before the business folder-only branch, because a path
                // like ".../WhatsApp Business Documents/Sent" also contains the bare folder name.
                // With the order reversed, that branch would list the parent folder in the tree
                // walk instead of Sent.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && location.contains("/Android/media/")) {
                    val uri = requireActivity().contentResolver.persistedUriPermissions[0].uri
                    val fhfhfh = DocumentFile.fromTreeUri(
                        requireContext(),
                        uri
                    )
                    // The business variant walks a different package folder and app folder name,
                    // but the same Media, documents and Sent levels.
                    val fhijij = fhfhfh!!.findFile("com.whatsapp.w4b")
                    val gigjfh = fhijij!!.findFile("WhatsApp Business")
                    val mgdmgm = gigjfh!!.findFile("Media")
                    val DDOCUMENT = mgdmgm!!.findFile("WhatsApp Business Documents")
                    val DocZipOutOff = DDOCUMENT!!.findFile("Sent")
                    if (DocZipOutOff!!.isDirectory) {
                        val DocZipOut = DocZipOutOff.listFiles()
                        if (DocZipOut != null && DocZipOut.isNotEmpty()) {
                            for (i in DocZipOut.indices) {
                                if (DocZipOut[i].name!!.endsWith(
                                        ".DOC",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".DOCX",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".HTML",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".HTM",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".ODT",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".PDF",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".XLS",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".XLSX",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".ODS",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".PPT",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(".PPTX", true) || DocZipOut[i].name!!.endsWith(
                                        ".TXT",
                                        true
                                    )
                                ) {
                                    copyToCache(
                                        requireContext(),
                                        DocZipOut[i].uri, DocZipOut[i].name.toString()
                                    ).let { if (it.exists()) allDocuments.add(it) }
                                }
                            }
                        }
                    }
                } else {
                    // Paths at API 30 or below, or outside /Android/media/, are listed directly
                    // even when they point at the business Sent folder.
                    val DocZipOut = directory.listFiles()
                    if (DocZipOut != null) {
                        for (i in DocZipOut.indices) {
                            if (DocZipOut[i].name.endsWith(".DOC", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(
                                    ".DOCX",
                                    ignoreCase = true
                                ) ||
                                DocZipOut[i].name.endsWith(".HTML", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".HTM", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".ODT", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".PDF", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".XLS", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".XLSX", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".ODS", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".PPT", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".PPTX", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".TXT", ignoreCase = true)
                            ) {
                                allDocuments.add(DocZipOut[i])
                                // Logs the running count after each file is added, so the last log
                                // line shows the final total for this branch.
                                Log.d(
                                    "TAG",
                                    "loadData completed: " + allDocuments.size
                                )
                            }
                        }
                    }
                }
            } else if (location.contains("WhatsApp Business Documents")) {
                // This branch lists the documents folder itself, not its subfolders.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && location.contains("/Android/media/")) {
                    val uri = requireActivity().contentResolver.persistedUriPermissions[0].uri
                    val fhfhfh = DocumentFile.fromTreeUri(
                        requireContext(),
                        uri
                    )
                    val fhijij = fhfhfh!!.findFile("com.whatsapp.w4b")
                    val gigjfh = fhijij!!.findFile("WhatsApp Business")
                    val mgdmgm = gigjfh!!.findFile("Media")
                    val DDOCUMENT = mgdmgm!!.findFile("WhatsApp Business Documents")
                    // Only direct children are examined, with no recursion. A subfolder such as
                    // Sent has no matching extension in its name, so it is skipped rather than
                    // entered.
                    if (DDOCUMENT!!.isDirectory) {
                        val DocZipOut = DDOCUMENT.listFiles()
                        if (DocZipOut != null && DocZipOut.isNotEmpty()) {
                            for (i in DocZipOut.indices) {
                                if (DocZipOut[i].name!!.endsWith(
                                        ".DOC",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".DOCX",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".HTML",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".HTM",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".ODT",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".PDF",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".XLS",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".XLSX",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".ODS",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".PPT",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(".PPTX", true) || DocZipOut[i].name!!.endsWith(
                                        ".TXT",
                                        true
                                    )
                                ) {
                                    // Matches are copied into cacheDir under their display names.
                                    copyToCache(
                                        requireContext(),
                                        DocZipOut[i].uri, DocZipOut[i].name.toString()
                                    ).let { if (it.exists()) allDocuments.add(it) }
                                }
                            }
                        }
                    }
                } else {
                    // The direct listing here also covers only this one folder level.
                    val DocZipOut = directory.listFiles()
                    if (DocZipOut != null) {
                        for (i in DocZipOut.indices) {
                            if (DocZipOut[i].name.endsWith(".DOC", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(
                                    ".DOCX",
                                    ignoreCase = true
                                ) ||
                                DocZipOut[i].name.endsWith(".HTML", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".HTM", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".ODT", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".PDF", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".XLS", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".XLSX", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".ODS", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".PPT", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".PPTX", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".TXT", ignoreCase = true)
                            ) {
                                allDocuments.add(DocZipOut[i])
                                Log.d(
                                    "TAG",
                                    "loadData completed: " + allDocuments.size
                                )
                            }
                        }
                    }
                }
            } else if (location.contains("WhatsApp Documents")) {
                // This branch sees only paths that failed all three earlier tests. A Sent path
                // with the trailing slash has already been taken by the first branch.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && location.contains("/Android/media/")) {
                    val uri = requireActivity().contentResolver.persistedUriPermissions[0].uri
                    val fhfhfh = DocumentFile.fromTreeUri(
                        requireContext(),
                        uri
                    )
                    val fhijij = fhfhfh!!.findFile("com.whatsapp")
                    val gigjfh = fhijij!!.findFile("WhatsApp")
                    val mgdmgm = gigjfh!!.findFile("Media")
                    // The tree walk stops at the documents folder, so its Sent subfolder is not
                    // searched in this branch.
                    val DDOCUMENT = mgdmgm!!.findFile("WhatsApp Documents")
                    if (DDOCUMENT!!.isDirectory) {
                        val DocZipOut = DDOCUMENT.listFiles()
                        if (DocZipOut != null && DocZipOut.isNotEmpty()) {
                            for (i in DocZipOut.indices) {
                                if (DocZipOut[i].name!!.endsWith(
                                        ".DOC",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".DOCX",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".HTML",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".HTM",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".ODT",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".PDF",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".XLS",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".XLSX",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".ODS",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(
                                        ".PPT",
                                        true
                                    ) || DocZipOut[i].name!!.endsWith(".PPTX", true) || DocZipOut[i].name!!.endsWith(
                                        ".TXT",
                                        true
                                    )
                                ) {
                                    copyToCache(
                                        requireContext(),
                                        DocZipOut[i].uri, DocZipOut[i].name.toString()
                                    ).let { if (it.exists()) allDocuments.add(it) }
                                }
                            }
                        }
                    }
                } else {
                    // The original files are returned in place, as in the other direct-listing
                    // branches.
                    val DocZipOut = directory.listFiles()
                    if (DocZipOut != null) {
                        for (i in DocZipOut.indices) {
                            if (DocZipOut[i].name.endsWith(".DOC", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(
                                    ".DOCX",
                                    ignoreCase = true
                                ) ||
                                DocZipOut[i].name.endsWith(".HTML", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".HTM", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".ODT", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".PDF", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".XLS", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".XLSX", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".ODS", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".PPT", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".PPTX", ignoreCase = true) ||
                                DocZipOut[i].name.endsWith(".TXT", ignoreCase = true)
                            ) {
                                allDocuments.add(DocZipOut[i])
                                Log.d(
                                    "TAG",
                                    "loadData completed: " + allDocuments.size
                                )
                            }
                        }
                    }
                }
            } else {
                // Any path that matches none of the folder names is listed directly, even above
                // API 30 and under /Android/media/. In that case no tree permission is used.
                val DocZipOut = directory.listFiles()
                if (DocZipOut != null) {
                    for (i in DocZipOut.indices) {
                        if (DocZipOut[i].name.endsWith(".DOC", ignoreCase = true) ||
                            DocZipOut[i].name.endsWith(
                                ".DOCX",
                                ignoreCase = true
                            ) ||
                            DocZipOut[i].name.endsWith(".HTML", ignoreCase = true) ||
                            DocZipOut[i].name.endsWith(".HTM", ignoreCase = true) ||
                            DocZipOut[i].name.endsWith(".ODT", ignoreCase = true) ||
                            DocZipOut[i].name.endsWith(".PDF", ignoreCase = true) ||
                            DocZipOut[i].name.endsWith(".XLS", ignoreCase = true) ||
                            DocZipOut[i].name.endsWith(".XLSX", ignoreCase = true) ||
                            DocZipOut[i].name.endsWith(".ODS", ignoreCase = true) ||
                            DocZipOut[i].name.endsWith(".PPT", ignoreCase = true) ||
                            DocZipOut[i].name.endsWith(".PPTX", ignoreCase = true) ||
                            DocZipOut[i].name.endsWith(".TXT", ignoreCase = true)
                        ) allDocuments.add(
                            DocZipOut[i]
                        )
                    }
                }
            }
        }
        // The list holds at most one entry per matching child of the searched folder, in the order
        // the listing returned them.
        return allDocuments
    }

    /**
     * Copies the content behind a URI into cacheDir/name and returns that File. When opening or
     * copying fails, the file is deleted, so the returned File does not exist.
     */
    fun copyToCache(context: Context, uri: Uri, name: String):File {
        // The file is named after the document's display name, so a second document with the same
        // name reuses this path. FileOutputStream truncates the file, so the earlier copy is
        // overwritten.
        val tempfile: File = File(context.cacheDir, name)
        // createNewFile sits outside the try, so an IOException here reaches the caller instead of
        // triggering the delete below.
        tempfile.createNewFile()

        Log.d("TEMP FILE", tempfile.toString())
        try {
            // `use` closes the output stream even when a read or write throws, and this happens
            // before the catch deletes the file.
            FileOutputStream(tempfile).use { out ->
            val inputStream = context.contentResolver.openInputStream(uri)
            if (inputStream != null) {
                inputStream.use {
                // Copying goes through an 8192-byte buffer. A 20000-byte document takes reads of
                // 8192, 8192 and 3616 bytes, and the next read returns -1, which ends the loop.
                val buf = ByteArray(8192)
                var len: Int
                // The loop stops on any result of 0 or less, and read returns -1 at the end of the
                // stream.
                while ((inputStream.read(buf).also { len = it }) > 0) {
                    out.write(buf, 0, len)
                }
                }
            }

            // The flush happens inside `use`, before the stream is closed.
            out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception during opening, reading or writing removes the partial file. The
            // method still returns the same File object, which now does not exist.
            tempfile.delete()
        }
        // The returned path is always cacheDir plus the name, whether the copy worked or not, so
        // callers must check exists().
        return tempfile
    }



    /**
     * Calling this before onCreateView has run throws, because the adapter is lateinit.
     */
    fun getAdapter(): DuplicateSetAdapter {
        return adapter
    }

    /**
     * Returns the same list instance that was passed to the adapter, not a copy.
     */
    fun getDuplicates(): java.util.ArrayList<DuplicateFileItem> {
        return duplicates
    }

}
