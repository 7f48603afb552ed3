/*
 * Registers the device as a guest with the backend and, on a 200 response with a body, saves the
 * returned user id as a guest profile before asking for a session token. It runs as a suspend
 * extension on MainActivity: the network call runs in the caller's context, and the dispatcher
 * switches to main only to handle the result. Every other non-null outcome hides the progress
 * dialog and shows the same retry toast. A null response does nothing.
 */
package com.galvitix.android.ui

import android.widget.Toast
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.webservice.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Guest register request
 *
 * @param restService
 */
internal suspend fun MainActivity.guestRegisterRequest(restService: ApiClient.RestInterface, deviceId: String, version: String) {
 // Only deviceId and version come from the arguments. Every other field is read from
 // SharedPreferenceUtility at call time.
 val response = restService.registerGuest(
  SharedPreferenceUtility.countryCode,
  SharedPreferenceUtility.publisher_id,
  "android-phone",
  deviceId,
  SharedPreferenceUtility.ipAddress,
  SharedPreferenceUtility.channelId,
  version,
  SharedPreferenceUtility.userAgent
 )

 // On the main thread: the failure branches show a Toast.
 if (response != null) withContext(Dispatchers.Main) {

   if (response.isSuccessful) {
    if (response.body() != null) {
     // A 2xx code other than 200, such as 201 or 204, falls into the failure branch even when a
     // body is present.
     if (response.code() == 200) {
      val guestRegisterResponseModel = response.body()
      val userId = guestRegisterResponseModel!!.user_id

      // Only the user id comes from the response. The name is fixed to Guest, the remaining text
      // fields are blank, and the boolean argument is true.
      SharedPreferenceUtility.saveUserDetails(
       userId,
       "Guest",
       "",
       "",
       "",
       "",
       "",
       "",
       true,
       "",
       ""
      )
      SharedPreferenceUtility.isGuest = true
      // getSessionToken is called only after the guest details and the isGuest flag are saved.
      getSessionToken()

     } else {
      hideProgressDialog()
      Toast.makeText(
       TemplateApplication.currentContext,
       "Something went wrong. Please try again after sometime",
       Toast.LENGTH_SHORT
      ).show()
     }
    } else {
     hideProgressDialog()
     Toast.makeText(
      TemplateApplication.currentContext,
      "Something went wrong. Please try again after sometime",
      Toast.LENGTH_SHORT
     ).show()
    }
   } else {
    // This branch handles non-2xx statuses, for example 401 or 500.
    hideProgressDialog()
    Toast.makeText(
     TemplateApplication.currentContext,
     "Something went wrong. Please try again after sometime",
     Toast.LENGTH_SHORT
    ).show()
   }
 }
}
