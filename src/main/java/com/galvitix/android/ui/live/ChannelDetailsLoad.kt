/*
 * Fetches the current channel's home data using values read from shared preferences. A successful
 * response body goes to ChannelDetailsUpdate on the main dispatcher. The request itself runs on
 * whichever dispatcher calls execute.
 */
package com.galvitix.android.ui.live

import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChannelDetailsLoad(private val service: ApiClient.UsersService, private val fragment: ChannelLivePlayerFragment) {
    suspend fun execute() {
        val response = service.getFastChannelHome(GlobalAccessUtils.getAccessToken(), SharedPreferenceUtility.getUserId(),
                SharedPreferenceUtility.getCountryCode(), SharedPreferenceUtility.getPublisher_id(), "android-phone",
                SharedPreferenceUtility.getAdvertisingId(), SharedPreferenceUtility.getIpAddress(),
                SharedPreferenceUtility.getChannelId(), SharedPreferenceUtility.getFast_channel_id().toString(),
                "1.0.1", SharedPreferenceUtility.getUserAgent())
        // A null response or a non-success status ends here, and the fragment is left unchanged.
        if (response != null && response.isSuccessful) {
            withContext(Dispatchers.Main) {
                ChannelDetailsUpdate(response.body(), fragment).execute()
            }
        }
    }
}
