/*
 * Shows a three-column grid of video files found in two fixed folders under external storage, with
 * the folder pair chosen from a saved preference. onCreateView reads that preference into
 * sourceType. onViewCreated builds the adapter once over galleryItems and calls loadVideos.
 * loadVideos scans the folders on the main thread, builds VideoData entries on an IO thread and
 * swaps them into galleryItems back on the main thread. clearSelection and removeDeletedFile let
 * callers reset the selection or drop a deleted file from the grid.
 */
package app.gallery.video

import android.content.Context
import com.miravel.pdf.maker.R
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.listeners.SelectableMediaAdapter
import app.recentstatus.MultiTypeFragmentCancelListener
import app.ui.binding.RecyclerPanelAltBinding
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_gallery.WhatsGalleryActivity1
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WhatsGalleryVideoFragment : Fragment() {

    /**
     * Set in onCreateView; binding reads it with !!, so any view access before onCreateView
     * throws.
     */
    private var _binding: RecyclerPanelAltBinding? = null
    private val binding get() = _binding!!

    /**
     * Makes onViewCreated build the adapter only once per fragment instance. The grid is set up,
     * and loading started, each time the view is created.
     */
    private var initialized = false

    /**
     * Holds files whose names end in .mp3 or .mp4. Each loadVideos call rebuilds it on the main
     * thread, and the IO coroutine it launches then reads it.
     */
    private var videoFiles: ArrayList<File> = ArrayList()

    /**
     * Handed to the adapter when the adapter is built and afterwards only mutated in place, with
     * each change followed by notifyDataSetChanged; the list object itself is never replaced.
     */
    var galleryItems = ArrayList<VideoData>()
    var adapter: SelectableMediaAdapter? = null

    private val prefsName = "kotlinsharedpreference"
    private var sourceType = "WHATSAPP"

    /**
     * Turns off selection mode and redraws every cell; does nothing if the adapter has not been
     * built yet.
     */
    fun clearSelection() {
        adapter?.let {
            it.selectionMode = false
            it.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecyclerPanelAltBinding.bind(inflater.inflate(R.layout.fragment_whats_gallery_video, container, false))
        val view = _binding!!.root
        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        // Falls back to the default source when the key is absent; loadVideos picks its folder
        // pair from sourceType, so it has to be read before onViewCreated runs.
        val sharedPreferences = requireActivity().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        sourceType = sharedPreferences?.getString("whatsgallery", "WHATSAPP").toString()
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!initialized) {
            initialized = true
            // The hosting activity is cast to WhatsGalleryActivity1 to act as listener, so placing
            // this fragment in any other activity throws ClassCastException.
            adapter = SelectableMediaAdapter(requireContext(), galleryItems)
            adapter!!.listener = requireActivity() as WhatsGalleryActivity1
        }
        // The layout manager and adapter are reattached each time because a recreated view has a
        // fresh RecyclerView.
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.adapter = adapter
        loadVideos()
        // The root must be focusable and focused to receive the key events handled by
        // BackKeyListener.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        binding.root.setOnKeyListener(BackKeyListener(this))
    }

    fun loadVideos() {
        var whastappath = Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp/Media/WhatsApp Video/"
        var androidwhastappath =Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/"

        // The match ignores letter case, so a stored value in any case switches both paths to the
        // business folders.
        if (sourceType.equals("BUSINESS WHATSAPP",true)){
            whastappath = Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp Business/Media/WhatsApp Business Video/"
            androidwhastappath =Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Video/"

        }
        // The scope is tied to the view lifecycle, so the work is cancelled when the view is
        // destroyed. The block runs on the main thread, so the listFiles calls below read the disk
        // from the main thread.
        viewLifecycleOwner.lifecycleScope.launch {
            // Both lists are cleared (galleryItems with its refill below), so calling this again
            // rebuilds the gallery instead of appending to it.
            videoFiles.clear()
            val directory = File(whastappath)
            val androidDirectory = File(androidwhastappath)
            // Filtering other formats
            var flist: Array<File>?

            if (directory.exists()) {
                flist = directory.listFiles()
                flist?.let {
                    for (i in it.indices) {
                        if (it[i].name.endsWith(".mp3") || it[i].name.endsWith(
                                ".mp4"
                            )
                        ) {
                            videoFiles.add(it[i])
                        }
                    }
                }
            }

            if (androidDirectory.exists()) {
                flist = androidDirectory.listFiles()
                flist?.let {
                    for (i in it.indices) {
                        if (it[i].name.endsWith(".mp3") || it[i].name.endsWith(
                                ".mp4"
                            )
                        ) {
                            videoFiles.add(it[i])
                        }
                    }
                }
            }

            // Builds the entries off the main thread, collecting them in a local list so that
            // galleryItems only changes on the main thread.
            launch(Dispatchers.IO) {
                val foundItems = ArrayList<VideoData>()
                for (i in videoFiles.indices) {
                    val currentItem = videoFiles[i]
                    Log.e("Message",""+currentItem)
                    // Only names ending in mp4 become entries, so .mp3 files gathered above do not
                    // appear; a folder holding a.mp4 and b.mp3 yields one cell.
                    if (currentItem.name.endsWith("mp4")) {
                        val cancellationSignal = CancellationSignal()
                        // setOnCancelListener is called on the main thread, once for each entry.
                        withContext(Dispatchers.Main) {
                            cancellationSignal.setOnCancelListener(
                                MultiTypeFragmentCancelListener(
                                    this@WhatsGalleryVideoFragment,
                                    2
                                )
                            )
                        }
                        foundItems.add(VideoData(videoFiles[i].absolutePath))
                    }
                }
                // Swaps the results in at once on the main thread. An empty result shows
                // contentLayout instead of the grid, and loadingView is hidden either way.
                withContext(Dispatchers.Main) {
                    galleryItems.clear()
                    galleryItems.addAll(foundItems)
                    binding.loadingView.visibility = View.GONE
                    if (galleryItems.isEmpty()) {
                        binding.contentLayout.visibility = View.VISIBLE
                    } else {
                        binding.contentLayout.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                    }
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Clears the selection, then drops every entry whose path equals the file's absolute path.
     */
    fun removeDeletedFile(file: File) {
        clearSelection()

        val indexesToRemove = ArrayList<Int>()
        for (i in galleryItems.indices) {
            if (file.absolutePath == galleryItems.get(i).path) {
                indexesToRemove.add(i)
            }
        }

        // Removing from the highest index down keeps the lower indexes valid: with matches at 1
        // and 3, removing 1 first would shift the item at 3 to index 2.
        for (index in indexesToRemove.asReversed()) {
            galleryItems.removeAt(index)
        }

        adapter?.notifyDataSetChanged()
    }
}
