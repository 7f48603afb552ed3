/*
 * Fetches the home rows with the stored session values and hands the result to HomeFragment. The
 * request runs in the caller's context; only the handling of the result switches to the main
 * thread, where the fragment's views may be touched.
 */
package com.galvitix.android.ui.homeScreen

import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the home rows and hands them to the fragment on the main thread; a failed load (a network
 * failure or timeout included) only hides the progress dialog. Either way the pull-to-refresh
 * indicator stops.
 */
internal suspend fun loadHomeApiBlock(service: ApiClient.UsersService, fragment: HomeFragment) {
    // Any exception becomes null, which is then handled like an unsuccessful reply.
    val response = try {
        service.getHomeList(
            GlobalAccessUtils.getAccessToken(), SharedPreferenceUtility.getUserId(),
            SharedPreferenceUtility.getCountryCode(), SharedPreferenceUtility.getPublisher_id(),
            "android-phone", SharedPreferenceUtility.getAdvertisingId(),
            SharedPreferenceUtility.getIpAddress(), SharedPreferenceUtility.getChannelId(), "1.0.1",
            SharedPreferenceUtility.getUserAgent()
        )
    } catch (e: Exception) {
        null
    }
    withContext(Dispatchers.Main) {
        // A fragment that is no longer attached is left untouched, including its refresh spinner.
        if (!fragment.isAdded) return@withContext
        val rows = response?.body()?.data
        // Both a success status and non-null rows are needed. For example, a successful reply with
        // null data hides the progress dialog instead.
        if (response?.isSuccessful == true && rows != null) {
            fragment.populateHomeListAdapter(rows)
        } else {
            fragment.hideProgressDialog()
        }
        fragment.binding.swipeToRefresh.isRefreshing = false
    }
}
