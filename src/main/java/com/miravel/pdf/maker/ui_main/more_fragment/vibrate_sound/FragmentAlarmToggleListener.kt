/*
 * Saves the alarm switch's state for the fragment screen: every check change writes isChecked
 * under IS_ALARM_ENABLED, the same key the activity's listener uses.
 */
package com.miravel.pdf.maker.ui_main.more_fragment.vibrate_sound

import android.widget.CompoundButton
import preferences.ViewFinder

class FragmentAlarmToggleListener : CompoundButton.OnCheckedChangeListener {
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
