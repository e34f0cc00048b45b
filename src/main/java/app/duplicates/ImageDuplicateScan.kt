/*
 * Finds image files that appear more than once across eight media folders and flags every extra
 * copy. It clears the activity's selection and the fragment's lists, loads each folder's files
 * concurrently on the IO dispatcher, then appends the results to pendingFiles in folder order.
 * Files with equal length and name are grouped in duplicateItems, groups holding one path are
 * dropped, and each path after a group's first is reported through logoutListener. Finally
 * performDuplicateLogic runs on the main dispatcher, so the fragment must still be attached when
 * the scan starts.
 */
package app.duplicates

import android.util.Log
import app.duplicates.DuplicateFileItem
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.ImageDuplicateScan(fragment: DuplicateImagesFragment) {
  (fragment.requireActivity() as DuplicateActivity1).clearSelection()
  // Both lists are reused on every scan, so without clearing a rerun would add each path a second
  // time.
  fragment.duplicateItems.clear()
  fragment.pendingFiles.clear()

  // Each folder path is built through the shared StringBuilder helper
  val directory1: String =
    androidx.fragment.app.o_2.c(StringBuilder(), "/WhatsApp/Media/WhatsApp Images/")
  val directory2: String =
    androidx.fragment.app.o_2.c(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/")
  val directory3: String =
    androidx.fragment.app.o_2.c(StringBuilder(), "/WhatsApp Business/Media/WhatsApp Business Images/")
  val directory4: String =
    androidx.fragment.app.o_2.c(
      StringBuilder(),
      "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Images/"
    )
  val directory5: String =
    androidx.fragment.app.o_2.c(StringBuilder(), "/WhatsApp/Media/WhatsApp Images/Sent/")
  val directory6: String =
    androidx.fragment.app.o_2.c(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/Sent/")
  val directory7: String =
    androidx.fragment.app.o_2.c(StringBuilder(), "/WhatsApp Business/Media/WhatsApp Business Images/Sent/")
  val directory8: String =
    androidx.fragment.app.o_2.c(
      StringBuilder(),
      "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Images/Sent/"
    )

  // All folders are scanned in parallel, then collected in order
  val deferred1 = async(Dispatchers.IO) { fragment.loadFiles(directory1) }
  val deferred2 = async(Dispatchers.IO) { fragment.loadFiles(directory2) }
  val deferred3 = async(Dispatchers.IO) { fragment.loadFiles(directory3) }
  val deferred4 = async(Dispatchers.IO) { fragment.loadFiles(directory4) }
  val deferred5 = async(Dispatchers.IO) { fragment.loadFiles(directory5) }
  val deferred6 = async(Dispatchers.IO) { fragment.loadFiles(directory6) }
  val deferred7 = async(Dispatchers.IO) { fragment.loadFiles(directory7) }
  val deferred8 = async(Dispatchers.IO) { fragment.loadFiles(directory8) }

  // Awaiting in folder order fixes the order of pendingFiles, so a group's first path comes from
  // the earliest folder holding that file.
  val list1 = deferred1.await()
  val list2 = deferred2.await()
  val list3 = deferred3.await()
  val list4 = deferred4.await()
  val list5 = deferred5.await()
  val list6 = deferred6.await()
  val list7 = deferred7.await()
  val list8 = deferred8.await()

  Log.d(
    "TAG",
    "performDuplicateLogic: " + list1.size + " " + list2.size + " " + list3.size + " " + list4.size + " " + list5.size + " " + list6.size + " " + list7.size + " " + list8.size
  )

  fragment.pendingFiles.addAll(list1)
  fragment.pendingFiles.addAll(list2)
  fragment.pendingFiles.addAll(list3)
  fragment.pendingFiles.addAll(list4)
  fragment.pendingFiles.addAll(list5)
  fragment.pendingFiles.addAll(list6)
  fragment.pendingFiles.addAll(list7)
  fragment.pendingFiles.addAll(list8)

  var fileIndex = 0
  // An empty list gives -1 here, so the loop body never runs.
  val lastFileIndex = fragment.pendingFiles.size - 1
  while (fileIndex <= lastFileIndex) {
    val file = fragment.pendingFiles[fileIndex]
    val length = file.length()
    val name = file.getName()

    // Files are grouped when both the size and the name match
    val existingItems = fragment.duplicateItems
    val matches = ArrayList<DuplicateFileItem>()
    for (candidate in existingItems) {
      val fileObject = candidate
      // Size is kept as a String, so the length is converted before comparing; two "a.jpg" files
      // of 2048 bytes match, but one of 2047 bytes starts its own group.
      if (fileObject.size == length.toString() && fileObject.name == name) {
        matches.add(candidate)
      }
    }

    if (matches.isEmpty()) {
      fragment.duplicateItems.add(
        DuplicateFileItem(
          length.toString(),
          arrayListOf(file.getAbsolutePath()),
          name
        )
      )
    } else {
      // A new key always creates one item and a matching key only extends it, so at most one item
      // can match.
      val match = matches.first()
      val indexOf = fragment.duplicateItems.indexOf(match)
      val paths: ArrayList<String> = match.paths

      paths.add(file.getAbsolutePath())

      // The path list was already changed in place; the new item keeps that same list under the
      // same size and name.
      fragment.duplicateItems.set(
        indexOf, DuplicateFileItem(
          length.toString(),
          paths,
          name
        )
      )
    }

    fileIndex++
  }

  // Singles are gathered first and removed afterwards, because removing inside the indexed loop
  // would shift later indices past the fixed bound.
  val singles = ArrayList<DuplicateFileItem>()
  var itemIndex = 0
  val lastItemIndex = fragment.duplicateItems.size - 1
  while (itemIndex <= lastItemIndex) {
    if (fragment.duplicateItems.get(itemIndex).paths.size == 1) {
      singles.add(fragment.duplicateItems.get(itemIndex))
    }
    itemIndex++
  }


  for (single in singles) {
    fragment.duplicateItems.remove(single)
  }
  // Every path except the first one of a group is marked
  var groupIndex = 0
  val lastGroupIndex = fragment.duplicateItems.size - 1
  while (groupIndex <= lastGroupIndex) {
    val pathCount = fragment.duplicateItems.get(groupIndex).paths.size
    var pathIndex = 0
    val lastPathIndex = pathCount - 1
    while (pathIndex <= lastPathIndex) {
      // Index 0 is the copy kept; a group of three paths reports two files.
      if (pathIndex != 0) {
        val duplicateFile = File(fragment.duplicateItems.get(groupIndex).paths.get(pathIndex))
        val singleRunnableAction = fragment.logoutListener
        // With no listener set, the groups remain but no file is marked.
        singleRunnableAction?.onDeleteToggled(duplicateFile, true)
      }
      pathIndex++
    }
    groupIndex++
  }

  // By now duplicateItems holds only groups of two or more paths.
  withContext(Dispatchers.Main) {
    fragment.performDuplicateLogic()
  }
}
