/*
 * Registers a CancelListener for the fragment on the given cancellation signal.
 */
package app.cleaner.gifs

import android.os.CancellationSignal

fun CancelSignalCoroutine(
    signal: CancellationSignal,
    fragment: SendGifsFragment
) {
    signal.setOnCancelListener(CancelListener(fragment))
}
