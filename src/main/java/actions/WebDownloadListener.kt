package actions

import android.webkit.DownloadListener
import android.webkit.WebView
import app.ui.anim.DownloadJsInterface
import com.miravel.pdf.maker.ui_main.more_fragment.android_messages.MessageWebActivity
import com.miravel.pdf.maker.ui_main.more_fragment.telegram_web.TelegramWebActivity
import com.miravel.pdf.maker.ui_main.more_fragment.telegram_web.TelegramWebFragment
import com.miravel.pdf.maker.ui_main.more_fragment.we_chat.WeChatWebActivity
import com.miravel.pdf.maker.ui_main.more_fragment.we_chat.WeChatWebFragment

/**
 * Download listener of the Messages, Telegram and WeChat web screens (and their fragments):
 * a download link is handed to the page's "Downloader" bridge (DownloadJsInterface), which saves
 * blob: and data: links in Downloads. The screen is told apart by the target's type; kind is the
 * number each screen passes.
 */
class WebDownloadListener(private val target: Any, private val kind: Int) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        val webView: WebView? = when (target) {
            is MessageWebActivity -> target.webView
            is TelegramWebActivity -> target.webView
            is TelegramWebFragment -> target.webView
            is WeChatWebActivity -> target.webView
            is WeChatWebFragment -> target.webView
            else -> null
        }
        webView?.loadUrl(DownloadJsInterface.toLoadableUrl(url))
    }
}
