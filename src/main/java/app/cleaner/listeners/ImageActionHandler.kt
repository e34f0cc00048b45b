/*
 * Carries out the delete, save and share actions for ImageViewerActivity1 on the entries of its
 * dataList, serving as the activity's ImageActionCallback. On API 30 and above, deletion first
 * goes through the document tree of the first persisted URI grant, following a fixed folder chain
 * chosen by galleryType, and then falls back to a plain File delete. Below API 30 it deletes the
 * file directly. Every action reads the activity's state at call time, so dataList must still hold
 * the index passed in or the page shown.
 */
package app.cleaner.listeners

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import app.callbacks.ImageActionCallback
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.ImageViewerActivity1
import java.io.File
import androidx.documentfile.provider.DocumentFile

/**
 * saveImage saves the page shown; deleteImage and shareImage take their own index into dataList.
 */
class ImageActionHandler(
    private val activity: ImageViewerActivity1
) : ImageActionCallback {

    /**
     * The entry at pos is looked up first, so an index outside dataList throws before any file is
     * touched. If the file no longer exists, nothing happens: no toast, no list change, and the
     * viewer stays open.
     */
    override fun deleteImage(pos: Int) {

        Log.d("TAG", "clickImage: $pos")
        val file = File(activity.dataList[pos].absolutePath)
        // The first persisted URI permission, if any; with none, nothing is found in the tree and
        // the file is deleted directly.
        val permissionUri = activity.contentResolver.persistedUriPermissions.firstOrNull()?.uri
        val root = permissionUri?.let { DocumentFile.fromTreeUri(activity, it) }

        if (file.exists()) {
            // From API 30 on, no delete result decides the outcome: the entry is removed and the
            // viewer closed even if the tree delete and the direct delete both failed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    when {
                        // Only these two galleryType values delete through the tree; a file still
                        // there afterwards is deleted directly below.
                        activity.galleryType == "WhatsApp" -> {
                            // This is a case-sensitive substring test, so "a.jpg" and "x.png" pass
                            // while "A.JPG" does not. Any name that fails skips the tree and is
                            // handled only by the direct delete after the try.
                            if (file.name.contains("jpg", false) || file.name.contains("png", false)) {
                                // findFile matches child display names one level at a time, so
                                // every folder in this chain must exist under the granted tree. A
                                // missing level yields null, and the lookup then moves to the Sent
                                // branch.
                                val fromSingleUri = root?.findFile("com.whatsapp")
                                    ?.findFile("WhatsApp")?.findFile("Media")?.findFile("WhatsApp Images")
                                var fromSingleUris = fromSingleUri?.findFile(file.name)

                                if (fromSingleUris?.exists() == true) {
                                    if (DocumentsContract.deleteDocument(activity.contentResolver, fromSingleUris.uri)) {
                                        Log.d("Deleted", "deleted!")
                                    } else {
                                        Log.d("Delete", "Cant delete")
                                    }
                                } else {
                                    // not found directly under the images folder, try its "Sent" subfolder
                                    val sentDir = root?.findFile("com.whatsapp")?.findFile("WhatsApp")?.findFile("Media")
                                        ?.findFile("WhatsApp Images")?.findFile("Sent")
                                    fromSingleUris = sentDir?.findFile(file.name)

                                    if (DocumentsContract.deleteDocument(activity.contentResolver, fromSingleUris!!.uri)) {
                                        Log.d("Deleted", "deleted!")
                                    } else {
                                        Log.d("Delete", "Cant delete")
                                    }
                                }
                            }
                        }

                        activity.galleryType == "Business WhatsApp" -> {
                            if (file.name.contains("jpg", false) || file.name.contains("png", false)) {
                                val fromSingleUri = root?.findFile("com.whatsapp.w4b")
                                    ?.findFile("WhatsApp Business")?.findFile("Media")?.findFile("WhatsApp Business Images")
                                var fromSingleUris = fromSingleUri?.findFile(file.name)
                                if (fromSingleUris?.exists() == true) {
                                    if (DocumentsContract.deleteDocument(activity.contentResolver, fromSingleUris.uri)) {
                                        Log.d("Deleted", "deleted!")
                                    } else {
                                        Log.d("Delete", "Cant delete")
                                    }
                                } else {
                                    val sentDir = root?.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")
                                        ?.findFile("Media")?.findFile("WhatsApp Business Images")?.findFile("Sent")
                                    fromSingleUris = sentDir?.findFile(file.name)
                                    if (DocumentsContract.deleteDocument(activity.contentResolver, fromSingleUris!!.uri)) {
                                        Log.d("Deleted", "deleted!")
                                    } else {
                                        Log.d("Delete", "Cant delete")
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Failures, including an entry missing from both folders, are only logged here.
                    Log.d("Error Found", e.toString())
                }
                // Files outside the tree (saved statuses under Downloads/WhatsScan) go directly.
                if (file.exists()) file.delete()

                Log.d("PATH FILe", "path is" + file.name)
                // pos is removed only after both delete attempts, then the viewer closes. The
                // index still refers to the same entry because nothing above changes dataList.
                activity.dataList.removeAt(pos)
                activity.finish()
            } else {
                // Below API 30 the boolean from File.delete decides everything: true shows the
                // deleted toast, drops pos and closes the viewer. False leaves the list and the
                // viewer as they are and reports file not found.
                if (file.delete()) {
                    Toast.makeText(activity, activity.getString(R.string.deleted), Toast.LENGTH_SHORT).show()
                    activity.dataList.removeAt(pos)
                    activity.finish()
                } else {
                    Toast.makeText(activity, activity.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Reading the pager's currentItem assumes ViewPager positions map one to one onto dataList
     * indices.
     */
    override fun saveImage() {
        val position = activity.binding.imagesViewerPager.currentItem

        // The target is Downloads/WhatsScan/<item name>; an item with the same name there is
        // replaced.
        val outputFile = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "WhatsScan/" + activity.dataList[position].name
        )

        val inputFile = File(activity.dataList[position].absolutePath)
        // copyTo creates the Downloads subfolder on first use and throws if the source is missing
        // or the copy fails. The success toast therefore appears only after a completed copy.
        inputFile.copyTo(outputFile, true)

        Toast.makeText(activity, activity.getString(R.string.save_file_success), Toast.LENGTH_SHORT).show()
    }

    override fun shareImage(pos: Int) {

        val share = activity.dataList[pos]

        val intent = Intent()
        intent.action = Intent.ACTION_SEND_MULTIPLE
        intent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.")
        intent.type = "image/*"

        val files = ArrayList<Uri>()
        val fileIn = File(share.path)
        val permissionUri = activity.contentResolver.persistedUriPermissions.firstOrNull()?.uri
        val root = permissionUri?.let { DocumentFile.fromTreeUri(activity, it) }

        val u = Uri.fromFile(fileIn)
        // getUriForFile turns the path into a content URI under the authority given here. It
        // throws IllegalArgumentException when the file lies outside the paths that provider is
        // configured to serve.
        files.add(FileProvider.getUriForFile(activity, "com.miravel.pdf.provider", fileIn))

        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
        // startActivity hands the intent straight to the system; if no app handles the action, it
        // throws ActivityNotFoundException.
        activity.startActivity(intent)
    }

    override fun onBack() {
        activity.onBackPressed()
    }
}
