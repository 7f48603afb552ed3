package com.galvitix.android.models

/** One live channel: its stream, casting flag, the subscriptions that unlock it and what it plays now. */
data class ASTVHome(
    val channelId: Int?,
    val channelName: String?,
    val liveLink: String?,
    val logo_thumb: String?,
    val should_chromecast: Boolean,
    val subscriptions: List<LiveSubscriptions>?,
    val now_playing: LiveNowPlaying?
)

/** The programme a channel airs now. */
data class LiveNowPlaying(val id: Int?, val show_id: Int?, val video_title: String?)
