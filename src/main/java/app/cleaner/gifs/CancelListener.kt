package app.cleaner.gifs

import android.os.CancellationSignal
import android.widget.Toast

/**
 * Shows a short "Canceled" toast when the sent-GIF scan's cancellation signal fires.
 */
class CancelListener(private val fragment: SendGifsFragment) : CancellationSignal.OnCancelListener {
    override fun onCancel() {
        Toast.makeText(fragment.context, "Canceled", Toast.LENGTH_SHORT).show()
    }
}
