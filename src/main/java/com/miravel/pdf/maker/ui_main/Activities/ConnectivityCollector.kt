package com.miravel.pdf.maker.ui_main.Activities

import android.util.Log
import app.network.observe
import app.purchase.timer.InternetCheckCoroutine

/**
 * Collects the connectivity states emitted by [SplashActivity.connectivityObserver]
 * and hands each one to [InternetCheckCoroutine].
 */
suspend fun SplashActivity.connectivityCollector() {
    // collect suspends this function until the flow completes or the calling coroutine is
    // cancelled.
    connectivityObserver.observe().collect { state ->
        Log.d("Internet_Check", "connectivityCollector: $state")
        // Each emitted state gets a new InternetCheckCoroutine; nextOpen is passed by reference,
        // not called here.
        InternetCheckCoroutine(this@connectivityCollector).updateInternet(State = state, openNext = ::nextOpen)
    }
}
