/*
 * Calls the logout endpoint. On a successful response with a body and status 200, it clears the
 * stored user and session values, logs out of the Facebook login manager and sends the fragment to
 * login. A failed or null response, or a missing body, shows a short toast and logs an error. A
 * 2xx status other than 200 with a body does nothing.
 */
package com.galvitix.android.ui.live

import android.util.Log
import android.widget.Toast
import com.facebook.login.LoginManager
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient

internal class LogoutApiCall(private val service: ApiClient.UsersService, private val versionName: String, private val fragment: ChannelLivePlayerFragment) {
    suspend fun execute() {
        // Requires a stored user id: if getUserId returns null, the !! throws before any request
        // is sent.
        val response = service.logout(GlobalAccessUtils.getAccessToken(),
                SharedPreferenceUtility.getUserId()!!, SharedPreferenceUtility.getCountryCode(),
                SharedPreferenceUtility.getPublisher_id(), "android-phone", SharedPreferenceUtility.getAdvertisingId(),
                SharedPreferenceUtility.getIpAddress(), SharedPreferenceUtility.getChannelId(), versionName,
                SharedPreferenceUtility.getUserAgent())
        if (response != null && response.isSuccessful) {
            if (response.body() != null) {
                if (response.code() == 200) {

                    // Resets the saved user details to zero, empty strings and false before the
                    // separate session values below are cleared.
                    SharedPreferenceUtility.saveUserDetails(0, "", "", "", "", "", "", "", false, "", "")

                    SharedPreferenceUtility.setGuest(false)
                    SharedPreferenceUtility.setFirstTimeInstall(false)
                    SharedPreferenceUtility.setChannelId("")
                    SharedPreferenceUtility.setShowId("0")
                    SharedPreferenceUtility.setVideoId(0)
                    SharedPreferenceUtility.setSession_Id("")
                    SharedPreferenceUtility.setSubscriptionItemIdList(ArrayList<String>())

                    LoginManager.getInstance().logOut()

                    // Empties the in-memory subscription id list on the application object, to
                    // match the emptied stored list.
                    TemplateApplication.sub_id = ArrayList()

                    LoginManager.getInstance().logOut()
                    // Navigation comes last, so that the login screen starts only after all stored
                    // and in-memory login state has been reset.
                    fragment.goToLogin()
                }
            } else {
                Toast.makeText(TemplateApplication.currentContext, "Unable to logout. Please try again", Toast.LENGTH_SHORT).show()
                Log.e("Logout", "api call failed")
            }
        } else {
            Toast.makeText(TemplateApplication.currentContext, "Unable to logout. Please try again", Toast.LENGTH_SHORT).show()
            Log.e("Logout", "api call failed")
        }
    }
}
