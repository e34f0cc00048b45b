package helpers

import android.app.Activity
import android.content.Context
import android.graphics.Color

/**
 * Window setup shared by the screens: the status and navigation bars are made transparent; the
 * content stays below the action bar. Screens pass themselves; tab fragments pass their host
 * activity as the context.
 */
object ActivityHelper {
    @JvmStatic
    fun setup(context: Context) {
        val window = (context as Activity).window
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }
}
