/*
 * Drives the sign-in screen's server calls and hands each result back to SignInFragment. Login and
 * guest registration store the user; then getSessionTokenCoroutine stores the token, and
 * getUserSubscriptionCoroutine fills TemplateApplication's subscription lists before going home. A
 * 201 instead pauses for the e-mailed code, which resendOtpCoroutine can send again. Network calls
 * run on the caller's dispatcher, and every fragment call comes after a switch to the main thread.
 */
package com.galvitix.android.ui.login_register

import android.widget.Toast
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.models.LoginResponseModel
import com.galvitix.android.models.LogoutResponseModel
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import com.galvitix.android.webservice.sessionTokenForStoredUser
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * The sign-in screen's requests: e-mail login, guest login, OTP resend, session token,
 * subscription and logout. Each goes on with the screen's own next step on the main thread.
 */
private fun SignInFragment.fail(message: String? = null) {
    // The dialog is closed only when showing, so fail can run from any step.
    if (dialog?.isShowing == true) dialog?.dismiss()
    // The server's message is shown when there is one, otherwise the fixed text.
    Toast.makeText(context, message ?: "Something went wrong. Please try again after sometime", Toast.LENGTH_SHORT).show()
}

/** 200 signs in, 201 asks for the e-mailed code, 403 is the device limit; any other shows the message. */
internal suspend fun loginCoroutine(
    service: ApiClient.RestInterface, email: String, password: String, version: String, fragment: SignInFragment
) {
    val body = JsonObject().apply {
        addProperty("email", email)
        addProperty("password", password)
    }
    val response = service.login(
        body, SharedPreferenceUtility.getUserId(), SharedPreferenceUtility.getCountryCode(),
        SharedPreferenceUtility.getPublisher_id(), "android-phone", SharedPreferenceUtility.getAdvertisingId(),
        SharedPreferenceUtility.getIpAddress(), SharedPreferenceUtility.getChannelId(), version,
        SharedPreferenceUtility.getUserAgent()
    )
    // Error answers have no body, so the error body is parsed as the same model. That is how a 403
    // still yields a user and an error's message reaches fail.
    val model = response.body()
        ?: response.errorBody()?.let { Gson().fromJson(it.charStream(), LoginResponseModel::class.java) }
    withContext(Dispatchers.Main) {
        val user = model?.data?.firstOrNull()
        // A missing user fails first, even for a 200. For example, a 500 with message "Invalid"
        // toasts "Invalid", and a 200 without data toasts its message or the fixed text.
        if (user == null || response.code() !in listOf(200, 201, 403)) {
            fragment.fail(model?.message)
        } else if (response.code() == 201) {
            // The user id is kept on the fragment for resendOtpCoroutine; nothing is saved to
            // preferences yet.
            fragment.user_id = user.user_id
            fragment.showAlertDialog()
        } else {
            // Both 200 and 403 save the user, with the typed e-mail and password, before going on.
            SharedPreferenceUtility.saveUserDetails(
                user.user_id, user.user_name, email, password, user.login_type, "", "", "", false, user.phone, user.image
            )
            if (response.code() == 200) fragment.getSessionToken() else fragment.loginExceededAlertSubscription()
        }
    }
}

internal suspend fun skipLoginCoroutine(
    service: ApiClient.RestInterface, advertisingId: String?, version: String, fragment: SignInFragment
) {
    // Guest registration sends no user id, and the advertising id is the one passed in.
    val response = service.registerGuest(
        SharedPreferenceUtility.countryCode, SharedPreferenceUtility.publisher_id, "android-phone",
        advertisingId, SharedPreferenceUtility.ipAddress, SharedPreferenceUtility.channelId, version,
        SharedPreferenceUtility.userAgent
    )
    withContext(Dispatchers.Main) {
        val body = response?.body()
        // Only exactly 200 with a body counts, so a 201 here fails.
        if (response?.code() == 200 && body != null) {
            // The guest is stored with the name "Guest", empty contact fields and the guest flag
            // set to true.
            SharedPreferenceUtility.saveUserDetails(body.user_id, "Guest", "", "", "", "", "", "", true, "", "")
            fragment.getSessionToken()
        } else fragment.fail()
    }
}

