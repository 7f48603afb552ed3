/*
 * A mutable holder for one guide programme; apart from the constructor's times and link, every
 * field starts as null or zero until the guide fills it.
 */
package com.galvitix.android.ui.multiple_live_channel.model

/** One cell of the guide: times in milliseconds from local midnight, and the stream of its channel. */
class ProgramModel(var startTime: Long, var endTime: Long, var live_link: String) {
    var title: String? = null
    var index = 0
    var timeSchedule: String? = null
    var channelId = 0
    var programID: Int? = null
    var rowPosition = 0
}
