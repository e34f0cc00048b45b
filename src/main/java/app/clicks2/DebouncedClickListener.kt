/*
 * Delays each accepted click by debounceTime (0.2 × 1000 = 200 ms) on the handler, then calls
 * onPrimaryClick; clicks arriving while one is pending are dropped and not counted.
 */
package app.clicks2

import android.os.Handler
import android.view.View

class DebouncedClickListener(val listener: ClickCallback) : View.OnClickListener {

    var debounceTime = (0.2 * 1000).toLong()
    val handler = Handler()
    var clickCount = 0
    var isClickThrottled = false

    override fun onClick(view: View) {
        if (!isClickThrottled) {
            isClickThrottled = true
            clickCount++
            handler.postDelayed({
                isClickThrottled = false
                listener.onPrimaryClick(view)
            }, debounceTime)
        }
    }
}
