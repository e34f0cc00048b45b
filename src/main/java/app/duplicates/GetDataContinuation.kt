/*
 * Rebuilds the fragment's duplicate video list. It clears the selection and both lists, then loads
 * eight WhatsApp and WhatsApp Business video folders and their Sent subfolders concurrently on the
 * IO dispatcher, merging the results into items. Entries are grouped into videoItems by size and
 * name, and groups with a single entry are dropped. Every copy after the first in a group is sent
 * to logoutListener as toggled on, and then performDuplicateLogic runs on the main dispatcher.
 */
package app.duplicates

import android.os.Environment
import android.util.Log
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Scans eight video folders in parallel, groups files by matching size and name, marks the extra
 * copies in each group, then hands off to duplicateLogic on the main thread.
 */
suspend fun CoroutineScope.getDataCoroutine(fragment: DuplicateVideosFragment){
    (fragment.requireActivity() as DuplicateActivity1).clearSelection()

    // Both lists are cleared first, so a repeated scan does not add to the results of an earlier
    // one.
    fragment.videoItems.clear()
    fragment.items.clear()
    val path1 = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Video/"
    val path2 = Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/"
    val path3 = (Environment.getExternalStorageDirectory().toString() + "/WhatsApp Business/Media/WhatsApp Business Video/" )
    val path4 = Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Video/"
    val path5 = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/WhatsApp Video/Sent/"
    val path6 = Environment.getExternalStorageDirectory().toString()+"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/Sent/"
    val path7 = Environment.getExternalStorageDirectory().toString() + "/WhatsApp Business/Media/WhatsApp Business Video/Sent/"
    val path8 = Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Video/Sent/"

    // All eight loads start before any await, so the folders are read at the same time. If one
    // load throws, its await rethrows and none of the later steps run.
    val deferred1 = async(Dispatchers.IO) { fragment.loadData(path1) }
    val deferred2 = async(Dispatchers.IO) { fragment.loadData(path2) }
    val deferred3 = async(Dispatchers.IO) { fragment.loadData(path3) }
    val deferred4 = async(Dispatchers.IO) { fragment.loadData(path4) }
    val deferred5 = async(Dispatchers.IO) { fragment.loadData(path5) }
    val deferred6 = async(Dispatchers.IO) { fragment.loadData(path6) }
    val deferred7 = async(Dispatchers.IO) { fragment.loadData(path7) }
    val deferred8 = async(Dispatchers.IO) { fragment.loadData(path8) }

    val r1 = deferred1.await()
    val r2 = deferred2.await()
    val r3 = deferred3.await()
    val r4 = deferred4.await()
    val r5 = deferred5.await()
    val r6 = deferred6.await()
    val r7 = deferred7.await()
    val r8 = deferred8.await()
    Log.d("TAG", "performDuplicateLogic: ")
    // Results are appended in path order, and that order decides which copy comes first in each
    // group. For example, a file found under both path1 and path5 keeps the path1 copy as its
    // first path.
    fragment.items.addAll(r1)
    fragment.items.addAll(r2)
    fragment.items.addAll(r3)
    fragment.items.addAll(r4)
    fragment.items.addAll(r5)
    fragment.items.addAll(r6)
    fragment.items.addAll(r7)
    fragment.items.addAll(r8)


    for (i in fragment.items.indices) {
        // The length is compared as a decimal string against each group's size field.
        val size = fragment.items[i].length().toString()
        val name = fragment.items[i].name

        // Files count as duplicates when they share both the size and the name
        val matched = fragment.videoItems.filter { it.size == size && it.name == name }
        if (matched.isEmpty()) {
            val pathList = ArrayList<String>()
            pathList.add(fragment.items[i].absolutePath)
            val duplicateFileItem =
                DuplicateFileItem(size, pathList, name)
            fragment.videoItems.add(duplicateFileItem)
        } else {
            // Groups are unique by size and name, so first() is the only match. Its path list is
            // extended in place, and the group is replaced by a new item holding that same list.
            val o = matched.first()
            val index = fragment.videoItems.indexOf(o)
            val pathList = o.paths
            pathList.add(fragment.items[i].absolutePath)
            fragment.videoItems.set(
                index,
                DuplicateFileItem(size, pathList, name)
            )
        }
    }
    val removeItems = ArrayList<DuplicateFileItem>()
    for (i in fragment.videoItems.indices) {
        // Single-path groups have no duplicate. They are collected here and removed in a separate
        // loop, so the list does not change while its indices are walked.
        if (fragment.videoItems.get(i).paths.size == 1) {
            removeItems.add(fragment.videoItems.get(i))
        }
    }
    for (i in removeItems.indices) {
        fragment.videoItems.remove(removeItems.get(i))
    }
    // Every copy except the first one of each group is marked
    for (i in fragment.videoItems.indices) {
        for (j in fragment.videoItems[i].paths.indices) {
            if (j == 0) {
            } else {
                val file: java.io.File = File(fragment.videoItems[i].paths.get(j))
                // When logoutListener is null nothing is marked, but videoItems still holds the
                // groups.
                if (fragment.logoutListener != null) fragment.logoutListener!!.onDeleteToggled(file,true)
            }
        }
    }
    withContext(Dispatchers.Main, {

        fragment.performDuplicateLogic()
    })
}
