/*
 * Loads the programme guide and builds the half-hour timeline that the guide adapters place their
 * cells against.
 */
package com.galvitix.android.ui.multiple_live_channel

import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.ui.multiple_live_channel.model.TimelineModel
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Recomputed by getMidnightEpochTime on every read.
 */
val MultipleLiveFragment.midnightEpochTime: Long
    get() = getMidnightEpochTime()

/**
 * Fetches the programme guide, applies it on the main thread, then fills the timeline with the
 * half hours from the earliest programme still on to the end of the last one.
 */
suspend fun loadMultipleLiveChannelDetailsBody(service: ApiClient.UsersService, fragment: MultipleLiveFragment) {
    val response = service.getMultipleLiveChannelDetails(
        GlobalAccessUtils.accessToken, SharedPreferenceUtility.userId, SharedPreferenceUtility.countryCode,
        SharedPreferenceUtility.publisher_id, "android-phone", SharedPreferenceUtility.advertisingId,
        SharedPreferenceUtility.ipAddress, SharedPreferenceUtility.channelId, "1.0.1", SharedPreferenceUtility.userAgent
    )
    withContext(Dispatchers.Main) {
        fragment.mMillisecsInADay = TimeUnit.DAYS.toMillis(1)
        // Applied first, since the loop below reads mFirstCellsStartTime and mLastCellInARow after
        // it.
        fragment.applyMultipleLiveChannelDetails(response?.body())
        // A start of -1 leaves the timeline empty and the adapters unnotified.
        if (fragment.mFirstCellsStartTime != -1) {
            // Marks are in seconds, rounded down to a half hour. For example, 4000 gives 3600, and
            // with a last cell at 7300 the marks are 3600, 5400 and 7200.
            var mark = Math.floorDiv(fragment.mFirstCellsStartTime, 1800) * 1800
            while (mark < fragment.mLastCellInARow) {
                // Each mark is stored as epoch milliseconds: midnight plus the mark times 1000. A
                // null list takes nothing.
                fragment.timelineList?.add(TimelineModel(fragment.midnightEpochTime + mark * 1000L))
                mark += 1800
            }
            fragment.binding.epg.timelineAdapter?.notifyDataSetChanged()
            fragment.binding.epg.epgAdapter?.notifyDataSetChanged()
        }
    }
}

/**
 * Only forwards to the fragment's loadChannelDetails.
 */
suspend fun loadChannelDetailsBody(
    service: ApiClient.UsersService, id: Int, fragment: MultipleLiveFragment, isThisCaseForLivePlayOnLaunch: Boolean
) = fragment.loadChannelDetails(service, id, isThisCaseForLivePlayOnLaunch)
