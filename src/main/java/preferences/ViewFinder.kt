package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app-wide preferences file (named after the package), opened once and kept here so screens,
 * listeners and the remote config can read and write it without a context.
 */
object ViewFinder {
    @JvmField
    var prefs: SharedPreferences? = null

    /** Opens the package-named preferences file unless it is already open. */
    @JvmStatic
    fun init(context: Context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        }
    }

    @JvmStatic
    fun setBoolean(key: String, value: Boolean) {
        prefs!!.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun setInt(key: String, value: Int) {
        prefs!!.edit().putInt(key, value).apply()
    }

    /** Keeps the WhatsApp Web page's login class, read back by the login check. */
    @JvmStatic
    fun setString(value: String) {
        prefs!!.edit().putString("WhatsApp_Class", value).apply()
    }
}
