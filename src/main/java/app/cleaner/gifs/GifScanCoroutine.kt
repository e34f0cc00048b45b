/*
 * Collects files ending in .mp4 from two directories into the fragment's shared files list, then
 * builds VideoData items from them and fills the fragment's list. Both lists are cleared first, so
 * repeated calls do not add duplicates. The directory scan runs on the calling thread, so files is
 * complete before the IO coroutine reads it. The fragment's items and views are changed only on
 * the Main dispatcher.
 */
package app.cleaner.gifs

import android.os.CancellationSignal
import android.util.Log
import android.view.View
import app.gallery.video.VideoData
import app.recentstatus.FragmentCancelListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class GifScanCoroutine(
    private val fragment: ReceiveGifsFragment,
    private val dirPath: String,
    private val altDirPath: String
) {
    /**
     * A call both starts a background job and mutates fragment state, so it should be made from
     * the main thread.
     */
    fun getData() {
        fragment.files.clear()
        fragment.items.clear()
        val path = File(dirPath)
        val altFlodersPath = File(altDirPath)
        // A missing directory is skipped; listFiles can also return null, for example when the
        // path is not a directory, so that case adds nothing.
        if (path.exists()) {
            val fulList = path.listFiles()
            var i = 0
            if (fulList != null) {
                val length = fulList.size
                while (i < length) {
                    if (fulList[i].name.endsWith(".mp4")) {
                        fragment.files.add(fulList[i])
                    }
                    i++
                }
            }
        }
        // Files from the alternate directory are appended after those from dirPath, so list order
        // follows the two scans.
        if (altFlodersPath.exists()) {
            val fullList = altFlodersPath.listFiles()
            if (fullList != null) {
                val length = fullList.size
                for (i in 0 until length) {
                    if (fullList[i].name.endsWith(".mp4")) {
                        fragment.files.add(fullList[i])
                    }
                }
            }
        }
        CoroutineScope(Dispatchers.IO).launch {
            val found = ArrayList<VideoData>()
            for (i in fragment.files.indices) {
                Log.e("Message", "" + fragment.files[i])
                // Every name here already ends in .mp4, so this check passes for each file.
                if (fragment.files[i].name.contains("mp4")) {
                    val cancellationSignal = CancellationSignal()
                    withContext(Dispatchers.Main) {
                        cancellationSignal.setOnCancelListener(FragmentCancelListener(fragment, 1))
                    }

                    val bmVideo = fragment.files[i].absolutePath
                    found.add(VideoData(bmVideo))
                }
            }
            // The list and views are touched only on Main, after all items are built.
            withContext(Dispatchers.Main) {
                fragment.items.addAll(found)
                fragment.binding.loadingView.visibility = View.GONE

                // With no items, the empty-state layout replaces the list; otherwise the adapter
                // is told the data changed.
                if (fragment.items.isEmpty()){
                    fragment.binding.contentLayout.visibility = View.VISIBLE
                    fragment.binding.recyclerView.visibility = View.GONE
                }else{
                    fragment.adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
