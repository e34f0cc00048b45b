/*
 * Shows received WhatsApp images in a three-column grid whose adapter reads this fragment's own
 * items list. onCreateView binds the layout, builds the adapter and makes the host
 * CleanerActivity1 its selection listener. Each onResume empties items and launches
 * ImageFilesLoader with the two image folders of the chosen app. removeDeletedFile drops a deleted
 * file's entries and clears the selection.
 */
package app.cleaner.listeners

import android.os.Bundle
import android.os.Environment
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
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import kotlinx.coroutines.launch
import java.io.File

/**
 * Grid of received images, the twin of SendImageFragment: both WhatsApp Images folders (or the
 * Business ones) are listed again on every resume by ImageFilesLoader.
 */
class RecieveImageFragment : Fragment() {

    /**
     * Set in onCreateView, which runs before onViewCreated dereferences it with !!.
     */
    var binding: RecyclerPanelAltBinding? = null
    /**
     * Calling getAdapter or refreshAdapter before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PhotoCleanerAdapter
    val items = ArrayList<MediaItem>()

    fun getAdapter(): PhotoCleanerAdapter {
        return adapter
    }

    fun refreshAdapter() {
        adapter.clearSelection()
    }

    /**
     * Drops every entry of the deleted file, then clears the selection and redraws the grid.
     */
    fun removeDeletedFile(deletedFile: File) {
        // File equality compares path strings, so an entry is dropped only when its path matches
        // deletedFile's exactly.
        items.removeAll { it.file == deletedFile }
        refreshAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_recieve, container, false)
        val binding = RecyclerPanelAltBinding.bind(view)
        this.binding = binding
        requireActivity().window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        adapter = PhotoCleanerAdapter(items, requireActivity())
        binding.recyclerView.adapter = adapter
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        adapter.selectionListener = requireActivity() as CleanerActivity1
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root takes focus so that BackKeyListener receives the back key.
        binding!!.root.isFocusableInTouchMode = true
        binding!!.root.requestFocus()
        binding!!.root.setOnKeyListener(BackKeyListener(this))
    }

    override fun onResume() {
        super.onResume()
        // The loader appends, so the list is emptied first.
        items.clear()
        val root = Environment.getExternalStorageDirectory().absolutePath
        var path1 = "$root/WhatsApp/Media/WhatsApp Images/"
        var path2 = "$root/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/"
        // "Business WhatsApp" in any letter case selects the WhatsApp Business folders; any other
        // value keeps the WhatsApp ones.
        if (WhatsCleanerActivity1.currentApp.equals("Business WhatsApp", ignoreCase = true)) {
            path1 = "$root/WhatsApp Business/Media/WhatsApp Business Images/"
            path2 = "$root/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Images/"
        }
        // The load is bound to the view's lifecycle, so destroying the view cancels a load still
        // running, and every resume starts a fresh one.
        viewLifecycleOwner.lifecycleScope.launch {
            ImageFilesLoader(path1, path2, this@RecieveImageFragment).load()
        }
    }
}
