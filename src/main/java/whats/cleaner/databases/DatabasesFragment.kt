/*
 * Lists WhatsApp or WhatsApp Business database (.db) files in a recycler, and lets the back key
 * leave selection mode. onCreateView inflates the layout, builds the adapter over the shared
 * fileItems list, and starts a main-thread coroutine that scans the legacy and Android/media
 * database folders. On API above 30 those folders are read through the first persisted document
 * tree and each file is copied into the cache. The adapter is notified once after the scan.
 * onViewCreated must run after onCreateView because it uses the binding set there.
 */
package whats.cleaner.databases

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.documentfile.provider.DocumentFile
import androidx.emoji2.text.k_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.o_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.tabs.MediaItem
import app.duplicate.ui.WhatsDocumentAdapter
import app.ui.binding.RecyclerPanelBinding
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DatabasesFragment : Fragment() {

    lateinit var adapter: WhatsDocumentAdapter
    lateinit var binding: RecyclerPanelBinding

    /**
     * Creates or reuses a file named fileName in the cache directory and streams the URI's content
     * into it in 8 KB chunks. Copy errors are only printed, and the file is still returned, so a
     * caller may get an empty or partial copy. A null input stream leaves the file as it was.
     */
    private fun copyToCache(context: Context, uri: Uri, fileName: String): File {
        val contentResolver = context.contentResolver
        val mimeType = contentResolver.getType(uri)
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        val tempFile = File(context.cacheDir, fileName)
        tempFile.createNewFile()

        try {
            FileOutputStream(tempFile).use { outputStream ->
                contentResolver.openInputStream(uri).use { inputStream ->
                    inputStream?.let {
                        val buffer = ByteArray(1024 * 8)
                        var read: Int
                        while (inputStream.read(buffer).also { read = it } > 0) {
                            outputStream.write(buffer, 0, read)
                        }
                    }
                    outputStream.flush()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return tempFile
    }

    /**
     * Leaves selection mode, then drops every entry whose file equals the given one, so duplicates
     * are removed too.
     */
    fun removeFromList(file: File) {
        adapter.showCheckboxes = false
        adapter.notifyDataSetChanged()

        var i: Int
        val removeList = ArrayList<Int>()
        val size = fileItems.size
        i = 0
        while (i < size) {
            if (fileItems[i].file == file) {
                removeList.add(i)
            }
            i++
        }
        // Indices were collected in ascending order, and each removal shifts later items left by
        // one, so the j-th index is reduced by j. For example, matches at 2 and 5 remove index 2,
        // then index 4.
        var j = 0
        for (index in removeList) {
            var removeIndex = index
            removeIndex -= j
            fileItems.removeAt(removeIndex)
            j++
        }

        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var view = inflater.inflate(R.layout.fragment_databases, container, false)

        // Each required view throws a NullPointerException naming the missing resource, rather
        // than failing later on a null.
        val bannerAdRela: RelativeLayout =
            view.findViewById(R.id.banner_ad_rela) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.banner_ad_rela)}"
            )
        val noFilesFound: LinearLayout = view.findViewById(R.id.noFilesFound)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.noFilesFound)}")
        val progressBar: ProgressBar =
            view.findViewById(R.id.progress_bar) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(
                    R.id.progress_bar)}"
            )
        val sendDocumentRv: RecyclerView =
            view.findViewById(R.id.send_document_rv) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.send_document_rv)}"
            )
        // The layout root must be a RelativeLayout, or this cast throws.
        view = view as RelativeLayout
        binding = RecyclerPanelBinding(view, noFilesFound, progressBar, sendDocumentRv, 0)

        val rootView = binding.root
        // The adapter holds fileItems itself, so later changes to the list show up after
        // notifyDataSetChanged.
        adapter = WhatsDocumentAdapter(requireContext(), fileItems)

        var path1 = o_2.c(StringBuilder(), "/WhatsApp/Databases/")
        var path2 = o_2.c(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Databases/")

        // This is a case-insensitive substring match, while the scan below compares currentApp to
        // "WhatsApp" exactly. Any other value takes the Business tree.
        if (WhatsCleanerActivity1.currentApp.contains("BUSINESS WHATSAPP", ignoreCase = true)) {
            path1 = o_2.c(StringBuilder(), "/WhatsApp Business/Databases/")
            path2 = o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Databases/")
        }
        // lifecycleScope launches on Dispatchers.Main.immediate; the tree copies run on IO, and the
        // view updates follow the scan.
        viewLifecycleOwner.lifecycleScope.launch {
            // fileItems belongs to the fragment rather than the view, so it is cleared here to
            // avoid duplicates when the view is created again.
            fileItems.clear()
            val root = File(path1)
            val mediaRoot = File(path2)
            if (root.exists()) {
                // Newer Android versions read the databases through the persisted tree URI and copy them to the cache
                if (Build.VERSION.SDK_INT > 30) {
                    // The first persisted URI permission is taken as the tree root, and the
                    // Databases folder is looked up by name, one level at a time, below it.
                    val perm = requireActivity().contentResolver.persistedUriPermissions.get(0)
                    val uri2 = perm.uri
                    val documentFile = DocumentFile.fromTreeUri(requireContext(), uri2)!!
                    if (WhatsCleanerActivity1.currentApp == "WhatsApp") {
                        val mediaDir = documentFile.findFile("com.whatsapp")?.findFile("WhatsApp")?.findFile("Databases")
                        if (mediaDir != null && mediaDir.isDirectory) {
                            for (file1 in mediaDir.listFiles()) {
                                // This match is case-sensitive, unlike the direct listing on older
                                // APIs, which also accepts ".DB".
                                if (file1.isFile && file1.name!!.endsWith(".db")) {
                                    val name = file1.name.toString()
                                    // Each copy suspends the coroutine on IO and resumes on the
                                    // main thread, so files are copied one at a time. The cached
                                    // copy, not the original, goes into the list.
                                    val cachedDir = withContext(Dispatchers.IO) { copyToCache(requireContext(), file1.uri, name) }
                                    fileItems.add(MediaItem(cachedDir, false))
                                }
                            }
                        }
                    } else {
                        val base1 = documentFile.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")?.findFile("Databases")
                        if (base1 != null && base1.isDirectory) {
                            for (file1 in base1.listFiles()) {
                                if (file1.isFile && file1.name!!.endsWith(".db")) {
                                    val name = file1.name.toString()
                                    val cachedDir = withContext(Dispatchers.IO) { copyToCache(requireContext(), file1.uri, name) }
                                    fileItems.add(MediaItem(cachedDir, false))
                                }
                            }
                        }
                    }
                } else {
                    // On API 30 and below the folder is listed directly and the original files are
                    // used without copying. listFiles returns null when the folder can't be read.
                    var i = 0
                    val arr = root.listFiles()
                    if (arr != null) {
                        while (i < arr.size) {
                            if (arr[i].name.endsWith(".db", ignoreCase = true)) {
                                val accElem = arr[i]
                                fileItems.add(MediaItem(accElem, false))
                            }
                            i++
                        }
                    }
                }
            }

            // On API above 30 this reads the same tree folder as the block above, so it is
            // skipped there when the legacy root exists.
            if (mediaRoot.exists() && !(Build.VERSION.SDK_INT > 30 && root.exists())) {
                // files is listed here on every API, but it is used only in the API 30 and below
                // branch.
                val files = mediaRoot.listFiles()
                if (Build.VERSION.SDK_INT > 30) {
                    val perm = requireActivity().contentResolver.persistedUriPermissions.get(0)
                    val uri2 = perm.uri
                    val documentFile = DocumentFile.fromTreeUri(requireContext(), uri2)!!
                    if (WhatsCleanerActivity1.currentApp == "WhatsApp") {
                        val mediaDir = documentFile.findFile("com.whatsapp")?.findFile("WhatsApp")?.findFile("Databases")
                        if (mediaDir != null && mediaDir.isDirectory) {
                            for (file1 in mediaDir.listFiles()) {
                                if (file1.isFile && file1.name!!.endsWith(".db")) {
                                    val name = file1.name.toString()
                                    val cachedDir = withContext(Dispatchers.IO) { copyToCache(requireContext(), file1.uri, name) }
                                    fileItems.add(MediaItem(cachedDir, false))
                                }
                            }
                        }
                    } else {
                        val base1 = documentFile.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")?.findFile("Databases")
                        if (base1 != null && base1.isDirectory) {
                            for (file1 in base1.listFiles()) {
                                if (file1.isFile && file1.name!!.endsWith(".db")) {
                                    val name = file1.name.toString()
                                    val cachedDir = withContext(Dispatchers.IO) { copyToCache(requireContext(), file1.uri, name) }
                                    fileItems.add(MediaItem(cachedDir, false))
                                }
                            }
                        }
                    }
                } else if (files != null) {
                    // On older APIs both the legacy and the media folders can add entries, so a
                    // name found in both is listed twice.
                    var i = 0
                    while (i < files.size) {
                        if (files[i].name.endsWith(".db", ignoreCase = true)) {
                            val accElem = files[i]
                            fileItems.add(MediaItem(accElem, false))
                        }
                        i++
                    }
                }
            }

            // The scan has run by here, so this reflects its result; the view updates are posted to
            // the main queue.
            if (fileItems.isEmpty()) {
                binding.loadingView.visibility = View.GONE
                CoroutineScope(Dispatchers.Main).launch {
                    binding.contentLayout.visibility = View.VISIBLE
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    binding.loadingView.visibility = View.GONE
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // Forces left-to-right layout for the whole activity window, not just this fragment.
        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        Handler(Looper.getMainLooper()).postDelayed(k_2(this@DatabasesFragment, 18), 1000)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root must be focusable and focused to receive the key events that BackKeyListener
        // handles.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()

        val backKeyListener = BackKeyListener(this)
        binding.root.setOnKeyListener(backKeyListener)
    }

    val fileItems: ArrayList<MediaItem> = ArrayList()

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
