/*
 * Starts playback of one channel and then builds the rows of the programme guide from the
 * multi-channel schedule response. The channel to load is the id in channelId when it is nonzero,
 * and otherwise the first channel in the schedule. A first pass over every program records the
 * latest end time and the earliest start time among programs that have not ended yet. A second
 * pass turns each channel's programs into millisecond ProgramModel cells, gives an empty channel a
 * placeholder cell, passes the row through fillGaps and appends it to verticalList. The one-minute
 * repeated call starts only after all rows are built.
 */
package com.galvitix.android.ui.multiple_live_channel

import com.gizmeon.androidtvprogramguide.genericepg_lib.adapter.GenericEpgAdapter
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.models.MultipleLiveChannelResponseModel
import com.galvitix.android.ui.multiple_live_channel.model.ProgramModel

fun MultipleLiveFragment.applyMultipleLiveChannelDetails(
    multipleLiveChannelResponseModel: MultipleLiveChannelResponseModel?
) {
    val data = multipleLiveChannelResponseModel?.selectedVideoModelList

    // For a non-guest user on the first launch, this branch also sets
    // hasLivePlayOnLaunchCalledOnce. A guest value of null or true goes to the else branch.
    if (!hasLivePlayOnLaunchCalledOnce && SharedPreferenceUtility.guest == false) {
        if (channelId != 0) {
            loadChannelDetails(
                channelId,
                true
            )
        } else {
            data?.schedule?.firstOrNull()?.let {
                loadChannelDetails(
                    it.id,
                    true
                )
            }
        }
        hasLivePlayOnLaunchCalledOnce = true
    } else {
        if (channelId != 0) {
            loadChannelDetails(
                channelId,
                true
            )
        } else {
            data?.schedule?.firstOrNull()?.let {
                loadChannelDetails(
                    it.id,
                    true
                )
            }
        }
    }
    // The channel handed over by search is for the first load only; later taps load their own channel.
    channelId = 0
    // Track the latest end time and the earliest start of a program that has not ended yet
    data?.schedule?.forEach {
        // Each channel's inner schedule must be non-null here, because a null list throws
        // NullPointerException.
        it?.schedule!!.forEach { program ->
            if (program.end > mLastCellInARow) {
                mLastCellInARow = program.end
            }
            // Program times are seconds after midnightEpochTime, so they are multiplied by 1000 to
            // get milliseconds. For example, an end of 3600 gives midnight plus 3,600,000 ms,
            // which is 01:00. A value of -1 means no start time has been recorded yet.
            if (midnightEpochTime + program.end * 1000 > System.currentTimeMillis() &&
                (mFirstCellsStartTime == -1 || program.start < mFirstCellsStartTime)
            ) {
                mFirstCellsStartTime = program.start
            }
        }
    }

    timelineList = ArrayList()
    data?.schedule?.forEachIndexed { index, item ->
        headerChannelsList?.add(item)
        horizontalList = ArrayList()
        // A channel with no programs gets one blank cell that spans from 0 to mMillisecsInADay, so
        // its row still has a cell.
        if (item?.schedule?.size == 0) {
            val mockModel = ProgramModel(
                0,
                mMillisecsInADay.toLong(),
                ""
            )
            mockModel.title = ""
            mockModel.live_link = ""
            mockModel.index = index
            mockModel.timeSchedule = ""
            horizontalList?.add(mockModel)
        }
        item?.schedule?.forEachIndexed { i, model ->
            lastItemOfPreviousItem = model.end
            // Converts seconds to milliseconds. For example, a start of 1800 becomes 1,800,000.
            val scheduleModel = ProgramModel(
                (model.start * 1000).toLong(),
                (model.end * 1000).toLong(),
                item.liveLink
            )
            scheduleModel.title = model.title
            scheduleModel.channelId = item.id
            scheduleModel.programID = model.programId
            scheduleModel.rowPosition = index
            scheduleModel.live_link = item.liveLink
            scheduleModel.index = i
            scheduleModel.timeSchedule = model.text

            // Drops cells that have already ended. The comparison uses the adapter's
            // midnightEpochTime.
            if (System.currentTimeMillis() < GenericEpgAdapter.midnightEpochTime + scheduleModel.endTime) {
                if (horizontalList != null) {
                    horizontalList?.add(scheduleModel)
                }
            }
        }
        // The end bound comes from the last program of the last channel in the whole list, not of
        // the current item. It stays 0 if that channel has no programs.
        val channel =
            data.schedule.get(data.schedule.size - 1)
        var lastschedule = channel?.schedule?.size!! - 1
        lastschedule = if (lastschedule == -1) {
            0
        } else {
            lastschedule
        }
        var last: Int? = 0

        if (data.schedule.get(data.schedule.size - 1)?.schedule!!.isNotEmpty()) {
            last = data.schedule.get(data.schedule.size - 1)
                ?.schedule?.get(lastschedule)?.end
        }

        // fillGaps must return a non-null row, because the !! throws on null.
        verticalList?.add(
            fillGaps(
                horizontalList,
                midnightEpochTime,
                last!!.toLong(),
                data.schedule.get(data.schedule.size - 1).liveLink
            )!!
        )
    }
    startOneMinuteRepeatedCall()
}
