package com.galvitix.android.models

/** One channel of the programme guide with its programmes of the day. */
data class ChannelSchedule(val id: Int, val name: String?, val liveLink: String, val schedule: List<ProgramSchedule>?)
