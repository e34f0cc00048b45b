// Stand-in for com.akexorcist:localization (LocalizationActivity library, not served here):
// an AppCompatActivity that starts in the stored app language and, on setLanguage, stores the
// new one and recreates itself in it.
package com.akexorcist.localizationactivity.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate
import com.akexorcist.localizationactivity.core.OnLocaleChangedListener

abstract class LocalizationActivity : AppCompatActivity(), OnLocaleChangedListener {

    private val localeDelegate = LocalizationActivityDelegate(this)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localeDelegate.attachBaseContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        localeDelegate.addOnLocaleChangedListener(this)
        localeDelegate.onCreate()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        localeDelegate.onResume(this)
    }

    /** Switches the app to [language] (e.g. "en", "hi") and recreates this screen. */
    fun setLanguage(language: String) {
        localeDelegate.setLanguage(this, language)
    }

    override fun onBeforeLocaleChanged() {}

    override fun onAfterLocaleChanged() {}
}
