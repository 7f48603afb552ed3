/*
 * Registers the device as a guest through the REST API. On an HTTP 200 with a body, it stores a
 * guest profile, marks the user as a guest and then requests a session token. Because it is an
 * extension on the fragment, it can show toasts through the fragment's context and call its token
 * step.
 */
package com.galvitix.android.ui.videoplayerscreen

import android.widget.Toast
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.webservice.ApiClient

/**
 * Guest user related functions
 * **/
internal suspend fun VideoPlayerFragment.guestRegisterRequest(restInterface: ApiClient.RestInterface, device_id: String, appVersion: String) {
    val call =  restInterface.registerGuest(SharedPreferenceUtility.countryCode,SharedPreferenceUtility.publisher_id, "android-phone",
        device_id,SharedPreferenceUtility.ipAddress,SharedPreferenceUtility.channelId,appVersion,
        SharedPreferenceUtility.userAgent)
    // Responses without a body are ignored
    call?.takeIf { it.body() != null }?.let { response ->
        if (response.isSuccessful && response.body() != null){
            response.body()?.let { res ->
                when (response.code()) {
                    // Only HTTP 200 counts as success, so any other successful code that carries a
                    // body falls through to the error toast.
                    200 -> {
                        val guest = "Guest"
                        // Saves the server's user_id with the name "Guest" and leaves the
                        // remaining text fields blank.
                        SharedPreferenceUtility.saveUserDetails(
                            res.user_id, guest, "",
                            "", "", "",
                            "", "", true, "", ""
                        )
                        SharedPreferenceUtility.guest = true
                        getSessionToken()
                    }
                    else -> {
                        Toast.makeText(context, "Something went wrong. Please try again after sometime", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        else {
            // This is reached only for an unsuccessful response that still has a body; a null call
            // or a bodiless response shows nothing at all.
            Toast.makeText(context, "Something went wrong. Please try again after sometime", Toast.LENGTH_SHORT).show()
        }
    }
}
