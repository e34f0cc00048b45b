package logging

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends an analytics event named [event] with one string parameter, [key] = [value]. The
 * generator screens log each code they are asked to make this way.
 */
object EventLogger {
    @JvmStatic
    fun logEvent(key: String, value: String, event: String) {
        val params = Bundle()
        params.putString(key, value)
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).logEvent(event, params)
    }
}
