/*
 * Lists the .mp4 files from the WhatsApp video folder and its Android/media counterpart in a
 * three-column grid. The folder pair depends on `WhatsCleanerActivity1.currentApp`. `onCreateView`
 * builds the adapter over `mediaItems`, and the adapter keeps that same list, so later changes to
 * it show up after `notifyDataSetChanged`. `onViewCreated` scans the folders once per fragment
 * instance. It builds `VideoData` entries on the IO dispatcher and publishes them on the main
 * thread. `removeFile` first leaves selection mode and then drops matching entries, while
 * `VideoBackKeyListener` handles back presses through the public `adapter`.
 */
package app.cleaner.fragment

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
import app.gallery.video.VideoData
import app.listeners.PhotoAdapter
import app.recentstatus.MultiTypeFragmentCancelListener
import app.ui.binding.DuplicateImagesBinding
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReceiveVideoFragment : Fragment() {

    private lateinit var binding: DuplicateImagesBinding
    /**
     * Public because `VideoBackKeyListener` reads and clears its `selectionMode`. It is assigned
     * in `onCreateView`, so any access before that throws `UninitializedPropertyAccessException`.
     */
    lateinit var adapter: PhotoAdapter

    /**
     * Holds raw scan results from both folders in listing order. It is cleared at the start of
     * each scan.
     */
    private val videoFiles = mutableListOf<File>()
    /**
     * The same list instance is handed to `PhotoAdapter`, so this list is what the grid displays.
     * It is only mutated on the main thread, followed by a notify.
     */
    private val mediaItems = mutableListOf<VideoData>()

    /**
     * Lives as long as the fragment instance, not its view. A view rebuilt from the back stack
     * therefore reuses `mediaItems` instead of rescanning.
     */
    private var dataLoaded = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_recieve_video, container, false)

        binding = DuplicateImagesBinding.bind(view)
        // Forces left-to-right layout on the whole activity window, not just this fragment.
        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        adapter = PhotoAdapter(requireContext(), mediaItems)
        binding.recyclerView.adapter = adapter
        // The host must be `CleanerActivity1`, otherwise this cast throws `ClassCastException`.
        adapter.listener = requireActivity() as CleanerActivity1

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!dataLoaded) {
            dataLoaded = true
            var receivePath = Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp/Media/WhatsApp Video/"
            var receiveCache = Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/"

            // Case-insensitive, so "Business WhatsApp" also selects the business folders.
            if (WhatsCleanerActivity1.currentApp.equals("BUSINESS WHATSAPP", true)) {
                receivePath = Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp Business/Media/WhatsApp Business Video/"
                receiveCache = Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Video/"
            }

            // `lifecycleScope` runs on the main dispatcher by default, so the directory listing
            // below happens on the main thread.
            viewLifecycleOwner.lifecycleScope.launch {
                videoFiles.clear()
                mediaItems.clear()
                val receiveDir = File(receivePath)
                val cacheDir = File(receiveCache)

                // A missing folder is skipped. `listFiles` returns null for a non-directory or an
                // unreadable one, and `let` skips that case too.
                if (receiveDir.exists()) {
                    val filesList = receiveDir.listFiles()
                    filesList?.let {
                        for (i in it) {
                            // The suffix test is case-sensitive, so "clip.MP4" is left out. Both
                            // folders append to the same list, so same-named files in each appear
                            // twice.
                            if (i.name.endsWith(".mp4")) {
                                videoFiles.add(i)
                            }
                        }
                    }
                }
                if (cacheDir.exists()) {
                    val filesList = cacheDir.listFiles()
                    filesList?.let {
                        for (i in it) {
                            if (i.name.endsWith(".mp4")) {
                                videoFiles.add(i)
                            }
                        }
                    }
                }

                // Builds `VideoData` into the local `found` list off the main thread. `mediaItems`
                // is only touched later on Main.
                CoroutineScope(Dispatchers.IO).launch {
                    val found = mutableListOf<VideoData>()
                    for (i in videoFiles.indices) {
                        val currentPath: File = videoFiles[i]
                        Log.e(
                            "Message", ("" + currentPath)
                        )
                        if (currentPath.name.contains("mp4")) {
                            val c = CancellationSignal()
                            withContext(Dispatchers.Main) {
                                c.setOnCancelListener(MultiTypeFragmentCancelListener(this@ReceiveVideoFragment, 1))
                            }
                            found.add(VideoData(videoFiles[i].absolutePath))
                        }
                    }

                    // With zero files, "no files found" shows and no refresh happens. With, say, 5
                    // files, all 5 are appended and the grid is refreshed.
                    withContext(Dispatchers.Main) {
                        mediaItems.addAll(found)
                        binding.progressBar.visibility = View.GONE
                        if (mediaItems.isEmpty()) binding.noFilesFound.visibility = View.VISIBLE
                        else adapter.notifyDataSetChanged()
                    }


                }

            }
        } else {
            // On later view creation, the existing list is reused as is. The fresh adapter from
            // `onCreateView` already wraps it, so no notify is needed.
            binding.progressBar.visibility = View.GONE
            if (mediaItems.isEmpty()) binding.noFilesFound.visibility = View.VISIBLE
        }

        // The root must be focusable in touch mode and hold focus to receive key events. Without
        // this, `VideoBackKeyListener` never sees the back key.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        binding.root.setOnKeyListener(VideoBackKeyListener(this@ReceiveVideoFragment))


    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Calling `resetSelection` first hides the checkboxes. Every entry whose path equals the
     * file's absolute path is removed, so duplicates go together.
     */
    fun removeFile(file: File) {
        resetSelection()
        val indicestoRemove = mediaItems.mapIndexedNotNull { index, item ->
            if (file.absolutePath == item.path) index else null
        }
        // Removing from the highest index down keeps the remaining indices valid. For example,
        // with indices [1, 3], 3 is removed before 1.
        for (index in indicestoRemove.asReversed()) {
            mediaItems.removeAt(index)
        }

        adapter.notifyDataSetChanged()

    }

    fun resetSelection() {
        adapter.exitSelectionMode()
    }

}
