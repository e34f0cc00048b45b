/*
 * Accepted media extensions, each only in all-lower or all-upper case, so "Mp3" never matches.
 */
package app.clicks2

class MediaExtensions {

    companion object {
        @JvmField
        val supportedMediaExtensions: List<String> = listOf(
            "mp3", "MP3",
            "ogg", "OGG",
            "mp4", "MP4",
            "m3u8", "M3U8",
            "mdp", "MDP",
            "mkv", "MKV",
        )
    }
}
