package logging

import android.util.Log

/** Debug log of a purchase-poll countdown: [message] followed by the seconds left. */
object Logger2 {
    @JvmStatic
    fun log(tag: String, seconds: Long, message: String) {
        Log.d(tag, message + seconds)
    }
}
