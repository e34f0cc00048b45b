package actions

import android.view.View
import android.webkit.WebSettings
import androidx.appcompat.widget.PopupMenu
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.purchase.timer.CallbackDispatcher
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.more_fragment.android_messages.MessageWebActivity

/**
 * MessageWebActivity's toolbar: kind 0 opens the web menu (whatscanmenu, items handled by
 * timer.CallbackDispatcher 2), any other kind toggles the web view's forced dark mode.
 */
class ActivityTapListener(private val activity: MessageWebActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val popup = PopupMenu(activity, view)
                popup.menuInflater.inflate(R.menu.whatscanmenu, popup.menu)
                popup.setOnMenuItemClickListener(CallbackDispatcher(activity, 2))
                popup.show()
            }
            else -> {
                val webView = activity.webView ?: return
                // Turning dark mode on needs the FORCE_DARK feature; turning it off does not.
                if (!activity.isDarkMode) {
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                        WebSettingsCompat.setForceDark(webView.settings, WebSettings.FORCE_DARK_ON)
                        activity.isDarkMode = true
                    }
                } else {
                    activity.isDarkMode = false
                    WebSettingsCompat.setForceDark(webView.settings, WebSettings.FORCE_DARK_OFF)
                }
            }
        }
    }
}
