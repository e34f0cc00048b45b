/*
 * Posts a WebViewPaddingRunnable onto the WebView, built from the stored value, the invoked Int
 * and type 1.
 */
package app.ui.anim

import android.webkit.WebView
import app.ui.effects.WebViewPaddingRunnable

class WebViewIntPoster(val webView: WebView, val value: Int) : Function1<Int, Unit> {
    override fun invoke(float: Int) {
        webView.post(WebViewPaddingRunnable(webView, value, float, 1))
    }
}
