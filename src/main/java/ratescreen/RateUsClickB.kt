package ratescreen

import android.content.Intent
import android.view.View
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3
import com.miravel.pdf.maker.ui_main.more_fragment.SpeechToTextActivity
import com.miravel.pdf.maker.ui_main.settings_fragment.rate_us.RateUsActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.StatusSaverActivity1

/**
 * Exit screen clicks: 0 the no-ads slot opens the paywall, 1 the status saver card, 2 the speech to
 * text card.
 */
class RateUsClickB(private val activity: RateUsActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, InAppActivity3::class.java).putExtra("from_no_ad", true))
            1 -> activity.startActivity(Intent(activity, StatusSaverActivity1::class.java))
            else -> activity.startActivity(Intent(activity, SpeechToTextActivity::class.java))
        }
    }
}
