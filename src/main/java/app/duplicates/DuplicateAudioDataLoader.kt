/*
 * Rebuilds the fragment's list of duplicate audio files from eight folder paths, which are scanned
 * in parallel on the IO dispatcher through loadAudioFiles. The results are merged into
 * pendingFiles in path order and grouped by byte length and file name into items, and groups with
 * a single path are dropped. For each remaining group, every path after the first is reported to
 * the listener as toggled for deletion, and then performDuplicateLogic runs on the main thread.
 */
package app.duplicates

import android.util.Log
import androidx.fragment.app.o_2
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class DuplicateAudioDataLoader(private val fragment: AudioListFragment) {
    /**
     * Selection, items and pendingFiles are cleared first, so each call starts from empty state
     * instead of adding to the previous scan.
     */
    suspend fun load(scope: CoroutineScope) {

        (fragment.requireActivity() as DuplicateActivity1).clearSelection()
        fragment.items.clear()
        fragment.pendingFiles.clear()

        // Each folder path is built by the shared string helper from its suffix
        val paths = listOf(
            o_2.c(StringBuilder(), "/WhatsApp/Media/WhatsApp Audio/"),
            o_2.c(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio/"),
            o_2.c(StringBuilder(), "/WhatsApp Business/Media/WhatsApp Business Audio/"),
            o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Audio/"),
            o_2.c(StringBuilder(), "/WhatsApp/Media/WhatsApp Audio/Sent/"),
            o_2.c(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio/Sent/"),
            o_2.c(StringBuilder(), "/WhatsApp Business/Media/WhatsApp Business Audio/Sent/"),
            o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Audio/Sent/")
        )

        // Each path gets its own async job in the caller's scope, so the scans can overlap, and a
        // failure in any job is rethrown by its await.
        val deferredResults = paths.map { path ->
            scope.async(Dispatchers.IO) {
                fragment.loadAudioFiles(path)
            }
        }

        // Await all results in order, then add them to pendingFiles
        val results = deferredResults.map { it.await() }
        Log.d("TAG", "performDuplicateLogic: ")
        for (result in results) {
            fragment.pendingFiles.addAll(result)
        }


        for (i in fragment.pendingFiles.indices) {
            val size = fragment.pendingFiles[i].length()
            val name = fragment.pendingFiles[i].name

            // A file joins the first group whose size and name both match.
            val similarItems = fragment.items.filter { it.size == size.toString() && it.name == name }

            if (similarItems.isEmpty()) {
                // The size is stored as text, so later matches compare length().toString() values.
                fragment.items.add(DuplicateFileItem(size.toString(), arrayListOf(fragment.pendingFiles[i].absolutePath), name))
            } else {
                val checkItem = similarItems.first()
                val index = fragment.items.indexOf(checkItem)
                // This is the same list the group already holds, so the add changes it before the
                // item is replaced.
                val updatedPaths = checkItem.paths
                updatedPaths.add(fragment.pendingFiles[i].absolutePath)
                // The group keeps its own size and name as its key.
                fragment.items[index] = DuplicateFileItem(checkItem.size, updatedPaths, checkItem.name)
            }
        }



        // For example, a 2048-byte file whose name appears nowhere else forms a group with one
        // path and is removed.
        val mIt =
            fragment.items.filter { it.paths.size == 1 }.toMutableList()

        mIt.forEach { fragment.items.remove(it) }



        // Keep the first path of each group, mark the other copies for deletion
        fragment.items.forEach { item ->
            for (i in item.paths.indices) {
                // Index 0 is skipped, so a group of three paths reports two files as toggled.
                if (i != 0) {
                    val file = File(item.paths[i])
                    fragment.listener?.onDeleteToggled(file, true)
                }
            }
        }

        withContext(Dispatchers.Main) {
            fragment.performDuplicateLogic()
        }
    }
}
