package app.duplicates

import android.util.Log
import androidx.fragment.app.o_2
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1
import app.duplicates.DuplicateFileItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Loads the WhatsApp and WhatsApp Business document folders in parallel and looks for duplicates.
 */
suspend fun DuplicateDocumentsFragment.getDataCoroutine(scope: CoroutineScope){
    (requireActivity() as DuplicateActivity1).clearSelection()
    // Both lists are emptied before each scan, so a repeated call starts with no groups and no
    // files left over from the previous one.
    duplicates.clear()
    pendingFiles.clear()

    // Received and sent document folders, in the old and the newer storage layout.
    val pathToDocumentsAndroid11 = o_2.c(StringBuilder(), "/WhatsApp/Media/WhatsApp Documents/")
    val pathToDocumentsAndroid13 = o_2.c(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents/")
    val pathToBusinessDocumentsAndroid11 = o_2.c(StringBuilder(), "/WhatsApp Business/Media/WhatsApp Business Documents/")
    val pathToBusinessDocumentsAndroid13 = o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Documents/")
    val pathToSentDocumentsAndroid11 = o_2.c(StringBuilder(), "/WhatsApp/Media/WhatsApp Documents/Sent/")
    val pathToSentDocumentsAndroid13 = o_2.c(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents/Sent/")
    val pathToSentBusinessAndroid11 = o_2.c(StringBuilder(), "/WhatsApp Business/Media/WhatsApp Business Documents/Sent/")
    val pathToSentBusinessAndroid13 = o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Documents/Sent/")


    // Each of the eight folders is loaded in its own async job on the IO dispatcher, so the
    // listings run at the same time; all eight are started before any is awaited.
    val badgesD11Def = scope.async(Dispatchers.IO){ loadDocuments(pathToDocumentsAndroid11) }
    val badgesD13Def = scope.async(Dispatchers.IO){ loadDocuments(pathToDocumentsAndroid13) }
    val businessD11Def = scope.async(Dispatchers.IO){ loadDocuments(pathToBusinessDocumentsAndroid11) }
    val businessD13Def = scope.async(Dispatchers.IO){ loadDocuments(pathToBusinessDocumentsAndroid13) }
    val sentD11Def = scope.async(Dispatchers.IO){ loadDocuments(pathToSentDocumentsAndroid11) }
    val sentD13Def = scope.async(Dispatchers.IO){ loadDocuments(pathToSentDocumentsAndroid13) }
    val sentB11Def = scope.async(Dispatchers.IO){ loadDocuments(pathToSentBusinessAndroid11) }
    val sentB13Def = scope.async(Dispatchers.IO){ loadDocuments(pathToSentBusinessAndroid13) }

    // Awaiting in this fixed order still waits for all eight jobs. An exception thrown inside any
    // job is rethrown here at its await.
    val badgesD11 = badgesD11Def.await()
    val badgesD13 = badgesD13Def.await()
    val businessD11 = businessD11Def.await()
    val businessD13 = businessD13Def.await()
    val sentD11 = sentD11Def.await()
    val sentD13 = sentD13Def.await()
    val sentB11 = sentB11Def.await()
    val sentB13 = sentB13Def.await()

    // The lists are passed in the order they were awaited, which is also the order their files
    // enter pendingFiles.
    performDuplicateLogicCoroutine(badgesD11, badgesD13, businessD11, businessD13, sentD11, sentD13, sentB11, sentB13)
}


/**
 * Groups the loaded files by equal size and name, keeps only groups with more than one file
 * and marks every file of a group except the first one for deletion.
 */
suspend fun DuplicateDocumentsFragment.performDuplicateLogicCoroutine(
    badgesD11: List<File>,
    badgesD13: List<File>,
    businessD11: List<File>,
    businessD13: List<File>,
    sentD11: List<File>,
    sentD13: List<File>,
    sentB11: List<File>,
    sentB13: List<File>,
) {
        Log.d("TAG", "performDuplicateLogic: ")
        // Files are added in this fixed order. The first file seen for a given size and name
        // becomes index 0 of its group's paths, and that file is the one left unmarked further
        // down.
        pendingFiles.apply {
            addAll(badgesD11)
            addAll(badgesD13)
            addAll(businessD11)
            addAll(businessD13)
            addAll(sentD11)
            addAll(sentD13)
            addAll(sentB11)
            addAll(sentB13)
        }
    // Each file is compared with every group built so far, so a later copy joins the existing
    // group with the same size and name. For example, a.pdf of 100 B in the received folder and
    // a.pdf of 100 B in Sent end up as one group with two paths.
    for (index in 0 until pendingFiles.size) {
        val currentFileSize = pendingFiles[index].length()
        val currentFileName = pendingFiles[index].name
        val duplicateItem = duplicates.filter {
                // Size is compared as its decimal string because DuplicateFileItem keeps size as a
                // String. Both size and name must match.
                it.size == currentFileSize.toString() && it.name == currentFileName
            }
            if (duplicateItem.isEmpty()) {
                duplicates.add(
                    DuplicateFileItem(
                        size = currentFileSize.toString(),
                        paths = arrayListOf(pendingFiles[index].absolutePath),
                        name = currentFileName
                    )
                )
            } else {
                // At most one group can match, because a new group is added only when none matches
                // and a replaced group keeps the same size and name.
                val itemToReplace = duplicateItem.first()
                val indexOfItemToReplace = duplicates.indexOf(itemToReplace)
                // pathList is the same list object the old item holds, so adding to it and reusing
                // it in the replacement keeps all earlier paths.
                val pathList: ArrayList<String> = itemToReplace.paths
                pathList.add(pendingFiles[index].absolutePath)
                // The group's size and name become those of the newest file, so later files are
                // matched against these values. For example, after two copies of a.pdf (100
                // B), the group's name reads "a.pdf".
                duplicates[indexOfItemToReplace] = DuplicateFileItem(
                        size = currentFileSize.toString(),
                        paths = pathList,
                        name = currentFileName
                    )
            }
        }

        // Groups are collected first and removed afterwards, because removing entries while
        // looping by index over duplicates would shift them and skip some. A group with one path
        // has no copy.
        val itemsToRemove = mutableListOf<DuplicateFileItem>()
        for(index in 0 until duplicates.size){
            if(duplicates[index].paths.size == 1){
                itemsToRemove.add(duplicates[index])
            }
        }
        for(index in 0 until itemsToRemove.size){
            duplicates.remove(itemsToRemove[index])
        }

    // Every path after the first in each group is reported as toggled for deletion. For example, a
    // group with three paths marks paths 1 and 2. The ?. call does nothing when logoutListener is
    // null.
    for(index in 0 until duplicates.size){
        for(index2 in 0 until duplicates[index].paths.size){
            if(index2 != 0){
                val path = duplicates[index].paths[index2]
                val file = File(path)
                logoutListener?.onDeleteToggled(file, true)
            }
        }
    }
    // This last step runs on the main dispatcher, only after every group has been built and
    // marked.
    withContext(Dispatchers.Main){
        PerformDuplicateLogicCoroutine(this@performDuplicateLogicCoroutine).invokeSuspend()
    }
}
