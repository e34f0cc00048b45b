/*
 * Handles clicks on the gallery screen. Kind 0 opens the options menu for the current gallery
 * type, and any other kind deletes every file in the activity's selectedFiles. Deletion runs one
 * file at a time. On API 30 and up it walks the persisted document tree from the WhatsApp package
 * folder down to the media folder, trying the folder itself and then its Sent subfolder; older
 * versions delete by path. Each handled file is then dropped from the fragment of the page now
 * showing in the ViewPager. After the loop the selection is cleared and the selection bar is
 * hidden.
 */
package app.gallery.video

import android.os.Build
import android.provider.DocumentsContract
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.documentfile.provider.DocumentFile
import androidx.viewpager.widget.ViewPager
import app.purchase.timer.CallbackDispatcher
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_gallery.WhatsGalleryActivity1
import java.io.File

/**
 * kind picks the action in onClick: 0 opens the menu and any other value deletes. activity
 * supplies the selection, the gallery type, the pager adapter and the views that both actions read
 * and change.
 */
class GalleryClickListener(
    val activity: WhatsGalleryActivity1,
    val kind: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        when(kind)
        {
            0 -> {
                // The popup is anchored to the clicked view. The business menu is used only when
                // galleryType equals BUSINESS WHATSAPP ignoring case (for example "Business
                // WhatsApp"), and every other type gets the plain menu.
                val popup = PopupMenu(activity, view)
                val inflater = popup.menuInflater
                if (activity.galleryType.equals("BUSINESS WHATSAPP", true)) {
                    inflater.inflate(R.menu.menu_business, popup.menu)
                } else {
                    inflater.inflate(R.menu.menu, popup.menu)
                }
                // Item clicks go to a CallbackDispatcher built with the activity and 10. Inflation
                // and the listener are set up before show(), so the menu appears with its items
                // already wired.
                popup.setOnMenuItemClickListener(CallbackDispatcher(activity, 10))
                popup.show()
            }
            else -> {
                // With nothing selected, the toast shows and the method returns before any delete.
                // The selection bar is then left as it is.
                if (activity.selectedFiles.isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.select_item), Toast.LENGTH_LONG).show()
                    return
                }


                // The first persisted tree permission is taken as the storage root that holds the
                // WhatsApp folders. Below API 30 none is needed, as files are deleted by path.
                val savedUri = activity.contentResolver.persistedUriPermissions.firstOrNull()?.uri
                // rootTree21 stays null when no permission is persisted. On API 30 and up, each !!
                // on it below then throws into that branch's catch for every selected video or
                // image, so each one gets a file_not_found toast.
                val rootTree21 = savedUri?.let { DocumentFile.fromTreeUri(activity, it) }
                // allDeleted turns false only where a failure toast is shown. A deleteDocument
                // call that returns false is only logged and leaves it true.
                var allDeleted = true
                // The loop indexes selectedFiles directly, and the list is cleared only after the
                // loop ends.
                for (i in activity.selectedFiles.indices) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        // Android 11+: delete through the persisted document tree, falling back to the "Sent" folder
                        val file = File(activity.selectedFiles[i].path)
                        // Matched ignoring case, as the menu check above (the menu titles are kept
                        // as typed). A galleryType that matches neither branch deletes nothing but
                        // still drops the item from the list below.
                        if (activity.galleryType.equals("WHATSAPP", true)) {
                            //Get Documents tree
                            var mp4: DocumentFile? = null
                            var jpg: DocumentFile? = null
                            try {
                                val fileName = file.name
                                // The media type is chosen by a case-sensitive suffix: "clip.mp4"
                                // goes to the video folder, "img.jpg" or "img.png" goes to the
                                // images folder, and "clip.MP4" matches neither branch.
                                if (fileName.endsWith("mp4")) {
                                    rootTree21!!.apply {
                                        // The path is walked one findFile per level from the tree
                                        // root: com.whatsapp, WhatsApp, Media, WhatsApp Video,
                                        // then the file name. Any missing level makes mp4 null
                                        // through the safe calls.
                                        mp4 = findFile("com.whatsapp")?.findFile("WhatsApp")
                                            ?.findFile("Media")?.findFile(
                                                "WhatsApp Video"
                                            )?.findFile(file.name)

                                        run {
                                            // If the file is not directly in the video folder, the
                                            // same walk is repeated one level deeper in Sent. A
                                            // null result there makes mp4!! throw into the catch.
                                            if (mp4?.exists() == true) {
                                                // The delete result only picks which line is logged.
                                                // The item is removed from the list below either
                                                // way.
                                                val deleted = DocumentsContract.deleteDocument(
                                                    activity.contentResolver,
                                                    mp4!!.uri
                                                )
                                                if (deleted) {
                                                    Log.d("Deleted", "deleted!")
                                                } else {
                                                    Log.d("Delete", "Cant delete")
                                                }
                                            } else {
                                                rootTree21!!.apply {
                                                    mp4 = findFile("com.whatsapp")?.findFile(
                                                        "WhatsApp"
                                                    )?.findFile("Media")
                                                        ?.findFile("WhatsApp Video")
                                                        ?.findFile("Sent")
                                                        ?.findFile(file.name)
                                                }
                                                val deleted =
                                                    DocumentsContract.deleteDocument(
                                                        activity.contentResolver,
                                                        mp4!!.uri
                                                    )
                                                if (deleted) {
                                                    Log.d("Deleted", "deleted!")
                                                } else {
                                                    Log.d("Delete", "Cant delete")
                                                }
                                            }
                                        }
                                    }
                                } else if (file.name.endsWith("jpg") || file.name.endsWith("png")) {
                                    rootTree21!!.apply {
                                        // Images use the same two-step lookup as videos, first
                                        // under WhatsApp Images and then in its Sent subfolder,
                                        // with the same fallback and logging.
                                        jpg = findFile("com.whatsapp")?.findFile("WhatsApp")
                                            ?.findFile("Media")
                                            ?.findFile("WhatsApp Images")
                                            ?.findFile(file.name)

                                        run {
                                            if (jpg?.exists() == true) {
                                                val deleted = DocumentsContract.deleteDocument(
                                                    activity.contentResolver,
                                                    jpg!!.uri
                                                )
                                                if (deleted) {
                                                    Log.d("Deleted", "deleted!")
                                                } else {
                                                    Log.d("Delete", "Cant delete")
                                                }
                                            } else {
                                                rootTree21!!.apply {
                                                    jpg = findFile("com.whatsapp")?.findFile(
                                                        "WhatsApp"
                                                    )?.findFile("Media")
                                                        ?.findFile("WhatsApp Images")
                                                        ?.findFile("Sent")
                                                        ?.findFile(file.name)
                                                }
                                                val deleted =
                                                    DocumentsContract.deleteDocument(
                                                        activity.contentResolver,
                                                        jpg!!.uri
                                                    )
                                                if (deleted) {
                                                    Log.d("Deleted", "deleted!")
                                                } else {
                                                    Log.d("Delete", "Cant delete")
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // Any failure here, including a folder or file not found along the
                                // path, shows file_not_found and keeps the item in the list, as a
                                // failed delete by path does.
                                Log.d("Error Found", e.toString())
                                Toast.makeText(activity, activity.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show()
                                allDeleted = false
                                continue
                            }
                        } else if (activity.galleryType.equals("BUSINESS WHATSAPP", true)) {
                            //Get Documents tree
                            var mp4: DocumentFile? = null
                            var jpg: DocumentFile? = null
                            try {
                                if (file.name
                                        .endsWith("mp4")
                                ) {
                                    rootTree21!!.apply {
                                        // Business files follow the same lookup under
                                        // com.whatsapp.w4b, WhatsApp Business and Media, using the
                                        // WhatsApp Business Video and WhatsApp Business Images
                                        // folders and their Sent subfolders.
                                        mp4 = findFile("com.whatsapp.w4b")?.findFile(
                                            "WhatsApp Business"
                                        )?.findFile("Media")?.findFile(
                                            "WhatsApp Business Video"
                                        )?.findFile(file.name)

                                        run {
                                            if (mp4?.exists() == true) {
                                                val deleted = DocumentsContract.deleteDocument(
                                                    activity.contentResolver,
                                                    mp4!!.uri
                                                )
                                                if (deleted) {
                                                    Log.d("Deleted", "deleted!")
                                                } else {
                                                    Log.d("Delete", "Cant delete")
                                                }
                                            } else {
                                                rootTree21!!.apply {
                                                    mp4 = findFile("com.whatsapp.w4b")?.findFile(
                                                        "WhatsApp Business"
                                                    )?.findFile("Media")
                                                        ?.findFile("WhatsApp Business Video")
                                                        ?.findFile("Sent")
                                                        ?.findFile(file.name)
                                                }
                                                val deleted =
                                                    DocumentsContract.deleteDocument(
                                                        activity.contentResolver,
                                                        mp4!!.uri
                                                    )
                                                if (deleted) {
                                                    Log.d("Deleted", "deleted!")
                                                } else {
                                                    Log.d("Delete", "Cant delete")
                                                }
                                            }
                                        }
                                    }
                                } else if (file.name
                                        .endsWith("jpg") || file.name.endsWith("png")
                                ) {
                                    rootTree21!!.apply {
                                        jpg =
                                            findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")
                                                ?.findFile("Media")?.findFile(
                                                    "WhatsApp Business Images"
                                                )
                                                ?.findFile(file.name)

                                        run {
                                            if (jpg?.exists() == true) {
                                                val deleted = DocumentsContract.deleteDocument(
                                                    activity.contentResolver,
                                                    jpg!!.uri
                                                )
                                                if (deleted) {
                                                    Log.d("Deleted", "deleted!")
                                                } else {
                                                    Log.d("Delete", "Cant delete")
                                                }
                                            } else {
                                                rootTree21!!.apply {
                                                    jpg =
                                                        findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")
                                                            ?.findFile("Media")
                                                            ?.findFile("WhatsApp Business Images")
                                                            ?.findFile("Sent")
                                                            ?.findFile(file.name)
                                                }
                                                val deleted =
                                                    DocumentsContract.deleteDocument(
                                                        activity.contentResolver,
                                                        jpg!!.uri
                                                    )
                                                if (deleted) {
                                                    Log.d("Deleted", "deleted!")
                                                } else {
                                                    Log.d("Delete", "Cant delete")
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // This catch acts like the one in the WhatsApp branch: it shows
                                // the toast, marks a failure and skips the list removal for this
                                // file.
                                Log.d("Error Found", e.toString())
                                Toast.makeText(activity, activity.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show()
                                allDeleted = false
                                continue
                            }
                        }
                        Log.d("PATH FILe", "path is" + file.name)
                        //delete item from adapter
                        if ((activity.binding.viewPager as ViewPager).currentItem == 0) {
                            // Removal goes to the page shown now, not to the page the file came
                            // from. Page 0 is cast to PhotoGalleryFragment and any other page to
                            // WhatsGalleryVideoFragment, each with its own removal method.
                            val videoGalleryFragment =
                                activity.pagerAdapter?.getItem(0) as PhotoGalleryFragment
                            videoGalleryFragment.removeFileItems(file)
                        } else {
                            val videoGalleryFragment =
                                activity.pagerAdapter?.getItem(1) as WhatsGalleryVideoFragment
                            videoGalleryFragment.removeDeletedFile(file)
                        }
                    } else {
                        // Below API 30 the stored path is used as it is, with no gallery-type or
                        // suffix check, so any selected file is deleted the same way.
                        val file = File(activity.selectedFiles[i].path)
                        val deletedFile = file.exists()
                        // A file that no longer exists is skipped without a toast. It is neither
                        // removed from the list nor counted as a failure, so the deleted toast can
                        // still show.
                        if (deletedFile) {
                            val deleted = file.delete()
                            // A failed delete shows file_not_found and keeps the item in the list.
                            if (!deleted) {
                                Log.d("FILE PATH", file.absolutePath)
                                Toast.makeText(activity, activity.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show()
                                allDeleted = false
                                continue
                            }
                            //delete item from adapter
                            if ((activity.binding.viewPager as ViewPager).currentItem == 0) {
                                // This is the same page-based removal as on API 30 and up, reached
                                // only after a successful delete.
                                val videoGalleryFragment =
                                    activity.pagerAdapter?.getItem(0) as PhotoGalleryFragment
                                videoGalleryFragment.removeFileItems(file)
                            } else {
                                val videoGalleryFragment =
                                    activity.pagerAdapter?.getItem(1) as WhatsGalleryVideoFragment
                                videoGalleryFragment.removeDeletedFile(file)
                            }
                        }
                    }
                }
                // This toast is shown once after the loop, unless a delete failed.
                if (allDeleted) Toast.makeText(activity, activity.getString(R.string.deleted), Toast.LENGTH_SHORT).show()
                // The selection is cleared even when some deletes failed. Files that failed are
                // not removed from the list by this method, but they are no longer selected.
                activity.selectedFiles.clear()
                activity.binding.selectionBar.visibility = View.GONE
            }
        }
    }
}
