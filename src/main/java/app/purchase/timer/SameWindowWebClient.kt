/*
 * Loads each clicked URL in the same WebView and reports it handled, keeping navigation there.
 */
package app.purchase.timer

import android.webkit.WebView
import android.webkit.WebViewClient

class SameWindowWebClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String
    ): Boolean {
        view.loadUrl(url)
        return true
    }
}
