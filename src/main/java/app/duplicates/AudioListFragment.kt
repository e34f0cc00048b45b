/*
 * Shows audio items in a one-column grid and starts a DuplicateAudioDataLoader with this fragment
 * once the view exists. loadAudioFiles gathers .mp3 and .opus files from a folder path. It lists
 * the folder directly, except on API 31 and above for Android/media paths, where it walks the
 * first persisted tree grant and copies each match into the cache through copyUriToCache. The host
 * activity must implement LogoutCallback to attach, and it must be a DuplicateActivity1 for the
 * view to be created.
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
import callbacks.LogoutCallback
import app.ui.binding.DuplicateAudiosBinding
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioListFragment : Fragment() {

    /**
     * Set in onCreateView and read with !!, so it must not be touched before the view is inflated.
     */
    var binding: DuplicateAudiosBinding? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: DuplicateSetAdapter

    var listener: LogoutCallback? = null
    val pendingFiles = arrayListOf<File>()
    /**
     * Handed to the adapter in onCreateView as its data list.
     */
    val items = ArrayList<DuplicateFileItem>()
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Copies the content at uri into the app cache under fileName and returns that file. An
     * existing cache file with the same name is truncated and overwritten. If opening or reading
     * fails, the error is printed and the file is deleted, so the returned file does not exist.
     */
    fun copyUriToCache(context: Context, uri: Uri, fileName: String): File {
        // Create a cache file
        val tempFile = File(context.cacheDir, fileName)
        // When the file already exists this returns false without error, and the FileOutputStream
        // opened below truncates it.
        tempFile.createNewFile()

        Log.d("TEMP FILE",tempFile.toString())

        try {
            // Open a stream from the content URI
            FileOutputStream(tempFile).use { outputStream ->
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)

            // Copy the content to the cache file
            inputStream?.use {
                val buffer = ByteArray(8 * 1024)
                var bytesRead: Int
                // read returns -1 at end of stream, which ends the loop. For example, a
                // 20,000-byte stream is read as 8192, 8192 and 3616 bytes, then -1.
                while (it.read(buffer).also { bytesRead = it } > 0) {
                    outputStream.write(buffer, 0, bytesRead)
                }
            }

            outputStream.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            tempFile.delete()
        }

        return tempFile
    }


    /**
     * Returns an empty list when path does not exist. The branch is chosen by substring match on
     * path, and each branch keeps only names ending in the listed extensions.
     */
    fun loadAudioFiles(path: String): ArrayList<File> {
        var fileArray = arrayListOf<File>()
        Log.d("TAG", "loadData started: " + path)
        val file = File(path)
        if (file.exists()) {
            // This needle ends with a slash, so a path ending in "WhatsApp Audio/Sent" without one
            // goes to the last branch, which keeps .mp3 only.
            if(path.contains("WhatsApp Audio/Sent/")){
                // API 31 and above read the Android/media folder through the first persisted tree
                // grant, not the file path; the old folder, which would lead to the same tree, is
                // listed directly. That grant must exist, and it must contain
                // com.whatsapp/WhatsApp/Media/WhatsApp Audio/Sent, or the lookup throws.
                if (Build.VERSION.SDK_INT > 30 && path.contains("/Android/media/")) {
                    val list = requireActivity().contentResolver.persistedUriPermissions
                    val treeUri: Uri = list[0].uri
                    val pickedDir = DocumentFile.fromTreeUri(requireContext(), treeUri)

                    val file3 = pickedDir?.findFile("com.whatsapp")
                    val file4 = file3?.findFile("WhatsApp")
                    val file5 = file4?.findFile("Media")
                    val file6 = file5?.findFile("WhatsApp Audio")
                    val file7 = file6?.findFile("Sent")

                    if (file7!!.isDirectory()) {
                        val nestedFiles: Array<DocumentFile> = file7.listFiles()
                        if (nestedFiles.size > 0) {
                            for (i in nestedFiles.indices) {
                                // ignoreCase is false, so ".MP3" or ".Opus" names are not matched.
                                // orEmpty lets a document without a name fail the test instead of
                                // throwing.
                                if (nestedFiles[i].name.orEmpty().endsWith(".mp3", false) || nestedFiles[i].name.orEmpty().endsWith(".opus", false)) {
                                    // The cache copy reuses the document name, so two documents
                                    // with the same name share one cache file. A copy is kept only
                                    // if the file still exists after copying, since a failed copy
                                    // deletes it.
                                    copyUriToCache(requireContext(), nestedFiles[i].uri, nestedFiles[i].name.toString()).let { if (it.exists()) fileArray.add(it) }
                                }
                            }
                        }
                    }
                }
                else{
                    // listFiles returns null when the path is not a directory or cannot be read,
                    // which leaves the list empty.
                    val files: Array<File>? = file.listFiles()
                    if (files != null) {
                        for (i in files.indices) {
                            if (files[i].name.endsWith(".mp3",false) || files[i].name.endsWith(".opus",false)) {
                                fileArray.add(files[i])
                                // Logs the running count after each match, not once at the end.
                                Log.d("TAG", "loadData completed: " + fileArray.size)
                            }
                        }
                    }
                }
            }else if(path.contains("WhatsApp Business Audio/Sent")){
                // Same steps as the WhatsApp branch, but through com.whatsapp.w4b and "WhatsApp
                // Business" folder names. The same grant rules apply: no grant or a missing folder
                // throws.
                if (Build.VERSION.SDK_INT > 30 && path.contains("/Android/media/")) {
                    val list = requireActivity().contentResolver.persistedUriPermissions
                    val treeUri: Uri = list[0].uri
                    val pickedDir = DocumentFile.fromTreeUri(requireContext(), treeUri)

                    val file3 = pickedDir?.findFile("com.whatsapp.w4b")
                    val file4 = file3?.findFile("WhatsApp Business")
                    val file5 = file4?.findFile("Media")
                    val file6 = file5?.findFile("WhatsApp Business Audio")
                    val file7 = file6?.findFile("Sent")

                    if (file7!!.isDirectory()) {
                        val nestedFiles: Array<DocumentFile> = file7.listFiles()
                        if (nestedFiles.size > 0) {
                            for (i in nestedFiles.indices) {
                                if (nestedFiles[i].name.orEmpty().endsWith(".mp3", false) || nestedFiles[i].name.orEmpty().endsWith(".opus", false)) {
                                    copyUriToCache(requireContext(), nestedFiles[i].uri, nestedFiles[i].name.toString()).let { if (it.exists()) fileArray.add(it) }
                                }
                            }
                        }
                    }
                }
                else{
                    val files: Array<File>? = file.listFiles()
                    if (files != null) {
                        for (i in files.indices) {
                            if (files[i].name.endsWith(".mp3",false) || files[i].name.endsWith(".opus",false)) {
                                fileArray.add(files[i])
                                Log.d("TAG", "loadData completed: " + fileArray.size)
                            }
                        }
                    }
                }
            }else{
                // Other paths get no tree lookup and keep only .mp3 files.
                val files: Array<File>? = file.listFiles()
                if (files != null) {
                    for (i in files.indices) {
                        if (files[i].name.endsWith(".mp3",false)) {
                            fileArray.add(files[i])
                        }
                    }
                }
            }
        }
        Log.d("TAG", "loadData completed: " + path)
        return fileArray
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as LogoutCallback
        } catch (e: ClassCastException) {
            // Rethrows with the context's text in the message, so a wrong host fails at attach
            // time.
            throw ClassCastException("$context must implement LogoutUser")
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DuplicateAudiosBinding.inflate(inflater, container)

        // View binding
        val view = binding!!.root
        // Sets the whole activity window, not just this fragment, to left-to-right.
        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        // recyclerview setup
        binding!!.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 1)
        // The cast throws ClassCastException if the host is not DuplicateActivity1.
        adapter = DuplicateSetAdapter(requireContext(),"audio", items, (requireActivity() as DuplicateActivity1))
        binding!!.recyclerView.adapter = adapter
        adapter
        requireActivity() as DuplicateActivity1

        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view lifecycle scope runs on the main dispatcher and is cancelled when the view is
        // destroyed, so loading stops with the view. The coroutine scope itself is passed to load.
        viewLifecycleOwner.lifecycleScope.launch {
            DuplicateAudioDataLoader(this@AudioListFragment).load(this)
        }
    }
}
