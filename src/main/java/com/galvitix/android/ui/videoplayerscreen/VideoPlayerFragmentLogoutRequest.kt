/*
 * Logs the current user out through the users service and, on HTTP 200, wipes local account state
 * and falls back to a fresh guest session. Stored user details are overwritten with blanks, app
 * data and both subscription lists are cleared, and the Facebook login session is ended. Guest
 * registration and the secondary splash screen follow. Any other outcome hides the progress
 * dialog, shows a toast and logs an error.
 */
package com.galvitix.android.ui.videoplayerscreen

import android.util.Log
import android.widget.Toast
import com.facebook.login.LoginManager
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.util.AppUtils
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient

/**
 * Logout request api
 * **/
internal suspend fun VideoPlayerFragment.logoutRequest(logoutService: ApiClient.UsersService,appVersion: String) {
    val call = logoutService.logout(
        GlobalAccessUtils.getAccessToken(),
        SharedPreferenceUtility.userId!!,
        SharedPreferenceUtility.countryCode,SharedPreferenceUtility.publisher_id, "android-phone",
        SharedPreferenceUtility.advertisingId,SharedPreferenceUtility.ipAddress,SharedPreferenceUtility.channelId,appVersion,
        SharedPreferenceUtility.userAgent)
    if (call != null && call.isSuccessful) {
        // A successful code other than 200, such as 204, still goes to the error branch.
        if (call.code() == 200) {
            SharedPreferenceUtility.saveUserDetails(0,"","","","","","","",false,"","")

            AppUtils.clearData()
            SharedPreferenceUtility.subscriptionItemIdList = arrayListOf()
            LoginManager.getInstance().logOut()
            TemplateApplication.sub_id  = arrayListOf()
            LoginManager.getInstance().logOut()

            guestRegister()
            goToSecondarySplashScreen()


        } else {
            // Handle error response
            hideProgressDialog()

            Toast.makeText(requireActivity(),"Unable to logout. Please try again",Toast.LENGTH_SHORT).show()

            Log.e("Logout", "api call failed")
        }
    } else {
        // Handle failure
        hideProgressDialog()

        Toast.makeText(requireActivity(),"Unable to logout. Please try again",Toast.LENGTH_SHORT).show()

        Log.e("Logout", "api call failed")
    }
}