internal suspend fun resendOtpCoroutine(service: ApiClient.UsersService, fragment: SignInFragment) {
    // Uses the user id kept from a 201 login, with a fixed version.
    val response = service.resendOtp(fragment.user_id, "1.0.1")
    withContext(Dispatchers.Main) {
        // Either way the dialog closes, since fail dismisses it too; only a failure adds the
        // toast.
        if (response.isSuccessful && !response.body()?.data.isNullOrEmpty()) fragment.dialog?.dismiss()
        else fragment.fail(response.body()?.message)
    }
}

internal suspend fun getSessionTokenCoroutine(
    service: ApiClient.TokenService, appKey: String, packageName: String, version: String, fragment: SignInFragment
) {
    val response = service.sessionTokenForStoredUser(appKey, packageName, version)
    withContext(Dispatchers.Main) {
        val body = response?.body()
        if (response?.isSuccessful == true && body != null) {
            // Only the token is stored here, then the subscription step runs.
            SharedPreferenceUtility.setToken(body.token)
            fragment.getUserSubscription()
        } else fragment.fail()
    }
}

/** Stores the user's subscriptions and goes home; an expired session asks to log out. */
internal suspend fun getUserSubscriptionCoroutine(service: ApiClient.UsersService, version: String, fragment: SignInFragment) {
    val response = service.getUserSubscriptions(
        GlobalAccessUtils.getAccessToken(), SharedPreferenceUtility.getUserId(),
        SharedPreferenceUtility.getCountryCode(), SharedPreferenceUtility.getPublisher_id(), "android-phone",
        SharedPreferenceUtility.getAdvertisingId(), SharedPreferenceUtility.getIpAddress(),
        SharedPreferenceUtility.getChannelId(), version, SharedPreferenceUtility.getUserAgent()
    )
    withContext(Dispatchers.Main) {
        val body = response?.body()
        when {
            // A failed or empty answer fails; otherwise session_expired is checked before the data
            // is read.
            response?.isSuccessful != true || body == null -> fragment.fail()
            body.session_expired -> fragment.logoutPrompt()
            else -> {
                // Null data is treated as an empty list, so the user is stored as having no
                // subscription and still goes home.
                val subscriptions = body.data.orEmpty()
                // Ids become strings, so sub_id 7 is stored as "7"; both lists replace earlier
                // ones.
                TemplateApplication.sub_id = subscriptions.map { it.sub_id.toString() }.toMutableList()
                TemplateApplication.sub_name = subscriptions.map { it.subscription_type_name }.toMutableList()
                SharedPreferenceUtility.setUserHasAnySubscriptionTaken(subscriptions.isNotEmpty())
                fragment.goToHomeFragment()
            }
        }
    }
}

/**
 * The logout request runs on the caller's dispatcher, and only signedOut switches to main. A
 * missing user id is sent as 0.
 */
internal suspend fun logoutCoroutine(service: ApiClient.UsersService, version: String, fragment: SignInFragment) =
    fragment.signedOut(service.logout(
        GlobalAccessUtils.getAccessToken(), SharedPreferenceUtility.getUserId() ?: 0,
        SharedPreferenceUtility.countryCode, SharedPreferenceUtility.publisher_id, "android-phone",
        SharedPreferenceUtility.advertisingId, SharedPreferenceUtility.ipAddress,
        SharedPreferenceUtility.channelId, version, SharedPreferenceUtility.userAgent
    ))

/**
 * Same as logoutCoroutine, but against logoutAll.
 */
internal suspend fun logoutAllCoroutine(service: ApiClient.UsersService, version: String, fragment: SignInFragment) =
    fragment.signedOut(service.logoutAll(
        GlobalAccessUtils.getAccessToken(), SharedPreferenceUtility.getUserId() ?: 0,
        SharedPreferenceUtility.countryCode, SharedPreferenceUtility.publisher_id, "android-phone",
        SharedPreferenceUtility.advertisingId, SharedPreferenceUtility.ipAddress,
        SharedPreferenceUtility.channelId, version, SharedPreferenceUtility.userAgent
    ))

/** After a logout the user is forgotten here and stays on the sign-in screen to sign in again. */
private suspend fun SignInFragment.signedOut(response: Response<LogoutResponseModel>) = withContext(Dispatchers.Main) {
    if (response.isSuccessful) {
        // The stored user details and the Firebase session are both cleared before the dialog
        // closes and the server's message shows.
        SharedPreferenceUtility.logout()
        FirebaseAuth.getInstance().signOut()
        if (dialog?.isShowing == true) dialog?.dismiss()
        Toast.makeText(context, response.body()?.message, Toast.LENGTH_SHORT).show()
    } else fail()
}
