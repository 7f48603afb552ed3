/*
 * Appends a non-empty schedule to the fragment's list and passes it to updateLiveVideoList. A null
 * response, null data or an empty list shows the error layout with empty text.
 */
package com.galvitix.android.ui.live

import com.galvitix.android.models.LiveScheduleResponse

internal class VodToLiveUpdate(private val response: LiveScheduleResponse?, private val fragment: ChannelLivePlayerFragment) {
    fun execute() {
        var isResponseEmpty = false
        if (response != null) {
            if (response.data?.size == 0) {
                isResponseEmpty = true
            }
        }
        if (!isResponseEmpty && response?.data != null) {
            fragment.scheduleLiveList!!.addAll(response!!.data!!)
            fragment.updateLiveVideoList(response.data!!)
        } else {
            fragment.displayErrorLayout("")
        }
    }
}
