package androidx.recyclerview.widget

import com.akexorcist.localizationactivity.ui.LocalizationActivity

/**
 * The app's own helper that the build filed under this name: switches the app to the language
 * [code] through the localization activity, which keeps the choice.
 */
object b_2 {
    @JvmStatic
    fun c(code: String, activity: LocalizationActivity) {
        activity.setLanguage(code)
    }
}
