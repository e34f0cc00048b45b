/*
 * Shows a three-column grid of the .mp4 entries in the shared list
 * RecentStatusActivity1.fileListVideos, using a selectable adapter. onCreateView reads the
 * "whatsappType" argument. onViewCreated sets up the grid and back-key handling, then, once per
 * fragment instance, picks two status directory paths from that argument and starts loading. The
 * scan runs on the IO dispatcher and passes its results to the main thread, where they are
 * appended to the adapter's list and either redrawn or replaced by the empty-state view. The
 * hosting activity must be RecentStatusActivity1, because it becomes the adapter's listener.
 */
package app.recentstatus

import app.listeners.SelectableMediaAdapter
import android.os.Bundle
import android.os.CancellationSignal
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status.RecentStatusActivity1
import com.google.android.gms.measurement.internal.b_2
import app.ui.binding.FragmentRecentStatusVideoBinding
import app.gallery.video.VideoData
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecentStatusVideoFragment1 : Fragment() {

    private var binding: FragmentRecentStatusVideoBinding? = null
    var adapter: SelectableMediaAdapter? = null
    /**
     * Filled in onCreateView; toString() turns a missing argument into the text "null", which then
     * takes the default path pair.
     */
    private var statusType: String = ""

    private val files = ArrayList<File>()
    /**
     * The adapter is given this same list, so appending to it and notifying redraws the grid
     * without building a new adapter.
     */
    private val items = ArrayList<VideoData>()
    /**
     * Fields outlive the view, so when the view is recreated this flag skips a rescan that would
     * append duplicates to items.
     */
    private var loaded = false

    /**
     * Does nothing until onViewCreated has created the adapter; otherwise it redraws every cell
     * without checkboxes.
     */
    fun exitSelectionMode() {
        adapter?.let {
            it.selectionMode = false
            it.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_recent_status_video, container, false)
        val root = FragmentRecentStatusVideoBinding.bind(view).also { binding = it }.root
        statusType = requireArguments().getString("whatsappType").toString()
        // Forces left-to-right layout on the whole activity window; activity!! throws if the
        // fragment is detached.
        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!

        b.recentStatusPhotoRv.layoutManager = GridLayoutManager(requireActivity(), 3)
        adapter = SelectableMediaAdapter(requireContext(), items).also {
            b.recentStatusPhotoRv.adapter = it
            // Throws ClassCastException if any other activity hosts this fragment.
            it.listener = requireActivity() as RecentStatusActivity1
        }

        // The root must be focusable and hold focus for the key listener to receive the back key.
        b.root.isFocusableInTouchMode = true
        b.root.requestFocus()
        b.root.setOnKeyListener(VideoBackKeyListener(this))

        if (!loaded) {
            loaded = true
            files.clear()

            // The match ignores case, so "Business WhatsApp" also selects the business pair.
            val (whatsappPath, androidPath) = if (statusType.contains("BUSINESS WHATSAPP", ignoreCase = true))
                androidx.fragment.app.o_2.c(StringBuilder(), "/WhatsApp Business/Media/.Statuses/") to
                        androidx.fragment.app.o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/")
            else
                androidx.fragment.app.o_2.c(StringBuilder(), "/WhatsApp/Media/.Statuses/") to
                        androidx.fragment.app.o_2.c(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/")

            viewLifecycleOwner.lifecycleScope.launch {
                loadVideos(whatsappPath, androidPath)
            }
        }
    }

    private fun loadVideos(whatsappPath: String, androidPath: String) {
        val statusDir  = File(whatsappPath)
        val androidDir = File(androidPath)

        if (statusDir.exists()) {
            b_2.d(RecentStatusActivity1.fileListVideos, "TAG FILES Videos")
        }
        if (androidDir.exists()) {
            b_2.d(RecentStatusActivity1.fileListVideos, "TAG FILES Videos")
        }
        // This scan runs in a new scope of its own, not tied to the view's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            scanVideos()
        }
    }


    private suspend fun scanVideos() {
        val found = ArrayList<VideoData>()
        for (itf in RecentStatusActivity1.fileListVideos.indices) {
            Log.e("Message", "" + RecentStatusActivity1.fileListVideos[itf])
            val file = RecentStatusActivity1.fileListVideos[itf]
            // The match is case-sensitive and has no dot, so "a.MP4" is skipped while "xmp4" is
            // accepted.
            if (file.name.endsWith("mp4")) {
                val cancellationSignal = CancellationSignal()
                withContext(Dispatchers.Main) {
                    cancellationSignal.setOnCancelListener(MultiTypeFragmentCancelListener(this@RecentStatusVideoFragment1, 0))
                }

                // Entries whose VideoData construction throws are silently left out.
                try {
                    found.add(VideoData(RecentStatusActivity1.fileListVideos[itf].absolutePath))
                } catch (_: Exception) {
                }
            }
        }

        // items is changed only on the main thread, where the adapter reads it; the empty check
        // runs after the append.
        withContext(Dispatchers.Main) {
            items.addAll(found)
            if (items.isEmpty()) {
                binding!!.noFilesFound.visibility = View.VISIBLE
            } else {
                adapter?.notifyDataSetChanged()
            }
        }
    }

}
