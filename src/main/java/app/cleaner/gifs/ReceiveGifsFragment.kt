/*
 * A fragment that shows received GIF videos in a three-column grid. onCreateView binds the four
 * required views by hand and throws if any is missing. onViewCreated builds a PhotoAdapter over
 * items, picks the folder paths from the current app, starts GifScanCoroutine on the view's
 * lifecycle scope and installs a BackKeyListener. files holds the found File objects and items
 * holds the VideoData the adapter displays; removeFile drops entries from items only.
 */
package app.cleaner.gifs

import android.os.Bundle
import android.os.Environment
import android.util.LayoutDirection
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
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import app.listeners.PhotoAdapter
import app.gallery.video.VideoData
import app.ui.binding.RecyclerPanelBinding
import kotlinx.coroutines.launch
import java.io.File

class ReceiveGifsFragment : Fragment() {

    lateinit var binding: RecyclerPanelBinding
    lateinit var adapter: PhotoAdapter
    /**
     * Reset to false in onCreateView, so the setup in onViewCreated runs once for each new view.
     */
    private var initialized = false // Flag to track initialization
    public val files = ArrayList<File>()
    /**
     * The adapter is given this same list, so changes made to it in place show up after
     * notifyDataSetChanged.
     */
    internal val items = ArrayList<VideoData>()

    /**
     * Leaves selection mode first, then removes every item whose path equals the file's absolute
     * path, duplicates included; files is left unchanged.
     */
    public fun removeFile(file: File) {
        clearAdapter()
        val indicesToRemove = mutableListOf<Int>()

        for (i in items.indices) {
            if (file.absolutePath == items[i].path) {
                indicesToRemove.add(i)
            }
        }

        // Removing from the highest index down keeps the earlier indices valid; for indices [1,
        // 3], 3 is removed first and then 1.
        for (index in indicesToRemove.asReversed()) {
            items.removeAt(index)
        }

        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_recieve_g_i_fs, container, false)
        // Views are looked up in nested order; each else branch sees the innermost id in scope, so
        // the exception names the view that was actually missing.
        val id = R.id.banner_ad_rela
        val recyclerPanelRvId = rootView.findViewById<RelativeLayout>(id)

        if (recyclerPanelRvId != null) {
            val id = R.id.noFilesFound
            val recyclerPanelRv1Id = rootView.findViewById<LinearLayout>(id)

            if (recyclerPanelRv1Id != null) {
                val id = R.id.progress_bar
                val recyclerPanelRv2Id = rootView.findViewById<ProgressBar>(id)

                if (recyclerPanelRv2Id != null) {
                    val id = R.id.recieve_gifs_rv
                    val recyclerPanelRv3Id = rootView.findViewById<RecyclerView>(id)

                    if (recyclerPanelRv3Id != null) {
                        // The cast throws unless the inflated root is a RelativeLayout.
                        binding = RecyclerPanelBinding(
                            rootView as RelativeLayout,
                            recyclerPanelRv1Id,
                            recyclerPanelRv2Id,
                            recyclerPanelRv3Id,
                            1,
                        )
                        val view = binding.root
                        initialized = false
                        // Forces left-to-right layout on the whole activity window, not just this
                        // fragment.
                        activity!!.window.decorView.layoutDirection =
                            LayoutDirection.LTR
                        return view
                    } else {
                        val resourceName = rootView.resources.getResourceName(id)
                        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                    }
                } else {
                    val resourceName = rootView.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                }
            } else {
                val resourceName = rootView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        } else {
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       // Setup and the scan run once for each view that onCreateView creates.
       if (!initialized) {
           initialized=true
           binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
           adapter = PhotoAdapter(
               requireContext(),
               items,
           )
           binding.recyclerView.adapter = adapter
           // The hosting activity must be a CleanerActivity1, or this cast throws.
           adapter.listener = requireActivity() as CleanerActivity1
           // Both lists are cleared so that a re-created view does not show duplicate entries.
           files.clear()
           items.clear()
           var path = Environment.getExternalStorageDirectory().absolutePath +
                   "/WhatsApp/Media/WhatsApp Animated Gifs/"
           var path30 = Environment.getExternalStorageDirectory().absolutePath +
                   "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Animated Gifs/"

           // The match ignores case; any other value keeps the consumer WhatsApp paths.
           if (WhatsCleanerActivity1.Companion.currentApp.equals(
                   "Business WhatsApp",
                   true
               )
           ) {
               path = Environment.getExternalStorageDirectory().absolutePath +
                       "/WhatsApp Business/Media/WhatsApp Business Animated Gifs/"
               path30 = Environment.getExternalStorageDirectory().absolutePath +
                       "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Animated Gifs/"
           }

           // The scan is cancelled when the view is destroyed, because it runs on the view
           // lifecycle's scope.
           viewLifecycleOwner.lifecycleScope.launch {
               GifScanCoroutine(
                   this@ReceiveGifsFragment, path,
                   path30
               ).getData()
           }

           // The root must be focusable and focused to receive key events, back included.
           binding.root.isFocusableInTouchMode = true
           binding.root.requestFocus()
           binding.root.setOnKeyListener(BackKeyListener(this))
       }
    }
    fun clearAdapter() {
        adapter.exitSelectionMode()
    }

}
