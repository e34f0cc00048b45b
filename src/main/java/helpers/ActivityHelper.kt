package helpers

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

/**
 * Window setup shared by the screens: the status and navigation bars are made transparent and the
 * layout is drawn behind them. Screens pass themselves; tab fragments pass their host activity as
 * the context.
 */
object ActivityHelper {
    @JvmStatic
    fun setup(context: Context) {
        val window = (context as Activity).window
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }
}
