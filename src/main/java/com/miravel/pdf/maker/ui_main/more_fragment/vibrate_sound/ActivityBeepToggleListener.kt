/*
 * Saves the beep switch's state: every check change writes isChecked to the shared preferences
 * under IS_BEEP_ENABLED and commits it synchronously.
 */
package com.miravel.pdf.maker.ui_main.more_fragment.vibrate_sound

import android.widget.CompoundButton
import preferences.ViewFinder

class ActivityBeepToggleListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // ViewFinder.prefs must be set before the first toggle, or the !! throws.
            ViewFinder.prefs!!.edit().run {
                putBoolean("IS_BEEP_ENABLED", true)
                commit()
            }
        } else {
            ViewFinder.prefs!!.edit().run {
                putBoolean("IS_BEEP_ENABLED", false)
                commit()
            }
        }
    }
}
