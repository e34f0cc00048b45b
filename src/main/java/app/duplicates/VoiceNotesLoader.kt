/*
 * Scans four voice-note folders in parallel on the IO dispatcher and collects every file into the
 * fragment's allImages list. It groups those files into fragment.arrayList by matching size and
 * name, then drops each group that has only one path. In each remaining group, every path after
 * the first is toggled on through the fragment's mediaActivity. View updates run last, on the main
 * thread.
 */
package app.duplicates

import android.os.Environment
import android.util.Log
import android.view.View
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

// From DuplicateVoicesFragment1.kt
suspend fun CoroutineScope.loadVoiceNotes(fragment: DuplicateVoicesFragment1) {
    // Clear selection in the host activity
    (fragment.requireActivity() as DuplicateActivity1).clearSelection()

    // Both lists are cleared before they are rebuilt, so a repeated call does not carry over files
    // or groups from an earlier scan.
    fragment.arrayList.clear()
    fragment.allImages.clear()

    // Define paths for voice notes, relative to the external storage root
    val voiceNotePaths = arrayOf(
        "${Environment.getExternalStorageDirectory().absolutePath}/WhatsApp/Media/WhatsApp Voice Notes/",
        "${Environment.getExternalStorageDirectory().absolutePath}/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes/",
        "${Environment.getExternalStorageDirectory().absolutePath}/WhatsApp Business/Media/WhatsApp Business Voice Notes/",
        "${Environment.getExternalStorageDirectory().absolutePath}/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Voice Notes/"


    )

    // Initialize async tasks for data loading
    val dataLoadTasks = voiceNotePaths.map { path ->
        async(Dispatchers.IO) { fragment.loadData(path) }
    }

    // Wait for all tasks to complete
    val images = dataLoadTasks.map { it.await() }

    // Add all images to allImages list
    images.forEach { imageList ->
        fragment.allImages.addAll(imageList)
    }

    Log.d("TAG", "performDuplicateLogic: ")

    // Process all images
    for (i in 0 until fragment.allImages.size) {
        val size: Long = fragment.allImages[i].length()
        val name: String = fragment.allImages[i].name

        val res = ArrayList<DuplicateFileItem>()
        // This is a linear search over the groups built so far, so the total work grows with files
        // times groups.
        for (item in fragment.arrayList) {
            // A file joins a group only when both its size and its name match. For example, two
            // 4096-byte notes with different names stay in separate groups.
            if (item.size == size.toString() && item.name == name) {
                res.add(item)
            }
        }

        if (res.isEmpty()) {
            val imgArray = ArrayList<String>()
            imgArray.add(fragment.allImages[i].absolutePath)
            // The size is stored as a string because the match above compares it as a string.
            fragment.arrayList.add(DuplicateFileItem(size.toString(), imgArray, name))
        } else {
            val lrs = res.first()
            // The path is appended to the matched group's own list, and that list is then reused
            // in the replacement item.
            val c = fragment.arrayList.indexOf(lrs)
            lrs.paths.add(fragment.allImages[i].absolutePath)
            fragment.arrayList.set(c, DuplicateFileItem(size.toString(), lrs.paths, name))
        }
    }

    // Single-path groups are gathered first and removed in a second loop, so arrayList is not
    // shrunk while its indices are being walked.
    val res1 = ArrayList<DuplicateFileItem>()
    for (i in 0 until fragment.arrayList.size) {
        if (fragment.arrayList[i].paths.size == 1) {
            res1.add(fragment.arrayList[i])
        }
    }
    for (i in 0 until res1.size) {
        fragment.arrayList.remove(res1[i])
    }

    for (i in 0 until fragment.arrayList.size) {
        for (j in 0 until fragment.arrayList[i].paths.size) {
            // Skipping index 0 leaves one copy per group unmarked. For example, a group of three
            // paths toggles only the second and third files.
            if (j != 0) {
                val swt = fragment.arrayList[i].paths[j]
                val elementFile = File(swt)
                fragment.mediaActivity?.onDeleteToggled(elementFile, true)
            }
        }
    }

    withContext(Dispatchers.Main) {
        fragment.binding.loadingView.visibility = View.GONE

        // An empty list means no duplicates were found, so the bottom layout is hidden.
        if (fragment.arrayList.isEmpty()) {
            fragment.binding.contentLayout.visibility = View.VISIBLE
            (fragment.requireActivity() as DuplicateActivity1).bottomLayout?.visibility = View.GONE
        } else {
            (fragment.requireActivity() as DuplicateActivity1).bottomLayout?.visibility = View.VISIBLE
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
