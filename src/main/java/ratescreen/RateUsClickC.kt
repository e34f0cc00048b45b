package ratescreen

import android.content.Intent
import android.view.View
import com.miravel.pdf.maker.ui_main.settings_fragment.rate_us.RateUsActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.direct_chat.DirectChatActivity
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity

/**
 * Exit screen clicks: 0 the WhatScan card opens the WhatScan coins screen, 1 the direct chat card.
 */
class RateUsClickC(private val activity: RateUsActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, WhatScanBlockActivity::class.java))
            else -> activity.startActivity(Intent(activity, DirectChatActivity::class.java))
        }
    }
}
