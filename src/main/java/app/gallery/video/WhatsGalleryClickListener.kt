package app.gallery.video

import android.content.Intent
import android.net.Uri
import android.view.View
import ads_config.AdsRemoteConfig
import androidx.core.content.FileProvider
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_gallery.WhatsGalleryActivity1
import java.io.File

class WhatsGalleryClickListener(
    val activity: WhatsGalleryActivity1,
    private val pos: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Position 0 opens InAppActivity3; every other position shares the selected files.
        when (pos) {
            0 -> {
                AdsRemoteConfig.showSwitchWebModes
                activity.startActivity(
                    Intent(activity, InAppActivity3::class.java).putExtra(
                        "from_no_ad",
                        true
                    )
                )
            }

            else -> {
                var intent = Intent()
                intent.action = Intent.ACTION_SEND_MULTIPLE
                intent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.")
                intent.type = "image/*"

                val uris = ArrayList<Uri>()
                val persistedPermission = activity.contentResolver.persistedUriPermissions
                // Needs at least one persisted URI permission; index 0 throws when there are none.
                val pickedDir = persistedPermission[0].uri
                y0.a_2.e(activity, pickedDir)
                // FileProvider throws if a path lies outside the roots configured for this
                // authority.
                activity.selectedFiles.forEach {
                    uris.add(
                        FileProvider.getUriForFile(
                            activity,
                            "com.permission.issue.provider",
                            File(it.path)
                        )
                    )
                }
                // Tab 0 is the photo fragment; any other tab clears the video fragment's
                // selection.
                if (activity.currentTab == 0) {
                    (activity.pagerAdapter?.getItem(0) as WhatsGalleryPhotoFragment1).exitSelectionMode()
                } else {
                    (activity.pagerAdapter?.getItem(1) as WhatsGalleryVideoFragment1).clearSelection()
                }
                // The URIs were already built above, so clearing the selection here does not empty
                // the share list.
                activity.selectedFiles.clear()
                activity.binding.selectionBar.visibility = View.GONE
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                activity.startActivity(intent)
            }
        }
    }

}
