/*
 * Fetches a session token for the current device and user, then checks the user's subscription. On
 * a successful response, the token is stored in TemplateApplication.appToken and the application
 * id in SharedPreferenceUtility.app_Id. A null response or a failed status shows a toast instead
 * and skips the subscription check.
 */
package com.galvitix.android.ui.videoplayerscreen

import android.widget.Toast
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.webservice.ApiClient

/**
 * Session token request api
 * **/
internal suspend fun VideoPlayerFragment.sessionTokenRequest(session_token_service: ApiClient.TokenService, app_key:String,bundleId: String, appVersion: String) {
    val call = session_token_service.getSessionToken(
        app_key, bundleId, SharedPreferenceUtility.fcmToken,
        SharedPreferenceUtility.userId, SharedPreferenceUtility.countryCode,SharedPreferenceUtility.publisher_id, "android-phone",
        SharedPreferenceUtility.advertisingId,SharedPreferenceUtility.ipAddress,SharedPreferenceUtility.channelId,appVersion,
        SharedPreferenceUtility.userAgent)
    if (call != null && call.isSuccessful) {
        val sessionTokenResponseModel = call.body()
        TemplateApplication.appToken = sessionTokenResponseModel?.token.toString()
        SharedPreferenceUtility.app_Id = sessionTokenResponseModel?.application_id
        // Runs after any successful response, even when the body is null.
        checkUserSubscription()

    } else {
        // Handle failure
        Toast.makeText(
            requireActivity(),
            "Something went wrong. Please try again after sometime",
            Toast.LENGTH_SHORT
        ).show()
    }
}
