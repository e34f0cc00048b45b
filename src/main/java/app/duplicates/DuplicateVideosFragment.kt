/*
 * Gathers `.mp4` files from a folder path and shows duplicate video entries through an adapter
 * built on the shared `videoItems` list. `loadData` either lists the folder directly or, on API 31
 * and above for the two WhatsApp `Android/media` Sent folders, walks the first persisted document
 * tree and copies each video into the cache with `copyToCache`. The host activity must implement
 * `LogoutCallback` and be a `DuplicateActivity1`, since both are cast at attach and view creation.
 * Each `onResume` launches `getDataCoroutine` in the view's lifecycle scope.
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
import app.ui.binding.DuplicateAudiosBinding
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1
import callbacks.LogoutCallback
import app.duplicates.DuplicateFileItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class DuplicateVideosFragment : Fragment()
{
    /**
     * Set in `onCreateView`, so it must not be read before the view exists.
     */
    lateinit var binding: DuplicateAudiosBinding
    val items: ArrayList<File> = ArrayList()
    /**
     * The adapter holds this same list instance. It has to be changed in place, not replaced, for
     * `notifyDataSetChanged` in `performDuplicateLogic` to show the new contents.
     */
    val videoItems: ArrayList<DuplicateFileItem> = ArrayList()
    lateinit var adapter: DuplicateSetAdapter
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Assigned in `onAttach`.
     */
    lateinit var logoutListener: LogoutCallback

   // Copies the content behind sourceUri into a file with the given name in the cache directory
   fun copyToCache(context: Context,  sourceUri: Uri, name:String): File {
               // The name is used as given, so two sources with the same name share one cache
               // file. An existing file is kept by `createNewFile`, then truncated when
               // `FileOutputStream` opens it.
               val outputFile = File(context.cacheDir, name)
               outputFile.createNewFile()
                Log.d("TEMP FILE",outputFile.toString())
               try
                 {
                   val outputStream: OutputStream = FileOutputStream(outputFile)
                   outputStream.use {
                  val inputStream: InputStream? = context.contentResolver.openInputStream(sourceUri)

                  // A null stream leaves the file empty, and it is still returned. After an
                  // exception the file is deleted.
                  inputStream?.use {
                       val buffer = ByteArray(8 * 1024)
                       var length: Int
                       // `read` returns -1 at the end of the stream, which ends the loop. A
                       // 20000-byte source is written as 8192, 8192 and 3616 bytes.
                       while (inputStream.read(buffer).also { length = it } > 0) {
                           outputStream.write(buffer, 0, length)
                       }
                   }
                   outputStream.flush()
                   }

               } catch (e: Exception) {
                   e.printStackTrace()
                   outputFile.delete()
               }
               // The file may already be deleted here, so callers test `exists()` before using it.
               return outputFile
    }
     /**
      * Builds and returns a new list on each call; the `items` field is left untouched.
      */
     fun loadData(path: String): ArrayList<File>
    {

        Log.d("TAG", "loadData started: $path")
        val items = ArrayList<File>()
        val directory = File(path)
        // A path that does not exist gives an empty list, even for the document-tree branches
        // below.
        if (directory.exists())
        {
             // Branches are chosen by substring. `/storage/.../WhatsApp Video/Sent/` matches here,
             // and any path without either Sent folder falls through to the plain listing at the
             // end.
             if (path.contains("WhatsApp Video/Sent/"))
             {
                 // On API 31 and above, the Android/media folder is read through the persisted
                 // document tree and copied into cache. Lower levels and the old folder list the
                 // folder directly, so the tree is read once.
                 if(Build.VERSION.SDK_INT>30 && path.contains("/Android/media/"))
                 {
                     // Uses the first persisted grant and takes it to be the media tree root. With
                     // no grants, indexing throws.
                     val sdCardUri: Uri = requireActivity().contentResolver.persistedUriPermissions[0].uri
                     val rootAFile: DocumentFile = DocumentFile.fromTreeUri(requireContext(), sdCardUri)!!

                     // Each `findFile` gives null when that level is absent, and `!!` then throws,
                     // so all five folders must exist.
                     val whatsappDir: DocumentFile =
                         rootAFile.findFile("com.whatsapp")?.findFile("WhatsApp")?.findFile("Media")?.findFile("WhatsApp Video")?.findFile("Sent")!!
                     if (whatsappDir.isDirectory)
                     {
                         val files: Array<DocumentFile> = whatsappDir.listFiles()
                         if (files.isNotEmpty())
                         {
                             for (i in files.indices)
                             {

                                 // A null name compares as false and is skipped. The match is
                                 // case-sensitive, so `.MP4` is not taken.
                                 if (files[i].name?.endsWith(".mp4") == true)
                                 {
                                     // Only a copy that still exists after `copyToCache` is added;
                                     // failed copies are deleted there.
                                     copyToCache(requireContext(),files[i].uri,files[i].name.toString()).let { if (it.exists()) items.add(it) }
                                 }
                             }
                         }
                     }
                 }
                 else
                 {
                     // `listFiles` returns null for a non-directory or on an I/O error, which
                     // leaves the list empty.
                     val files=directory.listFiles()
                     if(files != null){
                        for (i in files.indices)
                         {
                          if (files[i].name.endsWith(".mp4"))
                          {
                              items.add(files[i])
                              Log.d("TAG", "loadData completed: ${items.size}")
                          }
                         }
                     }
                 }


            }
          else
             if (path.contains("WhatsApp Business Video/Sent"))
            {

                // Same tree walk as the WhatsApp branch, but under the Business package and folder
                // names.
                if(Build.VERSION.SDK_INT>30 && path.contains("/Android/media/"))
                {
                    val sdCardUri: Uri = requireActivity().contentResolver.persistedUriPermissions[0].uri
                    val rootAFile: DocumentFile = DocumentFile.fromTreeUri(requireContext(), sdCardUri)!!

                    val whatsappDir: DocumentFile =
                        rootAFile.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")?.findFile("Media")?.findFile("WhatsApp Business Video")?.findFile("Sent")!!
                    if (whatsappDir.isDirectory)                        {
                        val files: Array<DocumentFile> = whatsappDir.listFiles()
                        if (files.isNotEmpty())
                        {
                            for (i in files.indices)
                            {

                                if (files[i].name?.endsWith(".mp4") == true)
                                {
                                    copyToCache(requireContext(),files[i].uri,files[i].name.toString()).let { if (it.exists()) items.add(it) }
                                }
                            }
                        }
                    }
                }
                else
                {
                    val files=directory.listFiles()
                    if(files != null){
                        for (i in files.indices)
                        {
                            if (files[i].name.endsWith(".mp4"))
                            {
                                items.add(files[i])
                                Log.d("TAG", "loadData completed: ${items.size}")
                            }
                        }
                    }
                }


            }

            else
            {
                // Any other path is listed directly, without copying.
                val files=directory.listFiles()
                if(files != null){
                    for (i in files.indices)
                    {
                        if (files[i].name.endsWith(".mp4") || files[i].name.endsWith(".mp4"))
                        {
                            items.add(files[i])

                        }
                    }
                }
            }
        }
        Log.d("TAG", "loadData completed: ${items.size}")
        return items
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host without `LogoutCallback` fails the cast, which is rethrown with a message
            // naming the context.
            logoutListener = context as LogoutCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement LogoutUser")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DuplicateAudiosBinding.inflate(inflater, container)
        val view: View = binding.getRoot()
        // Sets left-to-right layout on the whole activity window, not only this fragment.
        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        val recyclerView = binding.recyclerView
        // A span count of 1 gives a single-column list.
        recyclerView.layoutManager = GridLayoutManager(
            requireActivity(),
            1
        )
        // The adapter receives `videoItems` by reference, along with the host activity cast to
        // `DuplicateActivity1`.
        adapter = DuplicateSetAdapter(
            requireContext(),
            "video",
            videoItems, requireActivity() as DuplicateActivity1
        )
        binding.recyclerView.adapter = adapter
        adapter

        requireActivity() as DuplicateActivity1

        return view
    }

     override fun onResume() {
        super.onResume()
        // Tied to the view lifecycle, so the job is cancelled when the view is destroyed. It is
        // launched again each time the fragment resumes.
        viewLifecycleOwner.lifecycleScope.launch {
        getDataCoroutine(this@DuplicateVideosFragment)
    }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
