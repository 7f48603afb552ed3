/*
 * Requests one channel's details by id from getFastChannelHome, sending user and device values
 * taken from SharedPreferenceUtility. It then sets shouldChromecast and the media-route button's
 * visibility from the returned items and stores their subscriptions. Either playVideo or the
 * Main-thread UI updates follow. The request runs in the caller's coroutine context. View changes
 * go through runOnUiThread or withContext(Dispatchers.Main).
 */
package com.galvitix.android.ui.multiple_live_channel

import android.view.View
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MultipleLiveFragment.loadChannelDetails(
    service: ApiClient.UsersService,
    id: Int,
    isThisCaseForLivePlayOnLaunch: Boolean
) {

    // The id is sent as click_source_id. The platform and version code are fixed strings.
    val response = service.getFastChannelHome(
        GlobalAccessUtils.accessToken,
        user_id = SharedPreferenceUtility.userId,
        geo_country_code = SharedPreferenceUtility.countryCode,
        publisher_id = SharedPreferenceUtility.publisher_id,
        app_user_platform = "android-phone",
        advertising_id = SharedPreferenceUtility.advertisingId,
        ip_address = SharedPreferenceUtility.ipAddress,
        user_channel_access_level_id = SharedPreferenceUtility.channelId,
        click_source_id = id.toString(),
        versionCode = "1.0.1",
        userAgent = SharedPreferenceUtility.userAgent
    )

    // A null or unsuccessful response ends the call without changing any state or UI.
    if (response == null || !response.isSuccessful) {
        return
    }

    // Only a data list of exactly zero items takes this early-return branch. A null body or null
    // data goes to the else branch.
    if (response.body()?.data?.size == 0) {
        response.body()?.data?.forEach {
            if (it.should_chromecast) {
                shouldChromecast = it.should_chromecast
                // The button is changed on the UI thread, and nothing happens if the fragment has
                // no activity.
                activity?.runOnUiThread {
                    binding.mediaRouteButton!!.visibility = View.VISIBLE
                }
            } else {
                shouldChromecast = it.should_chromecast
                activity?.runOnUiThread {
                    binding.mediaRouteButton!!.visibility = View.GONE
                }
            }
            channelSubscriptionModelList = it?.subscriptions
            playVideo(id, it)
        }
        return
    } else {
        // updateFragmentChannelUi runs on Main before the per-item loop below.
        withContext(Dispatchers.Main) {
            updateFragmentChannelUi()
        }
    }

    // When several items come back, the last one decides shouldChromecast and
    // channelSubscriptionModelList.
    response.body()?.data?.forEach {
        if (it.should_chromecast) {
            shouldChromecast = it.should_chromecast
            activity?.runOnUiThread {
                binding.mediaRouteButton!!.visibility = View.VISIBLE
            }
        } else {
            shouldChromecast = it.should_chromecast
            activity?.runOnUiThread {
                binding.mediaRouteButton!!.visibility = View.GONE
            }
        }
        channelSubscriptionModelList = it?.subscriptions
    }

    // The final UI update receives the whole body, the requested id and the launch flag.
    withContext(Dispatchers.Main) {
        updateChannelDetailsUi(response.body(), id, isThisCaseForLivePlayOnLaunch)
    }
}
