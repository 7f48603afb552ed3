package com.galvitix.android.ui.showdetailscreen

import android.view.View
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Fetches shows similar to fragment.showId. A null response, a null body or no connection returns
 * without changing the UI.
 */
suspend fun similarShowsApiCall(
    service: ApiClient.UsersService,
    fragment: ShowDetailsFragment
) {
    val response = try { service.getSimilarShows(
        GlobalAccessUtils.getAccessToken(), SharedPreferenceUtility.getUserId(),
        SharedPreferenceUtility.getCountryCode(), SharedPreferenceUtility.getPublisher_id(),
        "android-phone", SharedPreferenceUtility.getAdvertisingId(),
        SharedPreferenceUtility.getIpAddress(),
        SharedPreferenceUtility.getChannelId(),
        fragment.showId, "1.0.1",
        SharedPreferenceUtility.getUserAgent()
    ) } catch (e: IOException) { null }
    if (response != null) {
        if (!response.isSuccessful) {
            // An unsuccessful status hides the show row and the progress dialog.
            withContext(Dispatchers.Main) {
                fragment.binding.rlShow.visibility = View.GONE
                fragment.hideProgressDialog()
            }
        } else {
            val responseBody = response.body()

            if (responseBody != null) {
                // Switches to Main because applySimilarShows gets the fragment and applies the
                // body to it.
                withContext(Dispatchers.Main) {
                    fragment.applySimilarShows(responseBody)
                }
            }
        }
    }

}
