/*
 * Turns each entry of fragment.files whose name contains "mp4" into a VideoData. Then, on the main
 * thread, it appends those entries to items and shows the result. The size is read once at the
 * start, so files added while the loop runs are not visited.
 */
package app.cleaner.gifs

import android.os.CancellationSignal
import android.util.Log
import app.gallery.video.VideoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ScanFilesCoroutine(fragment: SendGifsFragment) {
    val size = fragment.files.size
    val found = ArrayList<VideoData>()
    var i = 0
    while (i < size) {
        val file = fragment.files[i]
        Log.e("Message", "${file}")
        // This is a case-sensitive substring test, not a suffix test, so a name like "mp4clip.gif"
        // also matches.
        if (file.name.contains("mp4", false)) {
            val signal = CancellationSignal()
            withContext(Dispatchers.Main) {
                CancelSignalCoroutine(
                    signal,
                    fragment
                )
            }
            found.add(VideoData(fragment.files[i].absolutePath))
        }

        i++
    }

        // The adapter's list and the views are changed on the main thread only.
        withContext(Dispatchers.Main) {
            fragment.items.addAll(found)
            ShowResultCoroutine(fragment)
        }

}
