/*
 * Calls the logout endpoint with the stored session values. On a 200 response it clears the
 * locally stored user, channel, show, video, session and subscription data and logs out of the
 * Facebook login SDK. A null response, an unsuccessful response or any other code hides the
 * fragment's progress dialog, shows a toast and logs an error. Because those branches show toasts
 * and touch the fragment, the calling coroutine needs to be on the main thread.
 */
package com.galvitix.android.ui.showdetailscreen

import android.util.Log
import android.widget.Toast
import com.facebook.login.LoginManager
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import java.util.ArrayList

suspend fun logoutApiCall(
    service: ApiClient.UsersService,
    versionName: String,
    fragment: ShowDetailsFragment
) {
    // getUserId() is force-unwrapped, so a missing stored user id throws NullPointerException
    // before the request is sent.
    val response = service.logout(
        GlobalAccessUtils.getAccessToken() ,SharedPreferenceUtility.getUserId()!!,
        SharedPreferenceUtility.getCountryCode(), SharedPreferenceUtility.getPublisher_id(),
        "android-phone", SharedPreferenceUtility.getAdvertisingId(),
        SharedPreferenceUtility.getIpAddress(),
        SharedPreferenceUtility.getChannelId(),versionName,
        SharedPreferenceUtility.getUserAgent())
    if (response != null) {
        if (response.isSuccessful) {
            // A 2xx code other than 200 passes isSuccessful but still ends in the failure branch
            // below.
            if (response.code() == 200) {
                // Overwrites the stored user details with empty strings, 0 and false. On this path
                // the progress dialog is left as it is.
                SharedPreferenceUtility.saveUserDetails(0, "", "", "", "", "", "", "", false, "", "")
                SharedPreferenceUtility.setGuest(false)
                SharedPreferenceUtility.setFirstTimeInstall(false)
                SharedPreferenceUtility.setChannelId("")
                // The show id is reset to the string "0" and the video id to the number 0,
                // following each setter's parameter type.
                SharedPreferenceUtility.setShowId("0")
                SharedPreferenceUtility.setVideoId(0)
                SharedPreferenceUtility.setSession_Id("")
                // Both the stored subscription id list and the application-wide sub id list are
                // replaced with empty lists.
                SharedPreferenceUtility.setSubscriptionItemIdList(ArrayList())
                LoginManager.getInstance().logOut()
                TemplateApplication.setSub_id( ArrayList())
                LoginManager.getInstance().logOut()
            } else {
                fragment.hideProgressDialog()
                Toast.makeText(
                    fragment.requireActivity(),
                    "Unable to logout. Please try again",
                    Toast.LENGTH_SHORT
                ).show()
                Log.e("Logout", "api call failed")
            }
        } else {
            fragment.hideProgressDialog()
            Toast.makeText(
                fragment.requireActivity(),
                "Unable to logout. Please try again",
                Toast.LENGTH_SHORT
            ).show()
            Log.e("Logout", "api call failed")
        }

    } else {
        fragment.hideProgressDialog()
        Toast.makeText(
            fragment.requireActivity(),
            "Unable to logout. Please try again",
            Toast.LENGTH_SHORT
        ).show()
        Log.e("Logout", "api call failed")
    }
}
