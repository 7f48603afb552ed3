package com.galvitix.android.ui.multiple_live_channel.model

/** A half-hour mark of the guide's timeline, in epoch milliseconds. */
class TimelineModel(val time: Long?)
