/*
 * Posts a WebViewBottomPaddingRunnable onto the WebView, built from the stored value, the invoked
 * Int and type 1.
 */
package app.ui.anim

import android.webkit.WebView
import app.ui.effects.WebViewBottomPaddingRunnable

class WebViewDelayedPost(val webView: WebView,val value: Int) : Function1<Int, Unit> {
    override fun invoke(value1: Int) {
        webView.post(WebViewBottomPaddingRunnable(webView, value, value1, 1))
    }
}
