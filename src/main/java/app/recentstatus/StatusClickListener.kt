/*
 * Click handler for SaveStatusActivity1 whose type selects one of two actions. Type 0 opens
 * InAppActivity3 with the "from_no_ad" extra. Any other value shares the activity's selected files
 * through a multi-file send intent, then clears the selection and resets the current tab.
 */
package app.recentstatus

import ads_config.AdsRemoteConfig
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3
import com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status.SaveStatusActivity1
import java.io.File

class StatusClickListener(private val action: SaveStatusActivity1, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (type == 0) {
            val enabled = AdsRemoteConfig.showNoAdView
            action.startActivity(Intent(action, InAppActivity3::class.java).putExtra("from_no_ad", true))
        } else {
            val intent = Intent()
            intent.action = "android.intent.action.SEND_MULTIPLE"
            intent.putExtra("android.intent.extra.SUBJECT", action.getString(R.string.some_files))
            // Tab 0 is shared as JPEG images and any other tab as videos.
            intent.type = if (action.currentTab == 0) "image/jpeg" else "video/*"
            val mStringArrayListExtra = ArrayList<Uri>()
            for (statusFile in action.selectedFiles) {
                val file = File(statusFile.path)
                Uri.fromFile(file)
                // getUriForFile throws IllegalArgumentException if the file is outside the paths
                // configured for that provider authority.
                mStringArrayListExtra.add(FileProvider.getUriForFile(action, "com.miravel.pdf.provider", file))
            }
            // The URIs are already collected, so clearing here does not empty the intent.
            action.selectedFiles.clear()
            (action.binding.selectionBar as LinearLayout).visibility = View.GONE


            // The casts assume tab 0 holds SaveStatusPhotoFragment1 and tab 1 holds
            // SaveStatusVideoFragment; a null tabAdapter makes them throw.
            if (action.currentTab == 0) {
                (action.tabAdapter?.getItem(0) as SaveStatusPhotoFragment1).exitSelectionMode()
            } else {
                (action.tabAdapter?.getItem(1) as SaveStatusVideoFragment).refreshAdapter()
            }
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", mStringArrayListExtra)
            action.startActivity(intent)
        }
    }
}
