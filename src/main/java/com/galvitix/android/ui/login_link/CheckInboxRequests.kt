/*
 * Carries the CheckInbox screen from a confirmed sign-in link to the home screen: the poll
 * callback stores the user, then GetSessionToken, GetUserSubscription and the screen's own next
 * step follow in turn. Each suspend function makes its call on the caller's dispatcher and
 * switches to the main thread before touching the fragment or its dialog. The dialog opens once
 * the user is known and is closed by the error toast or by a logout.
 */
package com.galvitix.android.ui.login_link

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.navigation.Navigation
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.models.LoginResponseModel
import com.galvitix.android.models.LogoutResponseModel
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import com.galvitix.android.webservice.sessionTokenForStoredUser
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * CheckInbox's requests: the login-status poll, then session token, subscription and logout.
 * Each goes on with the screen's own next step, or closes the dialog with the error toast.
 */
private fun CheckInbox.showError() {
    // Dismissing only a showing dialog lets the error path run whether or not the dialog was ever
    // opened.
    if (dialog?.isShowing == true) dialog?.dismiss()
    Toast.makeText(context, "Something went wrong. Please try again after sometime", Toast.LENGTH_SHORT).show()
}

/** A confirmed link answers the user: the poll stops and the user is signed in (403: the device limit). */
internal class ApiRunnableCallback(private val fragment: CheckInbox) : Callback<LoginResponseModel> {
    override fun onResponse(call: Call<LoginResponseModel>, response: Response<LoginResponseModel>) {
        // A non-2xx answer has no body, so its error body is parsed with Gson as the same model.
        // This is how a 403 still yields the user.
        val model = response.body()
            ?: response.errorBody()?.let { Gson().fromJson(it.charStream(), LoginResponseModel::class.java) }
        // Without a user the poll keeps running, since stopApiCall is reached only past this line.
        val user = model?.data?.firstOrNull() ?: return
        // An answer that arrives after the fragment has left its activity is dropped before
        // anything is stored.
        if (!fragment.isAdded) return
        fragment.stopApiCall()
        // The password is stored empty because a link sign-in has none; the e-mail comes from the
        // screen.
        SharedPreferenceUtility.saveUserDetails(
            user.user_id, user.user_name, fragment.emailId, "", user.login_type, "", "", "", false, user.phone, user.image
        )
        fragment.dialog?.show()
        // Any code other than 200 that still carried a user, such as 403, goes to the device-limit
        // alert.
        if (response.code() == 200) fragment.getSessionToken() else fragment.loginExceededAlertSubscription()
    }

    /**
     * A failed poll is only logged and leaves the poll as it was.
     */
    override fun onFailure(call: Call<LoginResponseModel>, t: Throwable) {
        Log.e("CheckInbox", "login status failed", t)
    }
}

internal class FirstTimeInstallCallback : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        // Only the status code is logged; the body is not read.
        Log.d("000##", "FRST: ${response.code()}")
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        Log.e("000##", "FRST failed", t)
    }
}

internal suspend fun GetSessionToken(
    service: ApiClient.TokenService, appKey: String, packageName: String, version: String, fragment: CheckInbox
) {
    val response = service.sessionTokenForStoredUser(appKey, packageName, version)
    withContext(Dispatchers.Main) {
        val body = response?.body()
        if (response?.isSuccessful == true && body != null) {
            // The token and login type are stored before getUserSubscription runs as the next step
            // of the chain.
            SharedPreferenceUtility.setToken(body.token)
            SharedPreferenceUtility.setLogInType(body.login_type)
            fragment.getUserSubscription()
        } else fragment.showError()
    }
}

/** Past the device limit the login-limit dialog opens, on an expired session the logout prompt. */
internal suspend fun GetUserSubscription(service: ApiClient.UsersService, version: String, fragment: CheckInbox) {
    val response = service.getUserSubscriptions(
        GlobalAccessUtils.getAccessToken(), SharedPreferenceUtility.userId, SharedPreferenceUtility.countryCode,
        SharedPreferenceUtility.publisher_id, "android-phone", SharedPreferenceUtility.advertisingId,
        SharedPreferenceUtility.ipAddress, SharedPreferenceUtility.channelId, version, SharedPreferenceUtility.userAgent
    )
    withContext(Dispatchers.Main) {
        val body = response?.body()
        when {
            // A failed or empty answer is checked first. forcibleLogout comes before
            // session_expired, so with both flags set the device-limit dialog wins.
            response?.isSuccessful != true || body == null -> fragment.showError()
            body.forcibleLogout -> fragment.loginExceededAlertSubscription()
            body.session_expired -> fragment.logoutPrompt()
            else -> {
                // Null data becomes an empty list, so the user is stored as having no subscription
                // and still goes home.
                val subs = body.data.orEmpty()
                // The ids are kept as strings, so sub_id 12 becomes "12". Both lists replace any
                // earlier ones.
                TemplateApplication.sub_id = subs.mapTo(ArrayList()) { it.sub_id.toString() }
                TemplateApplication.sub_name = subs.mapTo(ArrayList()) { it.subscription_type_name }
                SharedPreferenceUtility.setUserHasAnySubscriptionTaken(subs.isNotEmpty())
                SharedPreferenceUtility.guest = false
                fragment.goToHomeFragment()
            }
        }
    }
}

internal suspend fun LogoutApiCall(service: ApiClient.UsersService, version: String, fragment: CheckInbox) {
    // A missing user id is sent as 0.
    val response = service.logout(
        GlobalAccessUtils.getAccessToken(), SharedPreferenceUtility.userId ?: 0, SharedPreferenceUtility.countryCode,
        SharedPreferenceUtility.publisher_id, "android-phone", SharedPreferenceUtility.advertisingId,
        SharedPreferenceUtility.ipAddress, SharedPreferenceUtility.channelId, version, SharedPreferenceUtility.userAgent
    )
    withContext(Dispatchers.Main) { fragment.loggedOut(response) }
}

internal suspend fun LogoutAllApiCall(service: ApiClient.UsersService, version: String, fragment: CheckInbox) {
    val response = service.logoutAll(
        GlobalAccessUtils.getAccessToken(), SharedPreferenceUtility.userId ?: 0, SharedPreferenceUtility.countryCode,
        SharedPreferenceUtility.publisher_id, "android-phone", SharedPreferenceUtility.advertisingId,
        SharedPreferenceUtility.ipAddress, SharedPreferenceUtility.channelId, version, SharedPreferenceUtility.userAgent
    )
    withContext(Dispatchers.Main) { fragment.loggedOut(response) }
}

/** As on the sign-up screen: the user is forgotten and the e-mail screen opens again. */
private fun CheckInbox.loggedOut(response: Response<LogoutResponseModel>) {
    // On failure the stored user is kept and only the error toast shows.
    if (!response.isSuccessful) return showError()
    SharedPreferenceUtility.logout()
    if (dialog?.isShowing == true) dialog?.dismiss()
    // This screen's page context, video id and title are passed on to the e-mail screen.
    val bundle = Bundle().apply {
        putString("PageContext", pageContext)
        putString("videoId", videoId)
        putString("videoTitle", videoTitle)
    }
    // The activity's controller for fragmentContainerView is used, not the fragment's own.
    Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
        .navigate(R.id.action_checkInbox_to_email_link_login, bundle)
}
