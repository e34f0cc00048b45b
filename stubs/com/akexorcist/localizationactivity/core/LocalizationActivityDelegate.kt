// Stand-in for com.akexorcist:localization (LocalizationActivity library, not served here):
// LocalizationActivityDelegate keeps the chosen app language in SharedPreferences, applies it
// (Configuration locale + Locale.setDefault) to contexts and resources, and recreates its
// activity when the language changes.
package com.akexorcist.localizationactivity.core

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.akexorcist.localizationactivity.ui.LocalizationApplication
import java.util.Locale

open class LocalizationActivityDelegate(private val activity: Activity) {

    private val listeners = ArrayList<OnLocaleChangedListener>()

    /** The language this activity was created with (set in onCreate). */
    private var currentLanguage: Locale? = null

    fun addOnLocaleChangedListener(listener: OnLocaleChangedListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    /** Call before the activity's super.onCreate: applies the stored language. */
    fun onCreate() {
        val locale = getLanguage(activity)
        currentLanguage = locale
        applyLocale(activity, locale)
    }

    /** Recreates the activity if the language was changed elsewhere while it was paused. */
    fun onResume(context: Context) {
        val created = currentLanguage ?: return
        val locale = getLanguage(context)
        if (locale != created) {
            currentLanguage = locale
            notifyLanguageChanged()
        }
    }

    /** Wraps a base context so that its resources use the stored language. */
    fun attachBaseContext(context: Context): Context =
        context.createConfigurationContext(updateConfigurationLocale(context))

    /** The context's configuration with the stored language as its locale. */
    fun updateConfigurationLocale(context: Context): Configuration {
        val locale = getLanguage(context)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return config
    }

    /** The application context with the stored language applied to its resources. */
    fun getApplicationContext(applicationContext: Context): Context {
        applyLocale(applicationContext, getLanguage(applicationContext))
        return applicationContext
    }

    /** The given resources, brought to the stored language if they are not in it. */
    fun getResources(resources: Resources): Resources {
        updateResources(resources, getLanguage(activity))
        return resources
    }

    /** The stored language, else the application's default language. */
    fun getLanguage(context: Context): Locale = storedLanguage(context) ?: defaultLanguage(context)

    fun setLanguage(context: Context, language: String) {
        setLanguage(context, Locale(language))
    }

    /** Stores the language, applies it app-wide and recreates the activity when it changed. */
    fun setLanguage(context: Context, locale: Locale) {
        if (locale == getLanguage(context) && locale == currentLanguage) return
        storeLanguage(context, locale)
        applyLocale(context, locale)
        applyLocale(context.applicationContext, locale)
        currentLanguage = locale
        notifyLanguageChanged()
    }

    private fun notifyLanguageChanged() {
        for (listener in ArrayList(listeners)) listener.onBeforeLocaleChanged()
        activity.recreate()
        for (listener in ArrayList(listeners)) listener.onAfterLocaleChanged()
    }

    companion object {
        private const val PREFS = "localization_language"
        private const val KEY_LANGUAGE = "language"

        internal fun storedLanguage(context: Context): Locale? {
            val value = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, null) ?: return null
            val parts = value.split('_')
            return if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(parts[0])
        }

        internal fun storeLanguage(context: Context, locale: Locale) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGE, locale.toString()).apply()
        }

        private fun defaultLanguage(context: Context): Locale {
            val app = context.applicationContext
            return if (app is LocalizationApplication) app.getDefaultLanguage(context) else Locale.getDefault()
        }

        /** Locale.setDefault plus the locale written into the context's resources. */
        internal fun applyLocale(context: Context, locale: Locale) {
            Locale.setDefault(locale)
            updateResources(context.resources, locale)
        }

        @Suppress("DEPRECATION")
        private fun updateResources(resources: Resources, locale: Locale) {
            val current = resources.configuration
            if (current.locales.size() > 0 && current.locales[0] == locale) return
            val config = Configuration(current)
            config.setLocale(locale)
            config.setLayoutDirection(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }
}
