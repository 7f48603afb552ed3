/*
 * Two fragment extensions react to the channel-details response: one only hides the progress
 * dialog, and the other takes the first channel and plays it or checks subscriptions first.
 */
package com.galvitix.android.ui.multiple_live_channel

import com.galvitix.android.models.ASTVHomeResponse

/** The channel has answered: the guide's loader goes. */
fun MultipleLiveFragment.updateFragmentChannelUi() = hideProgressDialog()

/** A channel without subscriptions plays; one with subscriptions is checked against the user's first. */
fun MultipleLiveFragment.updateChannelDetailsUi(body: ASTVHomeResponse?, id: Int, isThisCaseForLivePlayOnLaunch: Boolean) {
    // A null body, null data or an empty list ends here, and nothing is played.
    val channel = body?.data?.firstOrNull() ?: return
    if (channelSubscriptionModelList.isNullOrEmpty()) {
        playVideo(id, channel)
    } else {
        getUserSubscriptions(id, channel, isThisCaseForLivePlayOnLaunch)
    }
}
