// Stand-in for com.akexorcist:localization (LocalizationActivity library, not served here):
// an Application that applies the stored app language (or its getDefaultLanguage when none was
// chosen) when it starts and after configuration changes.
package com.akexorcist.localizationactivity.ui

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate
import java.util.Locale

abstract class LocalizationApplication : Application() {

    /** The language used until the user picks one. */
    abstract fun getDefaultLanguage(context: Context): Locale

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        applyStoredLanguage(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyStoredLanguage(this)
    }

    private fun applyStoredLanguage(context: Context) {
        val locale = LocalizationActivityDelegate.storedLanguage(context) ?: getDefaultLanguage(context)
        LocalizationActivityDelegate.applyLocale(context, locale)
    }
}
