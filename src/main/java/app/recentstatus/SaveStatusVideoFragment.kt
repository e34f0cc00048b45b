/*
 * Scans the WhatsScan folder inside the public Downloads directory for files whose names end in
 * "mp4" and shows them in a three-column grid, or an empty-state message when nothing is found.
 * Scanning runs once per fragment instance on an IO coroutine. Results are built in a local list
 * and then swapped into the adapter's list on the main thread before the grid is redrawn. The back
 * key and each item's events are forwarded to the hosting SaveStatusActivity1, so the fragment
 * must be hosted by that activity.
 */
package app.recentstatus

import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.SaveStatusVideoBinding
import app.gallery.video.VideoData
import app.listeners.MediaGalleryAdapter
import com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status.SaveStatusActivity1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class SaveStatusVideoFragment : Fragment() {

    private var binding: SaveStatusVideoBinding? = null
    private var adapter: MediaGalleryAdapter? = null
    /**
     * Set before the scan starts and never reset, so a view recreated for the same fragment
     * instance keeps the earlier list instead of scanning again.
     */
    private var hasLoaded = false

    private val videoFiles = arrayListOf<File>()
    /**
     * The adapter holds this same list instance, so it is changed only on the main thread and each
     * change is followed by a notify.
     */
    private val statusItems = arrayListOf<VideoData>()
    private val allFiles = arrayListOf<File>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SaveStatusVideoBinding.inflate(inflater, container, false)

        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR


        binding!!.recentStatusPhotoRv.layoutManager = GridLayoutManager(requireActivity(), 3)
        // The adapter receives statusItems itself, so refilling it later updates the grid without
        // building a new adapter.
        adapter = MediaGalleryAdapter(requireContext(), statusItems)
        binding!!.recentStatusPhotoRv.adapter = adapter
        adapter?.listener = (requireActivity() as SaveStatusActivity1)

        // The root view only receives key events while it holds focus, so it must be focusable
        // before the key listener can see the back key.
        binding!!.root.isFocusableInTouchMode = true
        binding!!.root.requestFocus()

        binding!!.root.setOnKeyListener(object : View.OnKeyListener {

            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {

                if (event!!.action == KeyEvent.ACTION_DOWN) {
                    // Only ACTION_DOWN of the back key is consumed and sent to the activity; the
                    // matching ACTION_UP returns false.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // handle back button's click listener
                        (requireActivity() as SaveStatusActivity1).onBackPressed()
                        return true
                    }
                }
                return false
            }
        })

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!hasLoaded) {
            hasLoaded = true
            // The folder path is the Downloads directory path with "/WhatsScan" appended.
            val waFolderPath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/WhatsScan"
            val waFolder = File(waFolderPath)

            if (waFolder.exists()) {
                CoroutineScope(Dispatchers.IO).launch {

                    // run in background
                    allFiles.clear()
                    videoFiles.clear()
                    // Items are gathered here off the main thread so the adapter's list is never
                    // touched from the IO thread.
                    val scannedItems = arrayListOf<VideoData>()

                    // listFiles() returns null when the folder can't be read
                    waFolder.listFiles()?.let { allFiles.addAll(it) }

                    for (i in 0 until allFiles.size) {
                        Log.e("Message", allFiles[i].toString() + "")
                        // The match is case-sensitive and needs no dot, so "a.mp4" and "amp4"
                        // match but "a.MP4" does not.
                        if (allFiles[i].name.endsWith("mp4")) {
                            videoFiles.add(allFiles[i])
                            val cancellationSignal = CancellationSignal()
                            withContext(Dispatchers.Main) {
                                cancellationSignal.setOnCancelListener(
                                    FragmentCancelListener(this@SaveStatusVideoFragment, 0)
                                )

                            }

                            var filePath = allFiles[i].absolutePath
                            scannedItems.add(VideoData(filePath))
                        }
                    }
                    // run on ui thread && notify data on ui
                    withContext(Dispatchers.Main) {
                        // The list is replaced in full, so a repeated scan leaves no duplicates
                        // behind.
                        statusItems.clear()
                        statusItems.addAll(scannedItems)
                        SaveStatusActivity1.s.clear()
                        // SaveStatusActivity1.s ends up with the same files in the same order as
                        // statusItems.
                        SaveStatusActivity1.s.addAll(videoFiles)
                        // With no videos, the grid is hidden and the message is shown instead, so
                        // no notify is needed.
                        if (statusItems.isEmpty()) {
                            binding!!.noFilesFound.visibility = View.VISIBLE
                            binding!!.recentStatusPhotoRv.visibility = View.GONE
                        } else adapter?.notifyDataSetChanged()
                    }
                }
            } else {
                // no folder: show the empty state on the ui thread
                CoroutineScope(Dispatchers.Main).launch {
                    // The folder is missing, so the same empty state is shown without scanning.
                    binding!!.noFilesFound.visibility = View.VISIBLE
                    binding!!.recentStatusPhotoRv.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Also meant to be called from outside the fragment.
     */
    fun refreshAdapter() {
        // Leaves selection mode and clears every mark, then rebinds every item.
        statusItems.forEach { it.checked = false }
        adapter?.selectionMode = false
        adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()


    }

}
