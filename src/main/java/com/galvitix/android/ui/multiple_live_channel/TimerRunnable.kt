/*
 * Each run adds one to the fragment's shared livePlayerTime counter and, on every multiple of
 * sixty, reports the event for this video.
 */
package com.galvitix.android.ui.multiple_live_channel

import com.galvitix.android.models.ASTVHome

/** One second of live playback; each full minute watched is reported as event. */
class TimerRunnable(
    private val fragment: MultipleLiveFragment, private val videoId: Int, private val event: String,
    private val programModel: ASTVHome
) : Runnable {
    override fun run() {
        fragment.livePlayerTime++
        if (fragment.livePlayerTime % 60 == 0) {
            fragment.liveEventAnalyticsApiCall(videoId, event, programModel)
        }
    }
}
