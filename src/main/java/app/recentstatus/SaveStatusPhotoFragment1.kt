/*
 * Shows the saved status photos in a three-column grid. After each view creation it lists the
 * image files of Downloads/WhatsScan on the IO dispatcher. Back on the main thread it refills
 * items, the list the adapter was given, with unchecked MediaItems, switches between the empty
 * view and the grid, and refreshes the adapter. Checkbox changes are forwarded to the host
 * SaveStatusActivity1 by path, and a tap opens ImageViewerActivity1 with the files of the list.
 * exitSelectionMode clears all marks on the shared items. The binding is dropped in onDestroyView,
 * while items and adapter stay with the fragment.
 */
package app.recentstatus

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.cleaner.tabs.MediaItem
import app.databinding.SaveStatusPhotoBinding
import app.listeners.ImageGalleryAdapter
import com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status.SaveStatusActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.ImageViewerActivity1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The photo tab of the saved statuses: the .jpg, .jpeg and .png files in Downloads/WhatsScan.
 */
class SaveStatusPhotoFragment1 : Fragment() {

    /**
     * This is null between onDestroyView and the next onCreateView, so code running after the view
     * is gone must go through it null-safely.
     */
    private var binding: SaveStatusPhotoBinding? = null
    /**
     * The same list instance is handed to the adapter, so clearing and refilling it, followed by
     * notifyDataSetChanged, is what updates the grid.
     */
    private val items = ArrayList<MediaItem>()
    private var adapter: ImageGalleryAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SaveStatusPhotoBinding.inflate(inflater, container, false)
        this.binding = binding
        // The host must be SaveStatusActivity1, otherwise this cast throws ClassCastException when
        // the view is created.
        val activity = requireActivity() as SaveStatusActivity1
        adapter = ImageGalleryAdapter(items, requireContext()).also {
            it.listener = object : ImageGalleryAdapter.SelectionListener {
                override fun onFileChecked(file: File, isChecked: Boolean) {
                    activity.onFileChecked(file.path, isChecked)
                }

                // A tap outside selection mode opens the saved photos at the tapped position.
                override fun onSelectionChanged(position: Int, items: List<MediaItem?>?) {
                    // The data extra leaves out entries that are null or have no file.
                    startActivity(
                        Intent(activity, ImageViewerActivity1::class.java).putExtra("position", position)
                            .putExtra("data", ArrayList(items.orEmpty().mapNotNull { item -> item?.file }))
                            .putExtra("from", "saveStatus")
                    )
                }
            }
        }
        // The grid shows three columns.
        binding.recentStatusPhotoRv.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recentStatusPhotoRv.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The folder is read off the main thread. If the folder is missing or cannot be
            // listed, listFiles returns null, orEmpty turns that into an empty list, and the empty
            // view is shown.
            val found = withContext(Dispatchers.IO) {
                val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "WhatsScan")
                folder.listFiles().orEmpty().filter {
                    // The name is lowercased first, so "IMG.JPG" matches ".jpg" as well.
                    val name = it.name.lowercase()
                    name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                }
            }
            // items outlives the view, and this block runs again each time a new view is created,
            // so clearing avoids listing every photo twice.
            items.clear()
            // Each photo starts unchecked.
            found.forEach { items.add(MediaItem(it, false)) }
            // The block runs in the view lifecycle scope, and the null check still skips the view
            // updates if the binding has already been cleared.
            binding?.let {
                it.noFilesFound.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                it.recentStatusPhotoRv.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Leaves selection mode and clears every mark.
     */
    fun exitSelectionMode() {
        // Marks are kept on the shared MediaItems, so clearing them here and refreshing also
        // clears the checkboxes in the grid.
        items.forEach { it.checked = false }
        adapter?.selectionMode = false
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed, while the fragment itself may live
        // on.
        binding = null
    }
}
