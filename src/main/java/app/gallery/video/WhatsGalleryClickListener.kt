/*
 * Handles a tap on one gallery action, chosen by the position passed in. Position 0 opens
 * InAppActivity3 with from_no_ad set to true. Any other position shares every selected file in one
 * multi-item send intent, typed as images on tab 0 and as videos otherwise. It then clears the
 * selection in the current tab's fragment and hides the selection bar.
 */
package app.gallery.video

import android.content.Intent
import android.net.Uri
import android.view.View
import ads_config.AdsRemoteConfig
import androidx.core.content.FileProvider
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_gallery.WhatsGalleryActivity1
import java.io.File
import androidx.documentfile.provider.DocumentFile

class WhatsGalleryClickListener(
    val activity: WhatsGalleryActivity1,
    private val pos: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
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
                intent.type = if (activity.currentTab == 0) "image/*" else "video/*"

                val uris = ArrayList<Uri>()
                val persistedPermission = activity.contentResolver.persistedUriPermissions
                // The first persisted tree grant, when there is one (none is needed below API 30).
                val pickedDir = persistedPermission.firstOrNull()?.uri
                if (pickedDir != null) DocumentFile.fromTreeUri(activity, pickedDir)
                // Each selected path becomes a content URI under the provider authority.
                // getUriForFile throws if the file lies outside the provider's configured paths.
                activity.selectedFiles.forEach {
                    uris.add(
                        FileProvider.getUriForFile(
                            activity,
                            "com.miravel.pdf.provider",
                            File(it.path)
                        )
                    )
                }
                // Selection is cleared only after the URIs are built, because those URIs are read
                // from selectedFiles.
                if (activity.currentTab == 0) {
                    (activity.pagerAdapter?.getItem(0) as PhotoGalleryFragment).exitSelectionMode()
                } else {
                    (activity.pagerAdapter?.getItem(1) as WhatsGalleryVideoFragment).clearSelection()
                }
                activity.selectedFiles.clear()
                activity.binding.selectionBar.visibility = View.GONE
                // The collected URIs go in EXTRA_STREAM, which matches ACTION_SEND_MULTIPLE.
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                activity.startActivity(intent)
            }
        }
    }

}
