// Stand-in for AndExoPlayer (com.github.HamidrezaAmz:AndExoPlayer, com.potyvideo.library, not
// served here): the player-state callbacks of AndExoPlayerView, each optional.
package com.potyvideo.library.globalInterfaces

interface AndExoPlayerListener {
    /** The source could not be played. */
    fun onExoPlayerError() {}

    /** A source is loading. */
    fun onExoBuffering() {}

    /** Playback reached the end. */
    fun onExoEnded() {}

    /** The player was stopped or released and holds no source. */
    fun onExoIdle() {}

    /** The source is loaded and can play. */
    fun onExoReady() {}
}
