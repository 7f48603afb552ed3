/*
 * Calls the users service's logout endpoint for the stored user and, on a 200 response with a
 * body, clears local data and registers a new guest. The request runs in the caller's context, and
 * only the result handling switches to the main dispatcher. The code matches logoutAllRequest
 * except for the endpoint called and the hideProgressDialog call on failure.
 */
package com.galvitix.android.ui

import android.util.Log
import android.widget.Toast
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.models.LogoutResponseModel
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Logout request
 *
 * @param usersService
 */
internal suspend fun MainActivity.logoutRequest(usersService: ApiClient.UsersService, version: String) {
 // With no stored userId, the let returns null and no request is sent. The function then returns
 // silently without hiding the progress dialog.
 val response: Response<LogoutResponseModel>? = SharedPreferenceUtility.userId?.let {
  usersService.logout(
   GlobalAccessUtils.getAccessToken(),
   userId = it,
   country_site = SharedPreferenceUtility.countryCode,
   publisher_id = SharedPreferenceUtility.publisher_id,
   source = "android-phone",
   advertisingId = SharedPreferenceUtility.advertisingId,
   ip_address = SharedPreferenceUtility.ipAddress,
   channel_id = SharedPreferenceUtility.channelId,
   app_version = version,
   ua = SharedPreferenceUtility.userAgent
  )
 }
 if (response != null) {
  withContext(Dispatchers.Main) {
    // Anything but a 200 with a body, an error status included, is a failed logout.
    if (response.isSuccessful && response.body() != null && response.code() == 200) {
     // clearData runs first, then guestRegister. The success path never hides the progress dialog
     // itself.
     clearData()
     guestRegister()
    } else {
     // The dialog is hidden before the toast, so the user can retry after a failed logout.
     hideProgressDialog()
     Toast.makeText(
      TemplateApplication.currentContext,
      "Unable to logout. Please try again.",
      Toast.LENGTH_SHORT
     ).show()
     Log.e("Logout", "api call failed")
    }
  }
 }
}
