/*
 * Collects .mp4 files from the sent-GIF folders into fragment.files and then starts
 * ScanFilesCoroutine to turn them into VideoData. At or below R, the two plain folders given by
 * path and path30 are listed directly. Above R, those folders only decide whether a scan happens.
 * The files themselves come from the document tree of the first persisted URI permission,
 * following the folder chain chosen by WhatsCleanerActivity1.currentApp, and each match is copied
 * to a cache File on the IO dispatcher. Nothing here clears fragment.files, so results are
 * appended to whatever it already holds.
 */
package app.cleaner.gifs

import android.content.UriPermission
import android.os.Build
import android.util.Log
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.documentfile.provider.DocumentFile
import java.io.File

suspend fun GifLoadCoroutine(fragment: SendGifsFragment, path: String, path30: String) {


        // wDir is the legacy shared-storage folder and waDir is the Android/media folder;
        // existence is checked on both before anything is scanned.
        val wDir = File(path)
        val waDir = File(path30)

        if (wDir.exists()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                // Needs at least one persisted permission, since index 0 is read unchecked;
                // whichever tree was granted first is the one searched.
                val uriTree =
                    (fragment.requireActivity().contentResolver.persistedUriPermissions[0] as UriPermission).uri
                // The !! throws if fromTreeUri returns null for that URI.
                val pFile = DocumentFile.fromTreeUri(fragment.requireContext(), uriTree)!!
                // Only the exact, case-sensitive value "WhatsApp" takes the consumer tree; any
                // other value, such as "Business WhatsApp", falls to the w4b tree below.
                if (WhatsCleanerActivity1.Companion.currentApp.equals("WhatsApp")) {
                    // If any step in this chain yields null, nothing is added.
                    val sent =
                        pFile.findFile("com.whatsapp")?.findFile("WhatsApp")?.findFile("Media")
                            ?.findFile("WhatsApp Animated Gifs")?.findFile("Sent")
                    Log.d("TAG Files", sent?.name.toString())
                    if (sent != null && sent.isDirectory) {
                        val files = sent.listFiles()
                        if (files.isNotEmpty()) {
                            for (i in files.indices) {
                                // A null document name becomes the text "null", which fails the
                                // suffix test, so such entries are skipped; the test is
                                // case-sensitive, so ".MP4" is skipped too.
                                if (files[i].name.toString().endsWith(".mp4")) {
                                    // Each entry must be a c_2, or the cast throws. What gets
                                    // stored is the File returned by copyUriToCacheFile, which
                                    // copies on the IO dispatcher; a failed copy is not stored.
                                    val copy = withContext(Dispatchers.IO) {
                                        fragment.copyUriToCacheFile(fragment.requireContext(), files[i].uri, files[i].name.toString())
                                    }
                                    if (copy.exists()) fragment.files.add(copy)
                                }
                            }
                        }
                    }
                } else {
                    val sent =
                        pFile.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")
                            ?.findFile("Media")
                            ?.findFile("WhatsApp Business Animated Gifs")?.findFile("Sent")
                    Log.d("TAG Files", sent?.name.toString())
                    if (sent != null && sent.isDirectory) {
                        val files = sent.listFiles()
                        if (files.isNotEmpty()) {
                            for (i in files.indices) {
                                if (files[i].name.toString().endsWith(".mp4")) {
                                    val copy = withContext(Dispatchers.IO) {
                                        fragment.copyUriToCacheFile(fragment.requireContext(), files[i].uri, files[i].name.toString())
                                    }
                                    if (copy.exists()) fragment.files.add(copy)
                                }
                            }
                        }
                    }
                }
            } else {

                // File.listFiles returns null when the path is not a readable directory, and the
                // null check covers that.
                val wFiles = wDir.listFiles()
                if (wFiles != null) {
                    for (i in wFiles.indices) {
                        // Legacy files are added as they are, with no copy, unlike the
                        // document-tree branch.
                        if (wFiles[i].name.endsWith(".mp4")) {
                            fragment.files.add(wFiles[i])
                        }
                    }
                }
            }
        }

        // Both folders are checked independently, so files from each are appended when both exist.
        // Above R both use the same document tree, so it is scanned only once.
        if (waDir.exists() && !(wDir.exists() && Build.VERSION.SDK_INT > Build.VERSION_CODES.R)) {
            // Inside this block the above-R branch is reached only when wDir is missing; for
            // example, on SDK 31 with only the Android/media folder present, the tree is scanned
            // here and nowhere else.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                val uriTree =
                    (fragment.requireActivity().contentResolver.persistedUriPermissions[0] as UriPermission).uri
                val pFile = DocumentFile.fromTreeUri(fragment.requireContext(), uriTree)!!
                if (WhatsCleanerActivity1.Companion.currentApp.equals("WhatsApp")) {
                    val sent =
                        pFile.findFile("com.whatsapp")?.findFile("WhatsApp")?.findFile("Media")
                            ?.findFile("WhatsApp Animated Gifs")?.findFile("Sent")
                    if (sent != null && sent.isDirectory) {
                        val files = sent.listFiles()
                        if (files.isNotEmpty()) {
                            Log.d("TAG Files", files.size.toString())
                            for (i in files.indices) {
                                if (files[i].name.toString().endsWith(".mp4")) {
                                    val copy = withContext(Dispatchers.IO) {
                                        fragment.copyUriToCacheFile(fragment.requireContext(), files[i].uri, files[i].name.toString())
                                    }
                                    if (copy.exists()) fragment.files.add(copy)
                                }
                            }
                        }
                    }
                } else {
                    val sent =
                        pFile.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")
                            ?.findFile("Media")
                            ?.findFile("WhatsApp Business Animated Gifs")?.findFile("Sent")
                    Log.d("TAG Files", sent?.name.toString())
                    if (sent != null && sent.isDirectory) {
                        val files = sent.listFiles()
                        if (files.isNotEmpty()) {
                            for (i in files.indices) {
                                if (files[i].name.toString().endsWith(".mp4")) {
                                    val copy = withContext(Dispatchers.IO) {
                                        fragment.copyUriToCacheFile(fragment.requireContext(), files[i].uri, files[i].name.toString())
                                    }
                                    if (copy.exists()) fragment.files.add(copy)
                                }
                            }
                        }
                    }
                }
            } else {

                val waFiles = waDir.listFiles()
                if (waFiles != null) {
                    for (i in waFiles.indices) {
                        if (waFiles[i].name.endsWith(".mp4")) {
                            fragment.files.add(waFiles[i])
                        }
                    }
                }
            }
        }
    // Started in a fresh scope that is not tied to the fragment's lifecycle; this function returns
    // without waiting for the scan.
    CoroutineScope(Dispatchers.IO).launch {
        ScanFilesCoroutine(
            fragment
        )
    }
        }
