/*
 * Counts down one hour in 1-second ticks, saving each remaining time in holder.remainingMillis and
 * showing it on the label as minutes:seconds.
 */
package app.promo

import android.os.CountDownTimer
import android.widget.TextView
import java.util.concurrent.TimeUnit
import sharing.ShareTextHost

class PriceCountdownLabel(
    private val holder: ShareTextHost,
    private val label: TextView,
) : CountDownTimer(TimeUnit.HOURS.toMillis(1), 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        holder.remainingMillis = millisUntilFinished
        val totalSeconds = millisUntilFinished / 1000
        val minutes = (totalSeconds / 60)
        val seconds = (millisUntilFinished / 1000) % 60
        // Example: 125500 ms gives 125 s, so minutes 2 and seconds 5, shown as 02:05.
        val timeLeftFormatted = String.format("%02d:%02d", minutes, seconds)
        label.text = timeLeftFormatted
    }

    override fun onFinish() {
        label.text = "00:00"
    }
}
