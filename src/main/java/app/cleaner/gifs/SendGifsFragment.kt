package app.cleaner.gifs

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.video.VideoData
import app.listeners.PhotoAdapter
import app.ui.binding.RecyclerPanelBinding
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

/**
 * Grid of sent GIFs, the twin of ReceiveGifsFragment. GifLoadCoroutine collects the files of both
 * Animated Gifs/Sent folders (through the granted tree above Android 11) and ScanFilesCoroutine
 * turns them into items.
 */
class SendGifsFragment : Fragment() {

    lateinit var binding: RecyclerPanelBinding
    lateinit var adapter: PhotoAdapter
    private var initialized = false
    /** Set once ShowResultCoroutine has shown the scan's result. */
    var loaded = false
    val files = ArrayList<File>()
    val items = ArrayList<VideoData>()

    /**
     * Copies the document at uri into cacheDir under name and returns that file; a failed copy
     * is deleted, so the returned file does not exist.
     */
    fun copyUriToCacheFile(context: Context, uri: Uri, name: String): File {
        val cacheFile = File(context.cacheDir, name)
        cacheFile.createNewFile()
        try {
            FileOutputStream(cacheFile).use { out ->
                context.contentResolver.openInputStream(uri)?.use { it.copyTo(out) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            cacheFile.delete()
        }
        return cacheFile
    }

    fun refreshAdapter() {
        adapter.exitSelectionMode()
    }

    fun removeFile(file: File) {
        refreshAdapter()
        items.removeAll { it.path == file.absolutePath }
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_send_g_i_fs, container, false)
        fun <T : View> requireView(id: Int): T = rootView.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        requireView<RelativeLayout>(R.id.banner_ad_rela)
        binding = RecyclerPanelBinding(
            rootView as RelativeLayout,
            requireView<LinearLayout>(R.id.noFilesFound),
            requireView<ProgressBar>(R.id.progress_bar),
            requireView<RecyclerView>(R.id.send_gifs_rv),
            1,
        )
        requireActivity().window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // As in the received tab, the adapter and the scan are set up once per fragment instance.
        if (!initialized) {
            adapter = PhotoAdapter(requireContext(), items)
            // The host activity must be a CleanerActivity1, or this cast throws.
            adapter.listener = requireActivity() as CleanerActivity1
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.adapter = adapter
        if (!initialized) {
            initialized = true
            files.clear()
            items.clear()
            val root = Environment.getExternalStorageDirectory().absolutePath
            var path = "$root/WhatsApp/Media/WhatsApp Animated Gifs/Sent/"
            var path30 = "$root/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Animated Gifs/Sent/"
            if (WhatsCleanerActivity1.currentApp.equals("Business WhatsApp", true)) {
                path = "$root/WhatsApp Business/Media/WhatsApp Business Animated Gifs/Sent/"
                path30 = "$root/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Animated Gifs/Sent/"
            }
            // Tied to the fragment, not its view, so a recreated view does not cancel the one scan.
            lifecycleScope.launch {
                GifLoadCoroutine(this@SendGifsFragment, path, path30)
            }
        } else if (loaded) {
            // A recreated view shows the result of the scan that already ran.
            ShowResultCoroutine(this)
        }
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        binding.root.setOnKeyListener(BackKeyListener2(this))
    }
}
