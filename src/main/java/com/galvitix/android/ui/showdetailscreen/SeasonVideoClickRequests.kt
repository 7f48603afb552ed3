/*
 * Two suspending steps of an episode tap on the show screen. The first fetches the video's details
 * and, on success, stores them on the fragment and calls checkPremiumForSeasonVideoClick.
 * premiumCheckForSeasonVideoClick fetches the video's subscriptions and hands them, with a free
 * flag, to the fragment. The network calls run on the caller's dispatcher, and only the fragment
 * updates switch to Main.
 */
package com.galvitix.android.ui.showdetailscreen

import android.widget.Toast
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.models.VideoDetailsModel
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fetches the tapped episode, then hands it to the premium check. */
suspend fun selectedVideoForSeasonClick(
    service: ApiClient.UsersService, videoId: Int, fragment: ShowDetailsFragment, videoTitle: String
) {
    // Every request carries the stored token, user, country, publisher, advertising id, IP
    // address, channel and user agent, plus the fixed strings shown.
    val response = service.getSelectedVideo(
        videoId, GlobalAccessUtils.getAccessToken(), SharedPreferenceUtility.getUserId(),
        SharedPreferenceUtility.getCountryCode(), SharedPreferenceUtility.getPublisher_id(), "android-phone",
        SharedPreferenceUtility.getAdvertisingId(), SharedPreferenceUtility.getIpAddress(),
        SharedPreferenceUtility.getChannelId(), "1.0.1", SharedPreferenceUtility.getUserAgent()
    )
    // A null response, a null body or a missing list all take the failure branch below.
    val video = response?.body()?.selectedVideoModelList
    withContext(Dispatchers.Main) {
        if (video != null) {
            fragment.setSelectedVideoModel(video)
            fragment.checkPremiumForSeasonVideoClick(video, videoId, videoTitle)
        } else {
            fragment.hideProgressDialog()
            Toast.makeText(fragment.requireContext(), "Server Error. Please try again after sometime.", Toast.LENGTH_SHORT).show()
        }
    }
}

/** Fetches the subscriptions that unlock the episode; it is free when no premium, pay-per-view or rental flag is set. */
suspend fun premiumCheckForSeasonVideoClick(
    service: ApiClient.UsersService, pre: VideoDetailsModel, fragment: ShowDetailsFragment, videoId: Int, videoTitle: String
) {
    // The subscriptions are requested whatever the flags say, so a free video still costs this
    // call.
    val response = service.getVideoSubscriptions(
        videoId, GlobalAccessUtils.getAccessToken(), SharedPreferenceUtility.getUserId(),
        SharedPreferenceUtility.getCountryCode(), SharedPreferenceUtility.getPublisher_id(), "android-phone",
        SharedPreferenceUtility.getAdvertisingId(), SharedPreferenceUtility.getIpAddress(),
        SharedPreferenceUtility.getChannelId(), "1.0.1", SharedPreferenceUtility.getUserAgent()
    )
    // Free only when none of the three flags equals 1; for example, premium 0, pay-per-view 0 and
    // rental 2 gives true, while rental 1 gives false.
    val free = pre.premium_flag != 1 && pre.payper_flag != 1 && pre.rental_flag != 1
    withContext(Dispatchers.Main) {
        // The free flag is passed as the string true or false, and a missing list becomes an empty
        // mutable list, so the fragment always receives a list.
        fragment.videoSubscriptionCheckingForSeasonVideoClick(
            response?.body()?.data.orEmpty().toMutableList(), free.toString(), videoId, videoTitle
        )
    }
}
