/*
 * Shows the images from a Sent image folder as a three-column grid of PhotoCleanerAdapter cells,
 * and rebuilds that list each time the fragment resumes. onCreateView must run first, because it
 * creates the adapter over the items list that onResume refills and removeDeletedFile trims. The
 * adapter reads that same list, so each change is followed by notifyDataSetChanged. On Android 12
 * and later the images are reached through the first persisted tree grant and copied into the
 * cache, while older versions list the folders directly. The host activity must be a
 * CleanerActivity1, which receives selection events, and BackKeyListener2 clears the selection on
 * back.
 */
package app.cleaner.listeners

import android.content.ContentResolver
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.cleaner.tabs.MediaItem
import app.listeners.PhotoCleanerAdapter
import app.ui.binding.RecyclerPanelAltBinding
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class SendImageFragment : Fragment() {

    /**
     * Set in onCreateView; onResume and onViewCreated both read it, so neither may run before the
     * view is created.
     */
    lateinit var binding: RecyclerPanelAltBinding
    private lateinit var adapter: PhotoCleanerAdapter
    /**
     * Backing list shared with the adapter, which is built over this instance. It is cleared and
     * refilled rather than replaced, so the adapter keeps seeing the current contents.
     */
    private val items = ArrayList<MediaItem>()

    /**
     * Drops any current selection in the adapter and leaves the items themselves as they are.
     */
    fun refreshAdapter() {
        adapter.clearSelection()
    }

    /**
     * Load started by the latest onResume, kept so the next resume can cancel it before starting
     * another.
     */
    private var loadJob: Job? = null

    /**
     * Throws if called before onCreateView has set the lateinit adapter; BackKeyListener2 reaches
     * the adapter through this method.
     */
    fun getAdapter(): PhotoCleanerAdapter {
        return adapter
    }

    /**
     * Removes every entry whose file equals deletedFile under File equality, so the path must
     * match exactly; a cache copy and the document it came from count as different files.
     */
    fun removeDeletedFile(deletedFile: File) {
        val deletedIndices = mutableListOf<Int>()

        // Loop through items and find the indices of the files that match the deletedFile
        for (i in items.indices) {
            if (items[i].file == deletedFile) {
                deletedIndices.add(i)  // Add the index of deleted item
            }
        }

        // Remove the matching items
        for (index in deletedIndices.asReversed()) {
            // Indices are removed from highest to lowest so the earlier ones stay valid. With
            // matches at 2 and 5, removing 5 first leaves index 2 on the same item, while removing
            // 2 first would shift the second match down to 4.
            items.removeAt(index)
        }

        // Selection is cleared so none is carried across the removal into the shorter list.
        refreshAdapter()

        // Runs even when nothing matched, which just redraws the same grid.
        adapter.notifyDataSetChanged()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_recieve, container, false);
        // The fragment_recieve layout is bound through RecyclerPanelAltBinding, and its root is
        // the view returned below.
        val binding = RecyclerPanelAltBinding.bind(view)
        this.binding = binding
        val view2: View? = binding.root
        val window = requireActivity()
        // requireActivity never returns null, so the !! only asserts. The whole activity window is
        // forced to left-to-right layout, not just this fragment.
        window!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        // The adapter wraps the items list itself, which is still empty here; onResume fills it.
        adapter = PhotoCleanerAdapter(items, requireActivity())
        binding.recyclerView.adapter = adapter
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        getAdapter().selectionListener = requireActivity() as CleanerActivity1
        return view2

    }

    override fun onResume() {
        super.onResume()
        // Clearing and notifying first empties the grid at once, so old entries are not shown
        // during the reload.
        items.clear()
        adapter.notifyDataSetChanged()

        // path1 is the folder under the storage root and path2 the one under Android/media; both
        // are tried below.
        var path1 = Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp/Media/WhatsApp Images/Sent/"

        var path2 =
            Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/Sent/"

        // This case-insensitive substring test picks the Business folders. The tree walk below
        // instead tests for the exact value "WhatsApp" and treats any other value as the Business
        // layout.
        if (WhatsCleanerActivity1.currentApp.contains("Business WhatsApp", ignoreCase = true)) {
            path1 = Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp Business/Media/WhatsApp Business Images/Sent/"
            path2 =
                Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Images/Sent/"
        }

        // Load the items while the loading view is shown; the copies are made on the IO dispatcher
        // (a load still running from an earlier resume is cancelled, so it adds nothing).
        val ctx = requireContext()
        loadJob?.cancel()
        // The job is tied to the view lifecycle, so the load is cancelled when the view is
        // destroyed. It runs on the main dispatcher, so items is only changed on the main thread.
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            val mediaFile = File(path1)
            val mediaFile2 = File(path2)

            // This File check gates both branches, so on Android 12 and later the granted tree is
            // walked only if this path is visible as a File.
            if (mediaFile.exists()) {
                // Greater than R means API level 31 and above.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    val contentResolver: ContentResolver = requireActivity().contentResolver
                    val uriPermissions = contentResolver.persistedUriPermissions
                    // Only the first persisted grant is used, and at least one must exist or
                    // get(0) throws. The walk starts at that grant's root, so the root must be the
                    // folder that holds the app package directories.
                    val urii = uriPermissions.get(0).uri
                    val f =
                        DocumentFile.fromTreeUri(requireContext(), urii)

                    if (WhatsCleanerActivity1.currentApp.equals("WhatsApp")) {
                        // Any missing level turns the chain null, and then nothing is listed; the
                        // whole Sent path must exist under the granted tree.
                        val d = f!!.findFile("com.whatsapp")
                            ?.findFile("WhatsApp")
                            ?.findFile("Media")
                            ?.findFile("WhatsApp Images")
                            ?.findFile("Sent")
                        Log.d("TAG Files",d?.name.toString())
                        if (d != null && d.isDirectory) {
                            val nextImages = d.listFiles()
                            if (nextImages.size > 0) {
                                for (i in nextImages.indices) {

                                    // The suffix test is case-sensitive, so files such as "a.JPG"
                                    // or "b.jpeg" are skipped.
                                    if (nextImages[i].name.toString().endsWith(".jpg") ||
                                        nextImages[i].name.toString().endsWith(".png")
                                    ) {
                                        // Images are copied one at a time on the IO dispatcher,
                                        // and each MediaItem points at the returned cache copy
                                        // rather than at the document.
                                        val photoFile = withContext(Dispatchers.IO) {
                                            SentImagesFragment.copyUriToCache(this@SendImageFragment, ctx, nextImages[i].uri, nextImages[i].name.toString())
                                        }
                                        items.add(MediaItem(photoFile, false))
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached for any currentApp other than exactly "WhatsApp".
                        val d = f!!.findFile("com.whatsapp.w4b")
                            ?.findFile("WhatsApp Business")?.findFile("Media")?.findFile("WhatsApp Business Images")?.findFile("Sent")
                        Log.d("TAG Files",d?.name.toString())
                        if (d != null && d.isDirectory) {
                            val nextImages = d.listFiles()
                            if (nextImages.size > 0) {
                                for (i in nextImages.indices) {

                                    if (nextImages[i].name.toString().endsWith(".jpg") ||
                                        nextImages[i].name.toString().endsWith(".png")
                                    ) {
                                        val photoFile = withContext(Dispatchers.IO) {
                                            SentImagesFragment.copyUriToCache(this@SendImageFragment, ctx, nextImages[i].uri, nextImages[i].name.toString())
                                        }
                                        items.add(MediaItem(photoFile, false))
                                    }
                                }
                            }


                        }
                    }
                } else {
                    // listFiles returns null when the folder cannot be read, and then nothing is
                    // added.
                    val files = mediaFile.listFiles()
                    files?.let {
                        for (i in it.indices) {
                            if (it[i].name.endsWith(".jpg") || it[i].name.endsWith(".png")) { // Media Files
                                items.add(MediaItem(it[i], false))
                            }
                        }
                    }
                }
            }


            // The second location is checked as well, so images from both places end up in the
            // same list; on Android 12 and later the shared tree is walked only once.
            if (mediaFile2.exists() && !(mediaFile.exists() && Build.VERSION.SDK_INT > Build.VERSION_CODES.R)) {
                // Same walk as above. The tree route ignores path2 and reads from the grant's
                // root, so it reaches the same Sent folder.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    val contentResolver: ContentResolver = requireActivity().contentResolver
                    val uriPermissions = contentResolver.persistedUriPermissions
                    val urii = uriPermissions.get(0).uri
                    val f =
                        DocumentFile.fromTreeUri(requireContext(), urii)

                    if (WhatsCleanerActivity1.currentApp.equals("WhatsApp")) {
                        val d = f!!.findFile("com.whatsapp")
                            ?.findFile("WhatsApp")
                            ?.findFile("Media")
                            ?.findFile("WhatsApp Images")
                            ?.findFile("Sent")
                        Log.d("TAG Files",d?.name.toString())
                        if (d != null && d.isDirectory) {
                            val nextImages = d.listFiles()
                            if (nextImages.size > 0) {
                                for (i in nextImages.indices) {

                                    if (nextImages[i].name.toString().endsWith(".jpg") ||
                                        nextImages[i].name.toString().endsWith(".png")
                                    ) {
                                        val photoFile = withContext(Dispatchers.IO) {
                                            SentImagesFragment.copyUriToCache(this@SendImageFragment, ctx, nextImages[i].uri, nextImages[i].name.toString())
                                        }
                                        items.add(MediaItem(photoFile, false))
                                    }
                                }
                            }
                        }
                    } else {
                        val d = f!!.findFile("com.whatsapp.w4b")
                            ?.findFile("WhatsApp Business")?.findFile("Media")?.findFile("WhatsApp Business Images")?.findFile("Sent")
                        Log.d("TAG Files",d?.name.toString())
                        if (d != null && d.isDirectory) {
                            val nextImages = d.listFiles()
                            if (nextImages.size > 0) {
                                for (i in nextImages.indices) {

                                    if (nextImages[i].name.toString().endsWith(".jpg") ||
                                        nextImages[i].name.toString().endsWith(".png")
                                    ) {
                                        val photoFile = withContext(Dispatchers.IO) {
                                            SentImagesFragment.copyUriToCache(this@SendImageFragment, ctx, nextImages[i].uri, nextImages[i].name.toString())
                                        }
                                        items.add(MediaItem(photoFile, false))
                                    }
                                }
                            }
                        }
                    }


                } else {
                    // Below Android 12 both folders are listed in turn, so path1's images come
                    // first, followed by path2's.
                    val files = mediaFile2.listFiles()
                    files?.let {
                        for (i in it.indices) {
                            if (it[i].name.endsWith(".jpg") || it[i].name.endsWith(".png")) { // Media Files
                                items.add(MediaItem(it[i], false))
                            }
                        }
                    }
                }
            }
            // With no items, contentLayout is shown as well. Either way the loading view is hidden
            // and the adapter told of the rebuilt list on the main thread, because these calls
            // touch views.
            if (items.isEmpty()) {
                CoroutineScope(Dispatchers.Main).launch {
                    // These launches are not children of loadJob, so cancelling the load does not
                    // stop them once they have started.
                    binding.loadingView.visibility = View.GONE
                    binding.contentLayout.visibility = View.VISIBLE
                    getAdapter().notifyDataSetChanged()
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    binding.loadingView.visibility = View.GONE
                    getAdapter().notifyDataSetChanged()

                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Make the root view focusable and request focus
        binding.root.isFocusableInTouchMode = true
        // The root needs focus to receive key events at all. The BackKeyListener2 set next is
        // built with this fragment's getAdapter and handles the back key.
        binding.root.requestFocus()

        // Set the key listener
        binding.root.setOnKeyListener(BackKeyListener2(this))
    }

}
