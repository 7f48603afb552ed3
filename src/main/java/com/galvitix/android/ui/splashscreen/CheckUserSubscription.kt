/*
 * Fetches the user's subscriptions using stored preference values plus the caller's version name,
 * then caches them app-wide. On a successful response, the ids and type names are copied into
 * parallel lists on TemplateApplication, and a preference flag records that a subscription exists.
 */
package com.galvitix.android.ui.splashscreen

import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.models.UserSubscriptionModel
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient

internal suspend fun SplashFragment.checkUserSubscription(
    usersService: ApiClient.UsersService, versionName: String
) {
    val accessToken = GlobalAccessUtils.getAccessToken()
    val userId = SharedPreferenceUtility.getUserId()
    val countryCode = SharedPreferenceUtility.getCountryCode()
    val publisher_id = SharedPreferenceUtility.getPublisher_id()
    val appSource = "android-phone"
    val advertisingId = SharedPreferenceUtility.getAdvertisingId()
    val ipAddress = SharedPreferenceUtility.getIpAddress()
    val channelId = SharedPreferenceUtility.getChannelId()
    val userAgent = SharedPreferenceUtility.getUserAgent()
    val responseBody = usersService.getUserSubscriptions(
        accessToken,
        userId,
        countryCode,
        publisher_id,
        appSource,
        advertisingId,
        ipAddress,
        channelId,
        versionName,
        userAgent
    )
    // A null or unsuccessful response leaves TemplateApplication's lists and the subscription flag
    // untouched.
    if (responseBody?.isSuccessful == true) {
        val userSubscriptionResponseModel = responseBody.body()
        val sub_id: MutableList<String> = ArrayList()
        val sub_name: MutableList<String?> = ArrayList()

        val subId: List<UserSubscriptionModel>? = userSubscriptionResponseModel?.data

        // Only an explicitly empty list is skipped; a missing list fails the non-null assertion
        if (subId?.isEmpty() != true) {
            val userSubscriptionModelList = userSubscriptionResponseModel?.data!!
            if (userSubscriptionModelList.isNotEmpty()) {
                for (userSubscriptionModel in userSubscriptionModelList) {
                    // The id is stored as text, so sub_id and sub_name stay index-aligned: entry i
                    // of each comes from the same subscription.
                    sub_id.add(userSubscriptionModel.sub_id.toString())
                    sub_name.add(userSubscriptionModel.subscription_type_name)
                    // This is always true right after the add, so the flag is set once per
                    // subscription; nothing here ever resets it to false.
                    if (sub_id.size != 0) {
                        SharedPreferenceUtility.setUserHasAnySubscriptionTaken(true)
                    }
                }
            }
        }
        // Assigned even when the data list is empty, so an empty result replaces any earlier ids
        // and names with empty lists.
        TemplateApplication.sub_id = sub_id
        TemplateApplication.sub_name = sub_name
    }
}
