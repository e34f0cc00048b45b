package com.miravel.pdf.maker.ui_main.talrenix_fragment

import android.os.Handler
import android.os.Looper
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import app.dispatch.CallbackRunnable
import kotlin.jvm.internal.Ref

// Re-posts itself every 500 ms; while nothing has been downloaded yet and the
// fragment is ready, schedules a delayed dispatch on the main thread
class Poller(
    private val downloads: Ref.IntRef,
    private val fragment: TalreNixFragment,
    private val handler: Handler,
) : Runnable {
    override fun run() {
        // Each qualifying tick queues another dispatch 2 s later, so up to four can be pending at
        // once.
        if (!SplashActivity.pauseHandlers && downloads.element == 0 && fragment.ready) {
            val mainLooper = Handler(Looper.getMainLooper())
            mainLooper.postDelayed(CallbackRunnable(fragment, downloads, 3), 2000)
        }
        // Re-posted unconditionally; it stops only when this handler's callbacks are removed.
        handler.postDelayed(this, 500)
    }
}
