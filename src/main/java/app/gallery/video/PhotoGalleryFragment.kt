/*
 * Finds images in a messaging app's two storage folders and shows them in a three-column grid
 * whose adapter can enter a selection mode. onCreate builds the adapter over the items list,
 * onCreateView binds the views and reads appType from shared preferences, and onResume then calls
 * loadMedia. loadMedia scans on the IO dispatcher and hands the results back on the main thread.
 * There it replaces the contents of items and switches between the empty view and the grid.
 * Because adapter and fragment share one list, every change to items is followed by
 * notifyDataSetChanged.
 */
package app.gallery.video

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.util.Log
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
import androidx.viewbinding.ViewBindings
import app.cleaner.tabs.MediaItem
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_gallery.WhatsGalleryActivity1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.binding.DuplicateImagesBinding
import app.listeners.ImageFilterAdapter
import java.io.File

class PhotoGalleryFragment : Fragment() {

    /**
     * Backing list for the adapter. It is edited in place, and each edit must be followed by an
     * adapter notify before the grid shows it.
     */
    val items = ArrayList<MediaItem>()
    var adapter: ImageFilterAdapter? = null
    var binding: DuplicateImagesBinding? = null
    /**
     * Stays "WHATSAPP" until onCreateView overwrites it from the "whatsgallery" preference. Only a
     * case-insensitive "BUSINESS WHATSAPP" switches the scanned folders.
     */
    var appType = "WHATSAPP"
    val prefName = "kotlinsharedpreference"

    /**
     * Clears the adapter's selection flag and redraws every row so selection markers vanish. Does
     * nothing while the adapter is still null.
     */
    fun exitSelectionMode() {
        adapter?.let {
            it.selectionMode = false
            it.notifyDataSetChanged()
        }
    }

    fun loadMedia() {
        Log.d("TAG", "loadData: photofragment")
        // Images live either in the legacy folder or in the app's scoped media folder
        var imagedir = Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp/Media/WhatsApp Images/"
        var imagedir2 = Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/"

        if (appType.equals("BUSINESS WHATSAPP", ignoreCase = true)) {
            imagedir = Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp Business/Media/WhatsApp Business Images/"
            imagedir2 = Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Images/"

        }


        Log.d("TAG", "loadData: ")
        // Listing directories is blocking file I/O, so it runs off the main thread in a coroutine
        // tied to the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            // Collected into a fresh list on each scan because loadMedia runs on every resume; without
            // it the grid would repeat its entries.
            val found = ArrayList<MediaItem>()
            Log.d("TAG", "loadData in corotine: ")


            val videosPath =
                imagedir
            val videosPath12 =
                imagedir2

            val directory1 = File(videosPath)
            val directory2 = File(videosPath12)

            if (directory1.exists()) {
                val files1 = directory1.listFiles()
                if (files1 != null) {
                    for (file in files1.indices) {
                        // The suffix check is case-sensitive, so a name ending in ".JPG" is
                        // skipped.
                        if (files1[file].name.endsWith(".jpg") || files1[file].name.endsWith(".png")) {
                            val mediaItem = MediaItem(files1[file], false)
                            found.add(mediaItem)
                        }
                    }
                }
            }
            // Both folders are scanned independently, so an image present in each is listed twice.
            if (directory2.exists()) {
                val files1 = directory2.listFiles()
                if (files1 != null) {
                    for (file in files1.indices) {
                        if (files1[file].name.endsWith(".jpg") || files1[file].name.endsWith(".png")) {
                            val mediaItem = MediaItem(files1[file], false)
                            found.add(mediaItem)
                        }
                    }
                }

            }

            // items and the views are only touched on the main thread. Clearing and refilling
            // there swaps in the new scan in one step before the adapter is told.
            withContext(Dispatchers.Main) {
                items.clear()
                items.addAll(found)
                binding!!.let {
                    it.progressBar.visibility = View.GONE
                    if (items.isEmpty()) {
                        it.noFilesFound.visibility = View.VISIBLE
                        it.recyclerView.visibility = View.GONE

                    } else {
                        it.noFilesFound.visibility = View.GONE
                        it.recyclerView.visibility = View.VISIBLE
                    }
                }
                adapter?.notifyDataSetChanged()


            }
        }
        Log.d("TAG", "loadData: end")
    }

    /**
     * Leaves selection mode, then collects every index whose file equals fileToRemove (File
     * equality compares paths). It removes them from the highest index down so no removal shifts a
     * later one. For example, matches at 1 and 4 are removed as 4, then 1.
     */
    fun removeFileItems(fileToRemove: File) {
        exitSelectionMode()
        val itemsToRemove = arrayListOf<Int>()
        for (i in 0 until items.size){
            if (items[i].file == fileToRemove){
                itemsToRemove.add(i)
            }
        }
        for (pos in itemsToRemove.asReversed()){
            items.removeAt(pos)
        }

        adapter?.notifyDataSetChanged()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d("TAG", "onAttach: ")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built once per fragment instance, before any view exists, so later rescans only need a
        // notify. The cast requires the host activity to be WhatsGalleryActivity1.
        adapter = ImageFilterAdapter(items, requireActivity())
        adapter?.listener = requireActivity() as WhatsGalleryActivity1

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_whats_gallery_photo, container, false)

        // missingId moves to each view just before that view is looked up. If a lookup fails, it
        // still names the absent view, and the exception reports its resource name. For example,
        // with no progress bar the message names R.id.progress_bar.
        var missingId = R.id.banner_ad_rela
        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.banner_ad_rela) != null) {
            missingId = R.id.noFilesFound
            val noFilesFound = ViewBindings.findChildViewById<LinearLayout>(view, R.id.noFilesFound)
            if (noFilesFound != null) {
                missingId = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                if (progressBar != null) {
                    missingId = R.id.what_galler_photo_rv
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.what_galler_photo_rv)
                    if (recyclerView != null) {
                        binding = DuplicateImagesBinding(view as RelativeLayout, noFilesFound, progressBar, recyclerView, 3)
                        val rootView = binding!!.root

                        binding!!.recyclerView.setLayoutManager(GridLayoutManager(requireActivity(), 3))
                        binding!!.recyclerView.setAdapter(adapter)

                        // Forces left-to-right layout on the whole window, so the grid order is
                        // not mirrored under right-to-left locales.
                        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

                        val sharedPreferences =
                            requireActivity().getSharedPreferences(prefName, Context.MODE_PRIVATE)

                        // A null result becomes the text "null" through toString(). That matches
                        // neither type and scans the default folders. Reading this here means the
                        // value is set before onResume triggers loadMedia.
                        appType = sharedPreferences?.getString("whatsgallery", "WHATSAPP").toString()


                        return rootView
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        Log.d("TAG", "onDestroy: ")
    }

    override fun onPause() {
        super.onPause()
        Log.d("TAG", "onPause: ")
    }

    override fun onResume() {
        super.onResume()
        // Rescans on each resume, so files added or deleted while the fragment was in the
        // background appear on return.
        loadMedia()
        Log.d("TAG", "onResume: ")
    }

    override fun onStop() {
        super.onStop()
        Log.d("TAG", "onStop: ")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("TAG", "onViewCreated: ")

        // The root has to be focusable and hold focus, or its key listener receives no key events.
        binding!!.root.isFocusableInTouchMode = true

        binding!!.root.requestFocus()



        binding!!.root.setOnKeyListener(GalleryKeyListener(this))
    }

}
