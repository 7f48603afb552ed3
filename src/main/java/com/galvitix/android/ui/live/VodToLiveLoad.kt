/*
 * Fetches the live schedule for the stored channel, then empties the fragment's schedule list. The
 * response body, which may be null, is passed to VodToLiveUpdate on the main dispatcher.
 */
package com.galvitix.android.ui.live

import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VodToLiveLoad(private val service: ApiClient.UsersService, private val fragment: ChannelLivePlayerFragment) {
    suspend fun execute() {
        // Requires a stored fast channel id that parses as an Int; otherwise the !! or toInt
        // throws before the request.
        val response = service.getLiveSchedule(GlobalAccessUtils.getAccessToken(), SharedPreferenceUtility.getUserId(),
                SharedPreferenceUtility.getCountryCode(), SharedPreferenceUtility.getPublisher_id(),
                SharedPreferenceUtility.getChannelId(), "android-phone", SharedPreferenceUtility.getAdvertisingId(),
                SharedPreferenceUtility.getIpAddress(), "1.0.1", SharedPreferenceUtility.getUserAgent(),
                SharedPreferenceUtility.getFast_channel_id()!!.toInt())
        val responseModel = response?.body()
        // The list is cleared even when the request failed, so the update step never adds to
        // earlier entries.
        if (fragment.scheduleLiveList != null) {
            fragment.scheduleLiveList!!.clear()
        }
        withContext(Dispatchers.Main) {
            VodToLiveUpdate(responseModel, fragment).execute()
        }
    }
}
