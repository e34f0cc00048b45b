/*
 * Builds one flat list of WhatsApp Business files for the cleaner screen and reports its total
 * size. scan() runs seven categories in a fixed order: images, audio, documents, video, voice
 * notes, animated GIFs and databases. Each has a received folder, and all but databases also have
 * a Sent folder; matches are appended to the shared activity.files. Received images, audio, video,
 * GIFs and Sent voice notes are read with java.io.File on every API level. Sent images, documents,
 * received voice notes and databases switch on API 31+ to the first persisted tree grant. After
 * the last category the list is summed once and FileCountUpdater runs on the main thread.
 */
package app.cleaner.listeners

import android.os.Build
import android.util.Log
import androidx.appcompat.widget.t0_2
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.o_2
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collects WhatsApp Business media, document and database entries into activity.files, then shows
 * their total size and count. Each category is checked under two roots, the legacy one and the one
 * under Android/media/com.whatsapp.w4b. Entries from both are appended with no check for repeats;
 * on API 31+ the granted tree, which both roots lead to, is read once per category.
 */
class WhatsappBusinessScanner(private val activity: WhatsCleanerActivity1) {

    /**
     * All work here is blocking file and content-provider I/O on the caller's dispatcher. Only the
     * final view update is moved to the main thread. A folder missing from the granted tree adds
     * nothing; an index failure below aborts the whole scan, so the update is never reached.
     */
    suspend fun scan() {

        // The list is rebuilt from empty on every call. Without this, a second scan would append
        // every entry again and double both the count and the size shown.
        activity.files.clear()
        // Reassigned to each category's legacy path before that category runs. The later skip
        // checks on API 31+ read it again, so it must still hold the legacy path of the category
        // being checked when they run.
        var sourceFile: File
        // Reused for each listing. File.listFiles gives null when the path is not a listable
        // directory, and most blocks below skip on null before looping.
        var files: Array<File?>?

        // 1.  IMAGES
        // for OWA
        sourceFile = File(o_2.c(StringBuilder(), "/WhatsApp Business/Media/WhatsApp Business Images/"))
        // for NWA
        val newSourceFile = File(o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Images/"))
        // Received images are listed with java.io.File on every API level, including 31+. Only
        // direct children count and the suffix test is case-sensitive: "IMG-1.jpg" is kept, but
        // "IMG-1.JPG" and the Sent folder itself are not.
        if (sourceFile.exists()) {
            files = sourceFile.listFiles()
            if (files != null) {
                for (i in files.indices) {
                    if (files[i]!!.name.endsWith(".jpg")
                        || files[i]!!.name.endsWith(".png")
                    ) activity.files.add(files[i]!!)
                }
            }
        }

        // Checked regardless of the first root, so when both roots exist on a device the matches
        // from both listings are appended.
        if (newSourceFile.exists()) {
            files = newSourceFile.listFiles()
            if (files != null) {
                for (i in files.indices) {
                    if (files[i]!!.name.endsWith(".jpg")
                        || files[i]!!.name.endsWith(".png")
                    ) activity.files.add(files[i]!!)
                }
            }
        }
        // for OWA
        sourceFile = File(o_2.c(StringBuilder(), "/WhatsApp Business/Media/WhatsApp Business Images/Sent/"))
        // for NWA
        val newSourceFile1 = File(o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Images/Sent/"))
        // Unlike received images, Sent images take the tree path on API 31+. On those devices this
        // legacy File only decides whether the tree is read; its own listing is used only on API
        // 30 and below.
        if (sourceFile.exists()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) { // Android 12 and newer: read through the granted tree
                // The first persisted grant is taken as the root, and the chain below expects that
                // root's top level to contain the com.whatsapp.w4b folder.
                val treeUri = activity.contentResolver.persistedUriPermissions[0].uri
                // Each findFile lists the children of that level and returns null if the name is
                // absent; then nothing is added.
                val tree = DocumentFile.fromTreeUri(activity, treeUri)?.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")?.findFile("Media")?.findFile("WhatsApp Business Images")?.findFile("Sent")
                // Logs the resolved folder name, or the text "null" when any step of the chain
                // found no match.
                Log.d("TAG Files", "${tree?.name}")
                // A chain that ended in null adds nothing, and so does a match that is a file
                // rather than a folder.
                if (tree != null && tree.isDirectory) {
                    val newFiles = tree.listFiles()
                    if (newFiles.size > 0) {
                        for (i in newFiles.indices) {
                            // Uses the same case-sensitive .jpg/.png test as the File branch. The
                            // element added is whatever t0_2.c returns for the document entry, the
                            // activity passed twice and the entry's content uri.
                            if (newFiles[i].name!!.endsWith(".jpg")
                                || newFiles[i].name!!.endsWith(".png")
                            ) activity.files.add(
                                t0_2.c(
                                    newFiles[i],
                                    activity,
                                    activity,
                                    newFiles[i].uri
                                )
                            )
                        }
                    }
                }
            } else {  // older versions
                files = sourceFile.listFiles()
                if (files != null) {
                    for (i in files.indices) {
                        if (files[i]!!.name.endsWith(".jpg")
                            || files[i]!!.name.endsWith(".png")
                        ) activity.files.add(files[i]!!)
                    }
                }
            }
        }
        // Worked cases: on API 33 with only the new root present, the tree is read here. On API 29
        // the new root is listed here in addition to the legacy one.
        if (newSourceFile1.exists() && !(Build.VERSION.SDK_INT > Build.VERSION_CODES.R && sourceFile.exists())) {
            // This walks the same tree path as the block above, whichever root passed exists(). On
            // API 31+ with both roots present, this block is skipped because that tree was already read.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) { // Android 12 and newer: read through the granted tree
                val treeUri = activity.contentResolver.persistedUriPermissions[0].uri
                val tree = DocumentFile.fromTreeUri(activity, treeUri)?.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")?.findFile("Media")?.findFile("WhatsApp Business Images")?.findFile("Sent")
                Log.d("TAG Files", "${tree?.name}")
                if (tree != null && tree.isDirectory) {
                    val newFiles = tree.listFiles()
                    if (newFiles.size > 0) {
                        for (i in newFiles.indices) {
                            if (newFiles[i].name!!.endsWith(".jpg")
                                || newFiles[i].name!!.endsWith(".png")
                            ) activity.files.add(
                                t0_2.c(
                                    newFiles[i],
                                    activity,
                                    activity,
                                    newFiles[i].uri
                                )
                            )
                        }
                    }
                }
            } else {  // older versions
                // On API 30 and below this lists the new root directly, so Sent images from both
                // roots can both be appended.
                files = newSourceFile1.listFiles()
                if (files != null) {
                    for (i in files.indices) {
                        if (files[i]!!.name.endsWith(".jpg")
                            || files[i]!!.name.endsWith(".png")
                        ) activity.files.add(files[i]!!)
                    }
                }
            }
        }

        // 2. AUDIOS
        // for OWA
        sourceFile = File(o_2.c(StringBuilder(), "/WhatsApp Business/Media/WhatsApp Business Audio/"))
        // for NWA
        val newSourceFile2 = File(o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Audio/"))
        // Audio has no tree branch. Both roots are listed with java.io.File on every API level,
        // and only case-sensitive .mp3 and .opus names are kept.
        if (sourceFile.exists()) {
            files = sourceFile.listFiles()
            if (files != null) {
                for (i in files.indices) {
                    if (files[i]!!.name.endsWith(".mp3")
                        || files[i]!!.name.endsWith(".opus")
                    ) activity.files.add(files[i]!!)
                }
            }
        }
        if (newSourceFile2.exists()) {
            files = newSourceFile2.listFiles()
            if (files != null) {
                for (i in files.indices) {
                    if (files[i]!!.name.endsWith(".mp3")
                        || files[i]!!.name.endsWith(".opus")
                    ) activity.files.add(files[i]!!)
                }
            }
        }
        // for OWA
        sourceFile = File(o_2.c(StringBuilder(), "/WhatsApp Business/Media/WhatsApp Business Audio/Sent/"))
        // for NWA
        val newSourceFile3 = File(o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Audio/Sent/"))
        // The received audio listings only look at direct children, and "Sent" ends in neither
        // suffix. Files in the Sent subfolder are therefore found only by these two blocks.
        if (sourceFile.exists()) {
            files = sourceFile.listFiles()
            if (files != null) {
                for (i in files.indices) {
                    if (files[i]!!.name.endsWith(".mp3")
                        || files[i]!!.name.endsWith(".opus")
                    ) activity.files.add(files[i]!!)
                }
            }
        }
        // Checked even when the legacy Sent audio folder is missing; for audio the two roots never
        // depend on each other.
        if (newSourceFile3.exists()) {
            files = newSourceFile3.listFiles()
            if (files != null) {
                for (i in files.indices) {
                    if (files[i]!!.name.endsWith(".mp3")
                        || files[i]!!.name.endsWith(".opus")
                    ) activity.files.add(files[i]!!)
                }
            }
        }

        // 3. Documents
        // for OWA
        sourceFile = File(o_2.c(StringBuilder(), "/WhatsApp Business/Media/WhatsApp Business Documents/"))
        // for NWA
        val newSourceFile4 = File(o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Documents/"))
        // Unlike Sent images, the tree is read only after this legacy folder lists as non-null.
        // That listing is still needed here even though its entries are used only on API 30 and
        // below.
        if (sourceFile.exists()) {
            files = sourceFile.listFiles()
            if (files != null) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) { // Android 12 and newer: read through the granted tree
                    val treeUri = activity.contentResolver.persistedUriPermissions[0].uri
                    // Received documents are looked up one level above Sent, so this listing also
                    // contains the Sent folder as an entry.
                    val tree = DocumentFile.fromTreeUri(activity, treeUri)?.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")?.findFile("Media")?.findFile("WhatsApp Business Documents")
                    if (tree != null && tree.isDirectory) {
                        val newFiles = tree.listFiles()
                        for (i in newFiles.indices) {
                            // The isFile test drops that Sent folder and any other subfolder. Sent
                            // documents are collected in their own blocks below.
                            if (newFiles[i].isFile) {
                                // Twelve suffixes are compared ignoring case, so "Report.Pdf"
                                // matches. Both .HTML and .HTM are needed because "page.htm" does
                                // not end with ".html"; likewise .DOC and .DOCX each catch names
                                // the other misses.
                                if (newFiles[i].name!!.endsWith(".DOC", ignoreCase = true) || newFiles[i].name!!.endsWith(".DOCX", ignoreCase = true) || newFiles[i].name!!.endsWith(".HTML", ignoreCase = true) || newFiles[i].name!!.endsWith(".HTM", ignoreCase = true) || newFiles[i].name!!.endsWith(".ODT", ignoreCase = true) || newFiles[i].name!!.endsWith(".PDF", ignoreCase = true) || newFiles[i].name!!.endsWith(".XLS", ignoreCase = true) || newFiles[i].name!!.endsWith(".XLSX", ignoreCase = true) || newFiles[i].name!!.endsWith(".ODS", ignoreCase = true) || newFiles[i].name!!.endsWith(".PPT", ignoreCase = true) || newFiles[i].name!!.endsWith(".PPTX", ignoreCase = true) || newFiles[i].name!!.endsWith(".TXT", ignoreCase = true)) {
                                    activity.files.add(
                                        t0_2.c(
                                            newFiles[i],
                                            activity,
                                            activity,
                                            newFiles[i].uri
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else {  // older versions
                    // This branch has no isFile test, so the name alone decides. The Sent folder
                    // is left out only because its name ends in none of the suffixes.
                    for (i in files.indices) {
                        if (files[i]!!.name.endsWith(".DOC", ignoreCase = true) || files[i]!!.name.endsWith(".DOCX", ignoreCase = true) || files[i]!!.name.endsWith(".HTML", ignoreCase = true) || files[i]!!.name.endsWith(".HTM", ignoreCase = true) || files[i]!!.name.endsWith(".ODT", ignoreCase = true) || files[i]!!.name.endsWith(".PDF", ignoreCase = true) || files[i]!!.name.endsWith(".XLS", ignoreCase = true) || files[i]!!.name.endsWith(".XLSX", ignoreCase = true) || files[i]!!.name.endsWith(".ODS", ignoreCase = true) || files[i]!!.name.endsWith(".PPT", ignoreCase = true) || files[i]!!.name.endsWith(".PPTX", ignoreCase = true) || files[i]!!.name.endsWith(".TXT", ignoreCase = true)
                        ) activity.files.add(files[i]!!)
                    }
                }
            }
        }

        // On API 31+ this block is skipped whenever the legacy listing is non-null, which is when
        // the block above read the tree. If that listing was null, the tree is read here instead,
        // so only one of the two blocks reads it as long as both listings agree.
        if (newSourceFile4.exists() && !(Build.VERSION.SDK_INT > Build.VERSION_CODES.R && sourceFile.listFiles() != null)) {
            // The new root must itself list as non-null before the tree is consulted, even though
            // on API 31+ its File entries are not used.
            files = newSourceFile4.listFiles()
            if (files != null) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) { // Android 12 and newer: read through the granted tree
                    val treeUri = activity.contentResolver.persistedUriPermissions[0].uri
                    val tree = DocumentFile.fromTreeUri(activity, treeUri)?.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")?.findFile("Media")?.findFile("WhatsApp Business Documents")
                    // Same tree chain as the block above; it reaches the same folder whichever of
                    // the two roots let execution in.
                    if (tree != null && tree.isDirectory) {
                        val newFiles = tree.listFiles()
                        for (i in newFiles.indices) {
                            if (newFiles[i].isFile) {
                                if (newFiles[i].name!!.endsWith(".DOC", ignoreCase = true) || newFiles[i].name!!.endsWith(".DOCX", ignoreCase = true) || newFiles[i].name!!.endsWith(".HTML", ignoreCase = true) || newFiles[i].name!!.endsWith(".HTM", ignoreCase = true) || newFiles[i].name!!.endsWith(".ODT", ignoreCase = true) || newFiles[i].name!!.endsWith(".PDF", ignoreCase = true) || newFiles[i].name!!.endsWith(".XLS", ignoreCase = true) || newFiles[i].name!!.endsWith(".XLSX", ignoreCase = true) || newFiles[i].name!!.endsWith(".ODS", ignoreCase = true) || newFiles[i].name!!.endsWith(".PPT", ignoreCase = true) || newFiles[i].name!!.endsWith(".PPTX", ignoreCase = true) || newFiles[i].name!!.endsWith(".TXT", ignoreCase = true)) {
                                    activity.files.add(
                                        t0_2.c(
                                            newFiles[i],
                                            activity,
                                            activity,
                                            newFiles[i].uri
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else {  // older versions
                    // On API 30 and below both roots are listed here and above, and their matches
                    // are appended one after the other.
                    for (i in files.indices) {
                        if (files[i]!!.name.endsWith(".DOC", ignoreCase = true) || files[i]!!.name.endsWith(".DOCX", ignoreCase = true) || files[i]!!.name.endsWith(".HTML", ignoreCase = true) || files[i]!!.name.endsWith(".HTM", ignoreCase = true) || files[i]!!.name.endsWith(".ODT", ignoreCase = true) || files[i]!!.name.endsWith(".PDF", ignoreCase = true) || files[i]!!.name.endsWith(".XLS", ignoreCase = true) || files[i]!!.name.endsWith(".XLSX", ignoreCase = true) || files[i]!!.name.endsWith(".ODS", ignoreCase = true) || files[i]!!.name.endsWith(".PPT", ignoreCase = true) || files[i]!!.name.endsWith(".PPTX", ignoreCase = true) || files[i]!!.name.endsWith(".TXT", ignoreCase = true)
                        ) activity.files.add(files[i]!!)
                    }
                }
            }
        }
        // for OWA
        sourceFile = File(o_2.c(StringBuilder(), "/WhatsApp Business/Media/WhatsApp Business Documents/Sent/"))
        // for NWA
        val newSourceFile5 = File(o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Documents/Sent/"))
        // Sent documents repeat the received-documents logic one folder deeper, reaching Sent
        // through the tree on API 31+.
        if (sourceFile.exists()) {
            files = sourceFile.listFiles()
            if (files != null) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) { // Android 12 and newer: read through the granted tree
                    val treeUri = activity.contentResolver.persistedUriPermissions[0].uri
                    val tree = DocumentFile.fromTreeUri(activity, treeUri)?.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")?.findFile("Media")?.findFile("WhatsApp Business Documents")?.findFile("Sent")
                    // If the chain ended in null or matched a plain file, this Sent folder adds
                    // nothing.
                    if (tree != null && tree.isDirectory) {
                        val newFiles = tree.listFiles()
                        for (i in newFiles.indices) {
                            if (newFiles[i].isFile) {
                                if (newFiles[i].name!!.endsWith(".DOC", ignoreCase = true) || newFiles[i].name!!.endsWith(".DOCX", ignoreCase = true) || newFiles[i].name!!.endsWith(".HTML", ignoreCase = true) || newFiles[i].name!!.endsWith(".HTM", ignoreCase = true) || newFiles[i].name!!.endsWith(".ODT", ignoreCase = true) || newFiles[i].name!!.endsWith(".PDF", ignoreCase = true) || newFiles[i].name!!.endsWith(".XLS", ignoreCase = true) || newFiles[i].name!!.endsWith(".XLSX", ignoreCase = true) || newFiles[i].name!!.endsWith(".ODS", ignoreCase = true) || newFiles[i].name!!.endsWith(".PPT", ignoreCase = true) || newFiles[i].name!!.endsWith(".PPTX", ignoreCase = true) || newFiles[i].name!!.endsWith(".TXT", ignoreCase = true)) {
                                    Log.d(
                                        "Filename",
                                        "${newFiles[i].name}"
                                    )
                                    activity.files.add(
                                        t0_2.c(
                                            newFiles[i],
                                            activity,
                                            activity,
                                            newFiles[i].uri
                                        )
                                    )
                                    // Runs after every single addition, each time with the whole
                                    // list so far, including entries from earlier categories; ten
                                    // matching documents mean ten calls. The received-documents
                                    // blocks make no such call.
                                    com.google.android.gms.measurement.internal.b_2.d(activity.files as ArrayList<File>, "Document Size")
                                }
                            }
                        }
                    }
                } else {  // older versions
                    for (i in files.indices) {
                        if (files[i]!!.name.endsWith(".DOC", ignoreCase = true) || files[i]!!.name.endsWith(".DOCX", ignoreCase = true) || files[i]!!.name.endsWith(".HTML", ignoreCase = true) || files[i]!!.name.endsWith(".HTM", ignoreCase = true) || files[i]!!.name.endsWith(".ODT", ignoreCase = true) || files[i]!!.name.endsWith(".PDF", ignoreCase = true) || files[i]!!.name.endsWith(".XLS", ignoreCase = true) || files[i]!!.name.endsWith(".XLSX", ignoreCase = true) || files[i]!!.name.endsWith(".ODS", ignoreCase = true) || files[i]!!.name.endsWith(".PPT", ignoreCase = true) || files[i]!!.name.endsWith(".PPTX", ignoreCase = true) || files[i]!!.name.endsWith(".TXT", ignoreCase = true)
                        ) activity.files.add(files[i]!!)
                    }
                }
            }
        }

        // Same skip rule as for received documents, now checked against the legacy Sent documents
        // path that sourceFile holds at this point.
        if (newSourceFile5.exists() && !(Build.VERSION.SDK_INT > Build.VERSION_CODES.R && sourceFile.listFiles() != null)) {
            files = newSourceFile5.listFiles()
            if (files != null) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) { // Android 12 and newer: read through the granted tree
                    val treeUri = activity.contentResolver.persistedUriPermissions[0].uri
                    val tree = DocumentFile.fromTreeUri(activity, treeUri)?.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")?.findFile("Media")?.findFile("WhatsApp Business Documents")?.findFile("Sent")
                    if (tree != null && tree.isDirectory) {
                        val newFiles = tree.listFiles()
                        for (i in newFiles.indices) {
                            if (newFiles[i].isFile) {
                                if (newFiles[i].name!!.endsWith(".DOC", ignoreCase = true) || newFiles[i].name!!.endsWith(".DOCX", ignoreCase = true) || newFiles[i].name!!.endsWith(".HTML", ignoreCase = true) || newFiles[i].name!!.endsWith(".HTM", ignoreCase = true) || newFiles[i].name!!.endsWith(".ODT", ignoreCase = true) || newFiles[i].name!!.endsWith(".PDF", ignoreCase = true) || newFiles[i].name!!.endsWith(".XLS", ignoreCase = true) || newFiles[i].name!!.endsWith(".XLSX", ignoreCase = true) || newFiles[i].name!!.endsWith(".ODS", ignoreCase = true) || newFiles[i].name!!.endsWith(".PPT", ignoreCase = true) || newFiles[i].name!!.endsWith(".PPTX", ignoreCase = true) || newFiles[i].name!!.endsWith(".TXT", ignoreCase = true)) {
                                    Log.d(
                                        "Filename",
                                        "${newFiles[i].name}"
                                    )
                                    activity.files.add(
                                        t0_2.c(
                                            newFiles[i],
                                            activity,
                                            activity,
                                            newFiles[i].uri
                                        )
                                    )
                                    com.google.android.gms.measurement.internal.b_2.d(activity.files as ArrayList<File>, "Document Size")
                                }
                            }
                        }
                    }
                } else {  // older versions
                    for (i in files.indices) {
                        if (files[i]!!.name.endsWith(".DOC", ignoreCase = true) || files[i]!!.name.endsWith(".DOCX", ignoreCase = true) || files[i]!!.name.endsWith(".HTML", ignoreCase = true) || files[i]!!.name.endsWith(".HTM", ignoreCase = true) || files[i]!!.name.endsWith(".ODT", ignoreCase = true) || files[i]!!.name.endsWith(".PDF", ignoreCase = true) || files[i]!!.name.endsWith(".XLS", ignoreCase = true) || files[i]!!.name.endsWith(".XLSX", ignoreCase = true) || files[i]!!.name.endsWith(".ODS", ignoreCase = true) || files[i]!!.name.endsWith(".PPT", ignoreCase = true) || files[i]!!.name.endsWith(".PPTX", ignoreCase = true) || files[i]!!.name.endsWith(".TXT", ignoreCase = true)
                        ) activity.files.add(files[i]!!)
                    }
                }
            }
        }

        // 4. Videos
        // for OWA
        sourceFile = File(o_2.c(StringBuilder(), "/WhatsApp Business/Media/WhatsApp Business Video/"))
        // for NWA
        val newSourceFile6 = File(o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Video/"))
        // Videos are read with java.io.File on every API level. Only names ending in the
        // case-sensitive ".mp4" are kept, so "clip.MP4" is not.
        if (sourceFile.exists()) {
            files = sourceFile.listFiles()
            if (files != null) {
                for (i in files.indices) {
                    if (files[i]!!.name.endsWith(".mp4")
                        || files[i]!!.name.endsWith(".mp4")
                    ) activity.files.add(files[i]!!)
                }
            }
        }
        // As with audio, the new root is listed whether or not the legacy one existed, and both
        // sets of matches are appended.
        if (newSourceFile6.exists()) {
            files = newSourceFile6.listFiles()
            if (files != null) {
                for (i in files.indices) {
                    if (files[i]!!.name.endsWith(".mp4")
                        || files[i]!!.name.endsWith(".mp4")
                    ) activity.files.add(files[i]!!)
                }
            }
        }
        // for OWA
        sourceFile = File(o_2.c(StringBuilder(), "/WhatsApp Business/Media/WhatsApp Business Video/Sent/"))
        // for NWA
        val newSourceFile7 = File(o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Video/Sent/"))
        // Sent videos use the same single-suffix rule for the Sent subfolder of each root.
        if (sourceFile.exists()) {
            files = sourceFile.listFiles()
            if (files != null) {
                for (i in files.indices) {
                    if (files[i]!!.name.endsWith(".mp4")
                        || files[i]!!.name.endsWith(".mp4")
                    ) activity.files.add(files[i]!!)
                }
            }
        }
        if (newSourceFile7.exists()) {
            files = newSourceFile7.listFiles()
            if (files != null) {
                for (i in files.indices) {
                    if (files[i]!!.name.endsWith(".mp4")
                        || files[i]!!.name.endsWith(".mp4")
                    ) activity.files.add(files[i]!!)
                }
            }
        }

        // 5. Voice Notes
        // for OWA
        sourceFile = File(o_2.c(StringBuilder(), "/WhatsApp Business/Media/WhatsApp Business Voice Notes/"))
        // for NWA
        val newSourceFile8 = File(o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Voice Notes/"))
        // Voice notes sit one level deeper: the received folder holds subfolders, and only files
        // inside those are collected. Files placed directly in the folder are not collected.
        if (sourceFile.exists()) {
            files = sourceFile.listFiles()
            if (files != null) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) { // Android 12 and newer: read through the granted tree
                    val treeUri = activity.contentResolver.persistedUriPermissions[0].uri
                    val tree = DocumentFile.fromTreeUri(activity, treeUri)?.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")?.findFile("Media")?.findFile("WhatsApp Business Voice Notes")
                    // If the chain ended in null or in a plain file, nothing from the received
                    // voice notes is added on API 31+.
                    if (tree != null && tree.isDirectory) {
                        val newFiles = tree.listFiles()
                        for (i in newFiles.indices) {
                            // Only subfolders are descended into, and only one level; entries
                            // below them are not walked.
                            if (newFiles[i].isDirectory) {
                                // The child is fetched again by name from the parent. Each
                                // findFile lists the parent's children once more, so n subfolders
                                // cost n extra listings.
                                val att = tree.findFile(newFiles[i].name.toString())
                                val newF = att!!.listFiles()
                                for (j in newF.indices) {
                                    // Every child except a name ending in ".nomedia" is added,
                                    // whatever its type. This keeps more than the .opus-only rule
                                    // of the older branch below.
                                    if (!newF[j].name!!.endsWith(".nomedia")) activity.files.add(
                                        t0_2.c(
                                            newF[j],
                                            activity,
                                            activity,
                                            newF[j].uri
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else {  // older versions
                    // Each entry is treated as a folder. File.listFiles returns null for a plain
                    // file, so such entries are skipped, and only case-sensitive ".opus" names
                    // inside subfolders are kept.
                    for (subFolder in files) {
                        val subFiles = subFolder!!.listFiles()
                        if (subFiles != null) {
                            for (j in subFiles.indices) {
                                if (subFiles[j]!!.name.endsWith(".opus")) activity.files.add(subFiles[j]!!)
                            }
                        }
                    }
                }
            }
        }
        // Same skip rule as for documents, checked against the received Voice Notes legacy path.
        if (newSourceFile8.exists() && !(Build.VERSION.SDK_INT > Build.VERSION_CODES.R && sourceFile.listFiles() != null)) {
            files = newSourceFile8.listFiles()
            if (files != null) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) { // Android 12 and newer: read through the granted tree
                    val treeUri = activity.contentResolver.persistedUriPermissions[0].uri
                    val tree = DocumentFile.fromTreeUri(activity, treeUri)?.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")?.findFile("Media")?.findFile("WhatsApp Business Voice Notes")
                    if (tree != null && tree.isDirectory) {
                        val newFiles = tree.listFiles()
                        for (i in newFiles.indices) {
                            if (newFiles[i].isDirectory) {
                                val att = tree.findFile(newFiles[i].name.toString())
                                val newF = att!!.listFiles()
                                for (j in newF.indices) {
                                    if (!newF[j].name!!.endsWith(".nomedia")) activity.files.add(
                                        t0_2.c(
                                            newF[j],
                                            activity,
                                            activity,
                                            newF[j].uri
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else {  // older versions
                    for (subFolder in files) {
                        val subFiles = subFolder!!.listFiles()
                        if (subFiles != null) {
                            for (j in subFiles.indices) {
                                if (subFiles[j]!!.name.endsWith(".opus")) activity.files.add(subFiles[j]!!)
                            }
                        }
                    }
                }
            }
        }

        // for OWA
        sourceFile = File(o_2.c(StringBuilder(), "/WhatsApp Business/Media/WhatsApp Business Voice Notes/Sent/"))
        // for NWA
        val newSourceFile9 = File(o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Voice Notes/Sent/"))
        // Sent voice notes have no tree branch. On every API level both roots are walked two
        // levels deep with java.io.File, keeping only .opus files.
        if (sourceFile.exists()) {
            files = sourceFile.listFiles()
            if (files != null) {
                for (subFolder in files) {
                    val subFiles = subFolder!!.listFiles()
                    if (subFiles != null) {
                        for (j in subFiles.indices) {
                            if (subFiles[j]!!.name.endsWith(".opus")) activity.files.add(subFiles[j]!!)
                        }
                    }
                }
            }
        }
        // Checked whether or not the legacy Sent voice-notes folder existed.
        if (newSourceFile9.exists()) {
            files = newSourceFile9.listFiles()
            if (files != null) {
                for (subFolder in files) {
                    val subFiles = subFolder!!.listFiles()
                    if (subFiles != null) {
                        for (j in subFiles.indices) {
                            if (subFiles[j]!!.name.endsWith(".opus")) activity.files.add(subFiles[j]!!)
                        }
                    }
                }
            }
        }

        // 6. animated GIF
        // for OWA
        sourceFile = File(o_2.c(StringBuilder(), "/WhatsApp Business/Media/WhatsApp Business Animated Gifs/"))
        // for NWA
        val newSourceFile10 = File(o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Animated Gifs/"))
        // Animated GIF folders are filtered on case-sensitive ".mp4" names with java.io.File on
        // every API level. Names ending in ".gif" are not kept.
        if (sourceFile.exists()) {
            files = sourceFile.listFiles()
            if (files != null) {
                for (i in files.indices) {
                    if (files[i]!!.name.endsWith(".mp4")
                        || files[i]!!.name.endsWith(".mp4")
                    ) activity.files.add(files[i]!!)
                }
            }
        }
        if (newSourceFile10.exists()) {
            files = newSourceFile10.listFiles()
            if (files != null) {
                for (i in files.indices) {
                    if (files[i]!!.name.endsWith(".mp4")
                        || files[i]!!.name.endsWith(".mp4")
                    ) activity.files.add(files[i]!!)
                }
            }
        }

        // for OWA
        sourceFile = File(o_2.c(StringBuilder(), "/WhatsApp Business/Media/WhatsApp Business Animated Gifs/Sent/"))
        // for NWA
        val newSourceFile11 = File(o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Animated Gifs/Sent/"))
        // Sent GIFs follow the same rule for the Sent subfolder of each root.
        if (sourceFile.exists()) {
            files = sourceFile.listFiles()
            if (files != null) {
                for (i in files.indices) {
                    if (files[i]!!.name.endsWith(".mp4")
                        || files[i]!!.name.endsWith(".mp4")
                    ) activity.files.add(files[i]!!)
                }
            }
        }
        if (newSourceFile11.exists()) {
            files = newSourceFile11.listFiles()
            if (files != null) {
                for (i in files.indices) {
                    if (files[i]!!.name.endsWith(".mp4")
                        || files[i]!!.name.endsWith(".mp4")
                    ) activity.files.add(files[i]!!)
                }
            }
        }

        // 7. Databases
        // for OWA
        sourceFile = File(o_2.c(StringBuilder(), "/WhatsApp Business/Databases/"))
        // for NWA
        val newSourceFile12 = File(o_2.c(StringBuilder(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Databases/"))
        // Databases have no Sent folder and sit beside Media rather than inside it.
        if (sourceFile.exists()) {
            // Listed on every version, but only the API 30 and below branch reads this array.
            files = sourceFile.listFiles()
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) { // Android 12 and newer: read through the granted tree
                val treeUri = activity.contentResolver.persistedUriPermissions[0].uri
                val tree =
                    DocumentFile.fromTreeUri(activity, treeUri)
                // The tree branch runs only when currentApp equals this exact, case-sensitive
                // literal. Otherwise no database entries are added on API 31+.
                if (WhatsCleanerActivity1.currentApp == "Business WhatsApp") {
                    val treeBusiness =
                        tree?.findFile("com.whatsapp.w4b")
                    // The walk is com.whatsapp.w4b, then WhatsApp Business, then Databases under
                    // the grant root. A missing step ends the chain and adds nothing.
                    treeBusiness?.findFile("WhatsApp Business")?.findFile("Databases")
                        ?.let {
                            if (it.isDirectory) {
                                val newFiles = it.listFiles()
                                for (i in newFiles) {
                                    if (i.isFile) {
                                        // Uses contains rather than endsWith, so ".db" may appear
                                        // anywhere in the name: "a.db.bak" is kept just as "a.db"
                                        // is.
                                        if (i.name!!.contains(".db")) activity.files.add(
                                            t0_2.c(
                                                i,
                                                activity,
                                                activity,
                                                i.uri
                                            )
                                        )
                                    }
                                }
                            }
                        }
                }
            } else {  // older versions
                // Same rule as the tree branch: only plain files whose names contain ".db";
                // subfolders are dropped by isFile.
                for (i in files!!.indices) {
                    if (files[i]!!.isFile) {
                        if (files[i]!!.name.contains(".db")) {
                            activity.files.add(files[i]!!)
                        }
                    }
                }
            }
        }
        // Unlike documents and voice notes, this skip test uses exists(). That matches the block
        // above, which reads the tree on API 31+ whenever the legacy folder exists.
        if (newSourceFile12.exists() && !(Build.VERSION.SDK_INT > Build.VERSION_CODES.R && sourceFile.exists())) {
            files = newSourceFile12.listFiles()
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) { // Android 12 and newer: read through the granted tree
                val treeUri = activity.contentResolver.persistedUriPermissions[0].uri
                val newTree =
                    DocumentFile.fromTreeUri(activity, treeUri)
                // The tree branch runs only when currentApp equals this exact, case-sensitive
                // literal.
                if (WhatsCleanerActivity1.currentApp == "Business WhatsApp") {
                    val treeBusiness =
                        newTree?.findFile("com.whatsapp.w4b")
                    treeBusiness?.findFile("WhatsApp Business")?.findFile("Databases")
                        ?.let {
                            if (it.isDirectory) {
                                val newFiles = it.listFiles()
                                for (i in newFiles) {
                                    if (i.isFile) {
                                        if (i.name!!.contains(".db")) activity.files.add(
                                            t0_2.c(
                                                i,
                                                activity,
                                                activity,
                                                i.uri
                                            )
                                        )
                                    }
                                }
                            }
                        }
                }
            } else {  // older versions
                // On API 30 and below the new root's database files are appended after the legacy
                // ones.
                for (i in files!!.indices) {
                    if (files[i]!!.isFile) {
                        if (files[i]!!.name.contains(".db")) {
                            activity.files.add(files[i]!!)
                        }
                    }
                }
            }
        }

        // A Long holds the byte total; an Int would overflow once the files pass about 2 GiB.
        var totalSize: Long = 0
        for (i in activity.files.indices) {
            // File.length() gives 0 for a path that does not exist or cannot be read. Such entries
            // add nothing to the size but still count toward the number of files shown.
            totalSize += activity.files[i].length()
        }

        // Two integer divisions floor to whole MiB: 5,767,168 bytes gives 5,632 and then 5, and
        // any total under 1,048,576 bytes shows as 0.
        val totalSizeMB = totalSize / 1024 / 1024
        // withContext suspends until the update block finishes, so scan() returns only after the
        // views show the new totals.
        withContext(Dispatchers.Main) {
            // The count shown is read from activity.files when the update runs, while the size is
            // the total fixed above.
            FileCountUpdater(activity, totalSizeMB).update()
        }
    }

}
