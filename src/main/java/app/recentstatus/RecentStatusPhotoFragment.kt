/*
 * Shows recent status images in a three-column grid backed by the activity's shared
 * RecentStatusActivity1.mediaItems list. The whatsappType argument chooses between the regular and
 * business status folders. onResume checks whether those folders exist, then either shows the
 * no-files notice or refreshes the adapter, depending on whether mediaItems is empty.
 * onViewCreated runs before onResume and creates the adapter, so the refresh has something to
 * update; it also installs the back key listener that lets the grid leave selection mode.
 */
package app.recentstatus

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.cleaner.tabs.MediaItem
import app.listeners.ImageFilterAdapter
import app.ui.binding.RecentStatusPhotoBinding
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status.RecentStatusActivity1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class RecentStatusPhotoFragment : Fragment() {

    private var binding: RecentStatusPhotoBinding? = null
    /**
     * Public so PhotoBackKeyListener can read and reset its selection mode; null until
     * onViewCreated.
     */
    var adapter: ImageFilterAdapter? = null
    private var whatsappType = ""
    val files = arrayListOf<MediaItem>()
    /**
     * Called by the page listener when the user moves to another tab; does nothing while the
     * adapter is still null.
     */
    fun clearSelection() {
        adapter?.selectionMode = false
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_recent_status_photo, container, false)
        binding = RecentStatusPhotoBinding.bind(view)
        val get1 =requireArguments().getString("whatsappType")
        // The string template turns a missing argument into the text "null", so whatsappType is
        // never null; the business check then fails and the regular folders are used.
        whatsappType = "$get1"
        // Forces left-to-right layout on the whole activity window, not just this fragment.
        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        return binding!!.root

    }

    override fun onPause() {
        super.onPause()
        Log.d("TAG", "onPause: ")
    }

    override fun onResume() {
        super.onResume()
        files.clear()
        // Status folders: the legacy location and the Android/media location
        var path = androidx.fragment.app.o_2.c(StringBuilder(), "/WhatsApp/Media/.Statuses/")
        var absolutePath = androidx.fragment.app.o_2.c(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/")
        // The match ignores case, so an argument such as "Business WhatsApp" switches both folders
        // to their business forms.
        if (whatsappType.contains("BUSINESS WHATSAPP", true)) {
            Log.d("whatsapp type", whatsappType)
            path = androidx.fragment.app.o_2.c(StringBuilder(), "/WhatsApp Business/Media/.Statuses/")
            absolutePath = androidx.fragment.app.o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/")
        }
        // Tied to the view lifecycle, so the work is cancelled once this fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            var file1 = File("$path")
            var file2 = File("$absolutePath")


            // Each folder is checked on its own; when both exist, the same call on mediaItems runs
            // twice.
            if (file1.exists()) {
                com.google.android.gms.measurement.internal.b_2.d(RecentStatusActivity1.mediaItems, "TAG FILES")
            }
            if (file2.exists()) {
                com.google.android.gms.measurement.internal.b_2.d(RecentStatusActivity1.mediaItems, "TAG FILES")
            }
            // The result depends only on the shared list, not on which folders were found.
            if (RecentStatusActivity1.mediaItems.isEmpty()) {
                CoroutineScope(Dispatchers.Main).launch {
                    binding!!.noFilesFound.visibility = View.VISIBLE
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        Log.d("TAG", "onStop: ")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter shows RecentStatusActivity1.mediaItems, the same list that onResume tests
        // before calling notifyDataSetChanged.
        adapter = ImageFilterAdapter(RecentStatusActivity1.mediaItems, requireActivity())
        binding!!.recentStatusPhotoRv.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding!!.recentStatusPhotoRv.adapter = adapter
        // Item events go to the hosting activity; the cast requires the host to be
        // RecentStatusActivity1.
        adapter?.listener = requireActivity() as RecentStatusActivity1
        com.google.android.gms.measurement.internal.b_2.d(RecentStatusActivity1.mediaItems, "TAG RECENT FILES")
        // The root has to be focusable and hold focus, or the key listener set below would not
        // receive the back key.
        binding!!.root.isFocusableInTouchMode = true
        binding!!.root.requestFocus()
        binding!!.root.setOnKeyListener(PhotoBackKeyListener(this))
    }
}
