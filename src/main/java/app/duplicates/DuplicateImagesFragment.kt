/*
 * Hosts a single-column list whose adapter is given duplicateItems, and finds the .jpg and .png
 * files of a folder path. onCreateView binds the layout and builds the adapter, then onViewCreated
 * starts ImageDuplicateScan in the view's coroutine scope. For the WhatsApp and WhatsApp Business
 * sent-image paths under Android/media above API 30, loadFiles walks the persisted document tree
 * and copies each match into the cache with copyToCache; all other paths are listed directly. The
 * host must implement LogoutCallback and be a DuplicateActivity1.
 */
package app.duplicates

import android.annotation.SuppressLint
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
import app.ui.binding.DuplicateImagesBinding
import callbacks.LogoutCallback
import com.miravel.pdf.maker.R
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1
import kotlinx.coroutines.launch
import app.duplicates.DuplicateFileItem
import java.io.File
import java.io.FileOutputStream

class DuplicateImagesFragment : Fragment() {
    /**
     * Variables
     */
    lateinit var adapter: DuplicateSetAdapter
    /**
     * Set in onAttach from the host context; attaching to a context that is not a LogoutCallback
     * fails with a ClassCastException.
     */
    var logoutListener: LogoutCallback? = null

    private var _binding: DuplicateImagesBinding? = null
    /**
     * Reading this before onCreateView has set _binding throws.
     */
    val binding: DuplicateImagesBinding
        get() = _binding!!
    val pendingFiles: ArrayList<File> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    val duplicateItems = arrayListOf<DuplicateFileItem>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A context of another type throws here, and the exception is rethrown with the
            // context named in its message.
            logoutListener = context as LogoutCallback?
        } catch (castException: ClassCastException) {
            throw ClassCastException("$context must implement LogoutUser")
        }
    }

    /**
     * Fragment Override Functions
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val itemView = inflater.inflate(R.layout.fragment_dplicate_images, container, false)
        // _binding is assigned before the inner block runs, so the binding getter used there
        // already returns this binding.
        return DuplicateImagesBinding.bind(itemView).also { _binding = it }.root.also {

            binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 1)
            // The host activity must be a DuplicateActivity1, and any other host throws a
            // ClassCastException here; a span count of 1 above gives a single-column grid.
            adapter = DuplicateSetAdapter(requireContext(), "image", duplicateItems, requireActivity() as DuplicateActivity1)
            binding.recyclerView.adapter = adapter

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scan runs in the view lifecycle scope, so it is cancelled when the fragment's view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ImageDuplicateScan(this@DuplicateImagesFragment) }
    }

    /**
     * Copies the content at uri into cacheDir/fileName, replacing any earlier file of that name.
     * Errors are printed and the file is deleted, so the returned file does not exist then. It is
     * never null. A null input stream leaves the file empty.
     */
    fun copyToCache(context: Context, uri: Uri, fileName: String): File? {
        val file = File(context.cacheDir, fileName)
        // Returns false if the file already exists; FileOutputStream below truncates it anyway,
        // which gives the replace behaviour.
        file.createNewFile()
        Log.d("TEMP FILE", "${file}")

        try {
            // use closes the output stream even when copying throws, so the catch block deletes a
            // closed file.
            FileOutputStream(file).use { outputStream ->
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                inputStream.let { input ->
                    val buf = ByteArray(8 * 1024)
                    var len: Int
                    // read returns -1 at end of stream, ending the loop; each pass writes only the
                    // len bytes just read.
                    while ((input.read(buf).also { len = it }) > 0) {
                        outputStream.write(buf, 0, len)
                    }
                }
            }
            outputStream.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
        }

        return file
    }

    @SuppressLint("MissingPermission")
    fun loadFiles(path: String): ArrayList<File> {
        val arrayList = ArrayList<File>()
        val file = File(path)
        if (file.exists()) {
            // The WhatsApp check comes first and needs the trailing slash; the Business check
            // below matches without one.
            if (path.contains("WhatsApp Images/Sent/")) {
                // Newer Android versions: the Android/media folder is read through the persisted
                // document tree permission, once; the old folder is listed directly
                if(Build.VERSION.SDK_INT>30 && path.contains("/Android/media/")) {
                    // The first persisted tree grant is taken as the root holding com.whatsapp; at
                    // least one grant must be held, or get(0) throws.
                    val uri: Uri = requireActivity().contentResolver.persistedUriPermissions.get(0).uri
                    // Each findFile returns null when the named child is missing, and the chain
                    // then yields null.
                    val uriTree =
                        DocumentFile.fromTreeUri(requireContext(), uri)
                            ?.findFile("com.whatsapp")?.findFile("WhatsApp")
                            ?.findFile("Media")?.findFile("WhatsApp Images")?.findFile("Sent")

                    // The whole folder chain must exist, since a null tree fails on this
                    // dereference.
                    if(uriTree!!.isDirectory) {
                        val fileList = uriTree.listFiles()
                        if (fileList.isNotEmpty()) {
                            for (ii in 0..fileList.size-1) {
                                // The extension test is case-sensitive: photo.jpg is kept,
                                // photo.JPG is skipped.
                                if (fileList[ii].name.toString().endsWith(".jpg") || fileList[ii].name.toString().endsWith(".png")) {
                                    // The result is a cache copy named after the document, so two
                                    // documents with one name share a cache file.
                                    val intent = copyToCache(requireContext(), fileList[ii].uri, (fileList[ii].name.toString()))
                                    // A failed copy was deleted by copyToCache, so exists() keeps
                                    // it out of the list.
                                    if (intent!!.exists()) arrayList.add(intent)
                                }
                            }
                        }
                    }

                }else{
                    // listFiles returns null when the path is not a directory or cannot be read,
                    // leaving the list empty.
                    val files = file.listFiles()
                    if (files != null) {
                        var i = 0
                        while (i < files.size) {
                            if (files[i].name.endsWith(".jpg") || files[i].name.endsWith(".png")) {
                                arrayList.add(files[i])
                                Log.d("TAG", "loadData completed: " + arrayList.size)
                            }
                            i++
                        }
                    }
                }
            } else if (path.contains("WhatsApp Business Images/Sent")) {
                if(Build.VERSION.SDK_INT>30 && path.contains("/Android/media/")) {
                    val uri: Uri = requireActivity().contentResolver.persistedUriPermissions.get(0).uri
                    val uriTree =
                        DocumentFile.fromTreeUri(requireContext(), uri)
                            ?.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")?.findFile("Media")?.findFile("WhatsApp Business Images")?.findFile("Sent")

                    if(uriTree!!.isDirectory) {
                        val fileList = uriTree.listFiles()
                        if (fileList.isNotEmpty()) {
                            for (ii in 0..fileList.size-1) {
                                if (fileList[ii].name.toString().endsWith(".jpg") || fileList[ii].name.toString().endsWith(".png")) {
                                    val intent = copyToCache(requireContext(), fileList[ii].uri, (fileList[ii].name.toString()))
                                    if (intent!!.exists()) arrayList.add(intent)
                                }
                            }
                        }
                    }
                }else{
                    val files = file.listFiles()
                    if (files != null) {
                        var i = 0
                        while (i < files.size) {
                            if (files[i].name.endsWith(".jpg") || files[i].name.endsWith(".png")) {
                                arrayList.add(files[i])
                                Log.d("TAG", "loadData completed: " + arrayList.size)
                            }
                            i++
                        }
                    }
                }
            } else {
                // Any other existing path is listed directly on every API level, with the same
                // extension filter.
                val files = file.listFiles()
                if (files != null) {
                    var i = 0
                    while (i < files.size) {
                        if (files[i].name.endsWith(".jpg") || files[i].name.endsWith(".png")) {
                            arrayList.add(files[i])
                            Log.d("TAG", "loadData completed: " + arrayList.size)
                        }
                        i++
                    }
                }
            }
        }

        Log.d("TAG", "loadData started: " + arrayList.size)
        return arrayList
    }
}
