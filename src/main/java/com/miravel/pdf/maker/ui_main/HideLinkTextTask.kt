/*
 * Runnable that runs the page's hideLinkWithQRText() script in the WebView and hands the result to
 * a ScriptResultCallback built from the activity and 1. It does nothing when webView is null.
 */
package com.miravel.pdf.maker.ui_main

import android.webkit.ValueCallback
import android.webkit.WebView
import app.ui.effects.ScriptResultCallback

class HideLinkTextTask(
    private val webView: WebView?,
    private val activity: WhatScanWithPinActivity
) : Runnable {
    override fun run() {
        webView?.evaluateJavascript("hideLinkWithQRText();", ScriptResultCallback(activity, 1) as ValueCallback<String>)
    }
}
