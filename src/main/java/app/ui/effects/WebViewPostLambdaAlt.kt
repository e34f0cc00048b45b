/*
 * One-argument function that posts a WebViewBottomPaddingRunnable to the WebView, passing the
 * stored position, the argument as Int, and 0.
 */
package app.ui.effects

import android.webkit.WebView

import kotlin.jvm.internal.Lambda

class WebViewPostLambdaAlt(
    private val webView: WebView,
    private val position: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * A non-Number p1 throws ClassCastException before anything is posted; fractions are truncated
     * by toInt.
     */
    override fun invoke(`p1`: kotlin.Any?): kotlin.Unit {

        webView.post(
            WebViewBottomPaddingRunnable(
                webView,
                position,
                (`p1` as Number).toInt(),
                0
            )
        )

    }
}
