/*
 * Network steps of the splash screen, each a suspend function that takes the fragment and reports
 * back on Main. The IP lookup saves the details and calls checkAndNavigate. Guest registration
 * saves a guest user and then calls the fragment's getSessionToken. The token call stores the
 * token and calls onSessionTokenReady. A failed step shows the shared error toast and stops there,
 * while the affiliate lookup changes two app-wide values only when a value comes back.
 */
package com.galvitix.android.ui.splashscreen

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.util.AppUtils
import com.galvitix.android.webservice.ApiClient
import com.galvitix.android.webservice.sessionTokenForStoredUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The location permissions of check() that are not granted yet. */
internal fun SplashFragment.findUnAskedPermissions(wanted: List<String>) = ArrayList(wanted.filterNot { hasPermission(it) })

/**
 * A permission counts as granted only when checkSelfPermission returns PERMISSION_GRANTED;
 * requireContext throws if the fragment is not attached.
 */
internal fun SplashFragment.hasPermission(permission: String) =
    ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

/**
 * The splash's requests after the config: IP lookup, guest registration, session token and the
 * affiliate lookup. Each goes on with the splash's own next step, or leaves the error toast.
 */
private fun SplashFragment.showError() =
    Toast.makeText(context, "Some error occurred. Please try again later.", Toast.LENGTH_SHORT).show()

/**
 * The request runs on the caller's dispatcher; only reading the result and calling the fragment
 * move to Main.
 */
internal suspend fun ipAddressApiCallRequest(service: ApiClient.IPService, fragment: SplashFragment) {
    val response = service.getIpDetails()
    withContext(Dispatchers.Main) {
        val ip = response.body()
        // Needs both a 2xx status and a parsed body; if either is missing, the toast shows and
        // this path goes no further.
        if (response.isSuccessful && ip != null) {
            AppUtils.saveIpDetails(ip)
            fragment.checkAndNavigate()
        } else fragment.showError()
    }
}

internal suspend fun guestRegisterCall(
    service: ApiClient.RestInterface, advertisingId: String?, version: String, fragment: SplashFragment
) {
    val response = service.registerGuest(
        SharedPreferenceUtility.countryCode, SharedPreferenceUtility.publisher_id, "android-phone",
        advertisingId, SharedPreferenceUtility.ipAddress, SharedPreferenceUtility.channelId, version,
        SharedPreferenceUtility.userAgent
    )
    withContext(Dispatchers.Main) {
        val body = response?.body()
        // Unlike the IP lookup, only code 200 counts here; a null response, any other code or a
        // null body shows the toast.
        if (response?.code() == 200 && body != null) {
            // Stores the new user id under the name Guest, with the remaining details left blank.
            SharedPreferenceUtility.saveUserDetails(body.user_id, "Guest", "", "", "", "", "", "", true, "", "")
            // Set after the user details are saved and before the token step starts.
            SharedPreferenceUtility.guest = true
            fragment.getSessionToken()
        } else fragment.showError()
    }
}

internal suspend fun getSessionTokenCall(
    service: ApiClient.TokenService, appKey: String, packageName: String, version: String, fragment: SplashFragment
) {
    val response = service.sessionTokenForStoredUser(appKey, packageName, version)
    withContext(Dispatchers.Main) {
        val body = response?.body()
        // Any 2xx code with a body counts; the token is stored before onSessionTokenReady runs, so
        // that step can already read it.
        if (response?.isSuccessful == true && body != null) {
            SharedPreferenceUtility.setToken(body.token)
            fragment.onSessionTokenReady()
        } else fragment.showError()
    }
}

/**
 * Runs entirely on the caller's dispatcher and has no failure path: no toast is ever shown, and
 * the fragment is never called back.
 */
internal suspend fun loadAffiliateApiDetailsCall(service: ApiClient.UsersService, unique: String, fragment: SplashFragment) {
    val affiliate = service.getAffiliateDetails(unique).body()
    // A null body or null value leaves both stored affiliate values unchanged; pageContext is
    // replaced only together with a non-null value.
    affiliate?.value?.let {
        TemplateApplication.affiliateValue = it
        TemplateApplication.pageContext = affiliate.page_context
    }
}
