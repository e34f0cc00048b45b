// Stand-in for AndExoPlayer (com.github.HamidrezaAmz:AndExoPlayer, com.potyvideo.library, not
// served here): AndExoPlayerView is a FrameLayout holding a platform VideoView that plays a file
// path or URL set with setSource, starts when playWhenReady is true, seeks, stops and releases,
// and reports its states to an AndExoPlayerListener.
package com.potyvideo.library

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.VideoView
import com.potyvideo.library.globalInterfaces.AndExoPlayerListener
import java.io.File

class AndExoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val videoView = VideoView(context)
    private var listener: AndExoPlayerListener? = null
    private var source: String? = null
    private var prepared = false

    /** Play as soon as the source is ready (and now, if it already is); false pauses. */
    var playWhenReady: Boolean = false
        set(value) {
            field = value
            if (prepared) {
                if (value) videoView.start() else videoView.pause()
            }
        }

    /** Playback position in ms, or null while no source is set. */
    val currentPlayerPosition: Long?
        get() = if (source == null) null else videoView.currentPosition.toLong()

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        videoView.setOnPreparedListener(MediaPlayer.OnPreparedListener {
            prepared = true
            listener?.onExoReady()
            if (playWhenReady) videoView.start()
        })
        videoView.setOnCompletionListener(MediaPlayer.OnCompletionListener { listener?.onExoEnded() })
        videoView.setOnErrorListener(MediaPlayer.OnErrorListener { _, _, _ ->
            prepared = false
            listener?.onExoPlayerError()
            true
        })
    }

    fun setAndExoPlayerListener(listener: AndExoPlayerListener?) {
        this.listener = listener
    }

    /** Loads a file path or URL (with request headers for URLs). */
    fun setSource(source: String, extraHeaders: Map<String, String>) {
        this.source = source
        prepared = false
        val uri = if (source.startsWith("/")) Uri.fromFile(File(source)) else Uri.parse(source)
        listener?.onExoBuffering()
        videoView.setVideoURI(uri, extraHeaders)
    }

    fun seekTo(positionMs: Long) {
        videoView.seekTo(positionMs.toInt())
    }

    /** Stops playback and drops the loaded source. */
    fun stopPlayer() {
        videoView.stopPlayback()
        prepared = false
        source = null
        listener?.onExoIdle()
    }

    /** Stops playback, frees the media player and forgets the listener. */
    fun releasePlayer() {
        stopPlayer()
        videoView.suspend()
        listener = null
    }
}
