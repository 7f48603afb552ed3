package com.galvitix.android.subtitle

/** A subtitle language of the playing media: its display name and its track language code. */
data class Language(val name: String, val code: String)
