/*
 * Creates one MediaSession over a new ExoPlayer when the service starts and hands it to every
 * controller that connects.
 */
package com.galvitix.android.common

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

/** Keeps live playback going in the background: the session that the live screen's MediaController joins. */
class PlaybackService : MediaSessionService() {
    private var mediaSession: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSession.Builder(this, ExoPlayer.Builder(this).build()).build()
    }

    /**
     * Returns null after onDestroy has cleared the session.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo) = mediaSession

    override fun onDestroy() {
        // The player is released before the session, and the reference is dropped before the
        // superclass teardown.
        mediaSession?.run {
            player.release()
            release()
        }
        mediaSession = null
        super.onDestroy()
    }
}
