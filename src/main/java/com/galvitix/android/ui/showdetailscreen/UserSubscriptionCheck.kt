/*
 * Fetches the user's subscriptions on the caller's dispatcher, then on Main either prompts a
 * logout or replaces the app-wide sub_id and sub_name lists.
 */
package com.galvitix.android.ui.showdetailscreen

import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Refreshes the user's subscriptions; a forced logout or an expired session asks to log out.
 */
suspend fun userSubscriptionCheck(service: ApiClient.UsersService, versionName: String, fragment: ShowDetailsFragment) {
    val response = service.getUserSubscriptions(
        GlobalAccessUtils.getAccessToken(), SharedPreferenceUtility.getUserId(),
        SharedPreferenceUtility.getCountryCode(), SharedPreferenceUtility.getPublisher_id(),
        "android-phone", SharedPreferenceUtility.getAdvertisingId(),
        SharedPreferenceUtility.getIpAddress(), SharedPreferenceUtility.getChannelId(),
        versionName, SharedPreferenceUtility.getUserAgent()
    )
    // A null response or body ends here quietly and leaves the stored lists as they were.
    val body = response?.body() ?: return
    withContext(Dispatchers.Main) {
        if (body.forcibleLogout || body.session_expired) {
            // Skipped when the fragment is not added; the lists are not touched in that case
            // either.
            if (fragment.isAdded) fragment.logoutPrompt()
        } else {
            // Both lists are rebuilt from the same data in the same order, so index i of sub_id
            // matches index i of sub_name; null data leaves both empty.
            TemplateApplication.sub_id = body.data.orEmpty().map { it.sub_id.toString() }.toMutableList()
            TemplateApplication.sub_name = body.data.orEmpty().map { it.subscription_type_name }.toMutableList()
        }
    }
}
