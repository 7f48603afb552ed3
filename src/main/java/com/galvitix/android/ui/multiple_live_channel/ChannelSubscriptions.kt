/*
 * Refreshes TemplateApplication.sub_id_2 from the user subscription endpoint, then hands the
 * video, programme and launch flag back to the fragment's getChannelSubscriptions. The branch
 * helpers send the user to the channel's premium content page.
 */
package com.galvitix.android.ui.multiple_live_channel

import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.models.ASTVHome
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient

/** Stores the user's subscription ids in sub_id_2 (none when the call fails), then checks the channel's. */
suspend fun getUserSubscriptionsBody(
    service: ApiClient.UsersService, versionName: String, fragment: MultipleLiveFragment, videoId: Int,
    programModel: ASTVHome, isThisCaseForLivePlayOnLaunch: Boolean
) {
    // Sends the stored user and device details together with the fixed platform name.
    val response = service.getUserSubscriptions(
        GlobalAccessUtils.accessToken, SharedPreferenceUtility.userId, SharedPreferenceUtility.countryCode,
        SharedPreferenceUtility.publisher_id, "android-phone", SharedPreferenceUtility.advertisingId,
        SharedPreferenceUtility.ipAddress, SharedPreferenceUtility.channelId, versionName, SharedPreferenceUtility.userAgent
    )
    // A null response, body or data gives an empty list, which replaces any earlier ids; sub_id 3
    // becomes "3".
    TemplateApplication.sub_id_2 = response?.body()?.data.orEmpty().map { it.sub_id.toString() }
    // Called even when the request failed, and on the calling dispatcher, since no thread switch
    // is made here.
    fragment.getChannelSubscriptions(videoId, programModel, isThisCaseForLivePlayOnLaunch)
}

/** None of the user's subscriptions unlocks the channel. */
fun channelSubscriptionsMainBranch4(isThisCaseForLivePlayOnLaunch: Boolean, programModel: ASTVHome, fragment: MultipleLiveFragment) =
    fragment.goToPremiumContent(programModel.channelId!!)

/** The user has no subscription. */
fun channelSubscriptionsMainBranch5(isThisCaseForLivePlayOnLaunch: Boolean, programModel: ASTVHome, fragment: MultipleLiveFragment) =
    fragment.goToPremiumContent(programModel.channelId!!)
