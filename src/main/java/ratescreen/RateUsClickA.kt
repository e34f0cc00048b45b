package ratescreen

import android.content.Intent
import android.view.View
import com.miravel.pdf.maker.ui_main.settings_fragment.rate_us.RateUsActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.EmptyMessageActivity

/**
 * Exit screen clicks: 0 the exit button closes the app, 1 the blank-message card opens it.
 */
class RateUsClickA(private val activity: RateUsActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.finishAffinity()
            else -> activity.startActivity(Intent(activity, EmptyMessageActivity::class.java))
        }
    }
}
