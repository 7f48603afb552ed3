package com.galvitix.android.subtitle

import androidx.media3.common.C
import androidx.media3.common.Tracks
import java.util.Locale

object ExoUtils {
    /** The languages of the text tracks, each once, in track order. */
    fun getLanguagesFromTrackInfo(tracks: Tracks): List<Language> =
        tracks.groups.filter { it.type == C.TRACK_TYPE_TEXT }
            .flatMap { group -> (0 until group.length).mapNotNull { group.getTrackFormat(it).language } }
            .distinct().map { Language(Locale.forLanguageTag(it).displayLanguage, it) }
}
