/*
 * Saves the alarm switch's state: every check change writes isChecked to the shared preferences
 * under IS_ALARM_ENABLED and commits it synchronously.
 */
package com.miravel.pdf.maker.ui_main.more_fragment.vibrate_sound

import android.widget.CompoundButton
import preferences.ViewFinder

class ActivityAlarmToggleListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // ViewFinder.prefs must be set before the first toggle, or the !! throws.
            ViewFinder.prefs!!.edit().run {
                putBoolean("IS_ALARM_ENABLED", true)
                commit()
            }
        } else {
            ViewFinder.prefs!!.edit().run {
                putBoolean("IS_ALARM_ENABLED", false)
                commit()
            }
        }
    }
}
