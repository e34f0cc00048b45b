// Stand-in for com.akexorcist:localization (LocalizationActivity library, not served here):
// the callback a LocalizationActivityDelegate sends around a language change.
package com.akexorcist.localizationactivity.core

interface OnLocaleChangedListener {
    /** Called before the activity is recreated for a new language. */
    fun onBeforeLocaleChanged()

    /** Called after the activity was asked to recreate itself in the new language. */
    fun onAfterLocaleChanged()
}
