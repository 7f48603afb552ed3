package com.galvitix.android.models

/** The schedule of the fast channel. */
data class LiveScheduleResponse(val data: List<ProgramSchedule>?)
