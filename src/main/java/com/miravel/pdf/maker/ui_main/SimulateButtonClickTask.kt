/*
 * Runs the page script simulateButtonClick() in the WebView and logs its result through
 * LogValueCallback. It then schedules HideLinkTextTask for two seconds later.
 */
package com.miravel.pdf.maker.ui_main

import android.os.Handler
import android.webkit.ValueCallback
import android.webkit.WebView
import app.ui.effects.LogValueCallback

class SimulateButtonClickTask(
    private val webView: WebView?,
    private val activity: WhatScanWithPinActivity
) : Runnable {
    override fun run() {
        webView?.evaluateJavascript("simulateButtonClick();", LogValueCallback.INSTANCE as ValueCallback<String>)

        // Handler() with no looper binds to the calling thread's looper, so run() must execute on
        // a looper thread such as the main thread.
        Handler().postDelayed(
            HideLinkTextTask(webView, activity),
            2000
        )
    }
}
