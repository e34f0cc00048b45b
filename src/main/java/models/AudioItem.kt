package models

import java.io.File

/**
 * One audio or voice-note file in a list. [checked] is the row's selection mark; [isPlaying] marks
 * the row whose file the player is playing.
 */
class AudioItem(@JvmField val file: File, @JvmField var checked: Boolean) {
    var isPlaying: Boolean = false
}
