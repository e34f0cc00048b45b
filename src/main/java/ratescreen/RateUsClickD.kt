package ratescreen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.settings_fragment.rate_us.RateUsActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.BroadcastMessagesActivity
import com.solvavo.whatscan.ui.duplicate_files.DuplicateFilesActivity1

/**
 * Exit screen clicks: 0 the rating button (no stars: cancel closes the exit screen; 1 to 3 stars:
 * contact by e-mail; 4 or 5 stars: the store page), 1 the broadcast card, 2 the duplicates card.
 */
class RateUsClickD(private val activity: RateUsActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> when {
                activity.rating < 1 -> activity.finish()
                activity.rating <= 3 -> {
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                        .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " feedback")
                    try {
                        activity.startActivity(intent)
                        activity.ratingSubmitted = true
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                else -> {
                    val packageName = activity.packageName
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                    } catch (e: ActivityNotFoundException) {
                        activity.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                        )
                    }
                    activity.ratingSubmitted = true
                }
            }
            1 -> activity.startActivity(Intent(activity, BroadcastMessagesActivity::class.java))
            else -> activity.startActivity(Intent(activity, DuplicateFilesActivity1::class.java))
        }
    }
}
