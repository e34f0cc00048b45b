/*
 * One-argument function that posts a WebViewPaddingRunnable to the WebView with the stored
 * position, the argument and 0.
 */
package app.ui.effects

import android.webkit.WebView

import kotlin.jvm.internal.Lambda

class WebViewPostLambda (private val webView: WebView, private val position: Int):
    Lambda<Unit>(1),
    Function1<Any?, Unit> {
    /**
     * p1 must be a Number or this throws ClassCastException; toInt truncates fractions, so 2.7
     * becomes 2.
     */
    override fun invoke(`p1`: kotlin.Any?): kotlin.Unit {
        webView.post(


            WebViewPaddingRunnable(webView, position, (`p1` as Number).toInt(), 0)
        )

    }
}
