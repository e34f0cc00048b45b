package com.applovin.impl.adview

import android.os.CountDownTimer
import android.util.Log

/**
 * The app's own helper that the build filed under this name: stops a purchase poll timer and
 * logs why. Called by the promo and paywall timers when a purchase is seen or the wait is closed.
 */
object f0_2 {
    @JvmStatic
    fun d(timer: CountDownTimer?, message: String, tag: String) {
        timer?.cancel()
        Log.d(tag, message)
    }
}
