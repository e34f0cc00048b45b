package app.sendaudio

import android.media.MediaPlayer

/**
 * Prepared listener the audio lists give their MediaPlayer; they prepare synchronously and start
 * the player themselves, so nothing is left to do here.
 */
object PlayerCallbacks {
    @JvmField
    val onPreparedListener = MediaPlayer.OnPreparedListener { }
}
