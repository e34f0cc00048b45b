/*
 * Fills RecieveImageFragment's items with the .jpg and .png files found directly in two
 * directories, then hides the loading indicator and refreshes the fragment's adapter on the main
 * thread. Files from firstDir are added before those from secondDir, each as a MediaItem marked
 * false. load only appends and never clears, so items must be empty before it is called.
 */
package app.cleaner.listeners

import android.view.View
import android.widget.ProgressBar
import app.cleaner.tabs.MediaItem
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageFilesLoader(
    private val firstDir: String,
    private val secondDir: String,
    private val fragment: RecieveImageFragment
) {

    /**
     * Neither directory is searched recursively, and a missing or unlistable directory (listFiles
     * returning null) adds nothing. The suffix test is case-sensitive: "a.jpg" and "b.png" are
     * added, while "c.JPG" and "d.jpeg" are not.
     */
    fun load() {
        val firstFiles = File(firstDir)
        val secondFiles = File(secondDir)

        if (firstFiles.exists()) {
            firstFiles.listFiles()?.let { files ->
                for (i in files.indices) {
                    if (files[i].name.endsWith(".jpg", false) ||
                        files[i].name.endsWith(".png", false)
                    ) {
                        fragment.items.add(MediaItem(files[i], false))
                    }
                }
            }
        }

        if (secondFiles.exists()) {
            secondFiles.listFiles()?.let { files ->
                for (i in files.indices) {
                    if (files[i].name.endsWith(".jpg", false) ||
                        files[i].name.endsWith(".png", false)
                    ) {
                        fragment.items.add(MediaItem(files[i], false))
                    }
                }
            }
        }

        // View changes are posted to the main thread, so load may run off it. The adapter is
        // notified either way, since the list was cleared before loading.
        if (fragment.items.isEmpty()) {
            // Only the empty case makes contentLayout visible. binding must still be non-null when
            // each posted block runs, or the !! throws.
            CoroutineScope(Dispatchers.Main)
                .launch {
                    (fragment.binding!!.loadingView as ProgressBar).visibility = View.GONE
                    fragment.binding!!.contentLayout.visibility = View.VISIBLE
                    fragment.getAdapter().notifyDataSetChanged()
                }
        } else {
            CoroutineScope(Dispatchers.Main)
                .launch {
                    (fragment.binding!!.loadingView as ProgressBar).visibility = View.GONE
                    fragment.getAdapter().notifyDataSetChanged()
                }
        }
    }
}
