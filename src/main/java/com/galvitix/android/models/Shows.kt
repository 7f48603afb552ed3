package com.galvitix.android.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * One search result or listed item (show, video, event, news, channel, podcast or magazine). It
 * goes through a Bundle as its JSON form.
 */
data class Shows(
    val type: String?,
    val event_id: Int?,
    val showName: String?,
    val url: String?,
    val logo: String?,
    val logoThumb: String?,
    val description: String?,
    val video_id: Int?,
    val news_id: Int?,
    val showId: Int?,
    val channel_id: Int?,
    val is_free_video: Boolean?,
    val is_locked: Boolean?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Shows> {
        override fun createFromParcel(source: Parcel): Shows = Gson().fromJson(source.readString(), Shows::class.java)
        override fun newArray(size: Int): Array<Shows?> = arrayOfNulls(size)
    }
}
