package com.galvitix.android.models

/** A programme; start and end are seconds from local midnight, text its time as shown. */
data class ProgramSchedule(val start: Int, val end: Int, val title: String?, val programId: Int?, val text: String?)
