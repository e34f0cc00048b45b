package androidx.fragment.app

import android.os.Environment

/**
 * The app's own helper that the build filed under this name: the external storage root followed
 * by [path], for the WhatsApp media folders.
 */
object o_2 {
    @JvmStatic
    fun c(sb: StringBuilder, path: String): String {
        sb.append(Environment.getExternalStorageDirectory().absolutePath)
        sb.append(path)
        return sb.toString()
    }
}
