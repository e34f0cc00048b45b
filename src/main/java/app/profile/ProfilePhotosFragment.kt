/*
 * Shows the profile photos of the chosen messaging app in a three-column grid and lets the user
 * select them for removal. Each onResume empties the shared list and refills it from two storage
 * folders, then updates the views on the main thread. onCreateView must have run first, because it
 * creates the adapter over that same list. removeDeletedFiles later drops the entries whose paths
 * are in MyCustomApplication.pendingItems. onViewCreated makes the root focusable and attaches
 * BackKeyListener, which reads the adapter's selection state.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.cleaner.tabs.MediaItem
import app.listeners.PhotoCleanerAdapter
import app.ui.binding.RecyclerPanelAltBinding
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.model.MyCustomApplication
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class ProfilePhotosFragment : Fragment() {

    /**
     * The adapter holds this same list object, so changes made here show once notifyDataSetChanged
     * is called.
     */
    private val mediaFiles = ArrayList<MediaItem>()
    /**
     * Set in onCreateView. It is also read by BackKeyListener, so it must exist before any key
     * event arrives.
     */
    lateinit var adapter: PhotoCleanerAdapter
    /**
     * Non-null only between onCreateView and onDestroyView. The coroutine updates read it with
     * safe calls.
     */
    var binding: RecyclerPanelAltBinding? = null

    /**
     * Compares every pending path with every list entry and collects the matching indices. It then
     * removes those entries and empties pendingItems.
     */
    fun removeDeletedFiles(file: File) {
        adapter.clearSelection()
        val removeList = ArrayList<Int>()
        for (item in MyCustomApplication.pendingItems) {
            for (a in mediaFiles.indices) {
                if (item == mediaFiles[a].file.path) {
                    removeList.add(a)
                }
            }
        }

        // Remove from the highest index down so earlier removals don't shift later ones
        removeList.distinct().sortedDescending().forEach {
            // Example: matches at index 1 and index 3, with 3 found twice. distinct gives [1, 3],
            // and descending order removes 3 and then 1.
            mediaFiles.removeAt(it)
        }
        MyCustomApplication.pendingItems.clear()
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profile_photos, container, false)
        binding = RecyclerPanelAltBinding.bind(view)
        binding!!.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        adapter = PhotoCleanerAdapter(mediaFiles, requireActivity())
        binding!!.recyclerView.adapter = adapter
        // The host activity must be a CleanerActivity1, or this cast throws.
        adapter.selectionListener = requireActivity() as CleanerActivity1
        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()

        // The list is rebuilt on each resume, so entries from an earlier pass do not pile up.
        mediaFiles.clear()
        // Paths are built through a shared StringBuilder helper that prefixes the storage location
        var path = androidx.fragment.app.o_2.c(StringBuilder(), "/WhatsApp/Media/WhatsApp Profile Photos")
        var altPath = androidx.fragment.app.o_2.c(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Profile Photos")
        // Any casing of "BUSINESS WHATSAPP" switches both folders to the Business paths.
        if (WhatsCleanerActivity1.currentApp.equals("BUSINESS WHATSAPP", true)) {
            path = androidx.fragment.app.o_2.c(StringBuilder(), "/WhatsApp Business/Media/WhatsApp Business Profile Photos")
            altPath = androidx.fragment.app.o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Profile Photos")
        }

        // Tied to the view's lifecycle, so the job is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val fileDir = File(path)
            val fileDirAlt = File(altPath)

            if (fileDir.exists()) {
                // listFiles can return null, and the safe call turns that into no entries. Only
                // names ending in lowercase .jpg or .png are kept.
                fileDir.listFiles()?.forEach { file ->
                    if (file.name.endsWith(".jpg") || file.name.endsWith(".png")) {
                        mediaFiles.add(MediaItem(file, false))
                    }
                }
            }
            if (fileDirAlt.exists()) {
                fileDirAlt.listFiles()?.forEach { file ->
                    if (file.name.endsWith(".jpg") || file.name.endsWith(".png")) {
                        mediaFiles.add(MediaItem(file, false))
                    }
                }
            }

            // With no files, contentLayout is shown; otherwise it is hidden. The adapter is notified either way.
            if (mediaFiles.isEmpty()) {
                // A separate Main scope posts the UI update. Its safe calls skip the views if the
                // binding has been cleared by then.
                CoroutineScope(Dispatchers.Main).launch {
                    binding?.loadingView?.visibility = View.GONE
                    binding?.contentLayout?.visibility = View.VISIBLE
                    adapter.notifyDataSetChanged()
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    binding?.loadingView?.visibility = View.GONE
                    binding?.contentLayout?.visibility = View.GONE
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root must hold focus for its key listener to receive the back key.
        binding!!.root.isFocusableInTouchMode = true
        binding!!.root.requestFocus()
        binding!!.root.setOnKeyListener(BackKeyListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view.
        binding = null
    }
}
