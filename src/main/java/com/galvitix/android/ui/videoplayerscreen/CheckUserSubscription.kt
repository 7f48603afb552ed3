/*
 * Fetches the current user's subscriptions with the stored access token and user, device and
 * channel details, then acts on the reply. A forcible logout or an expired session shows a dialog
 * on the main thread. Otherwise the subscription ids and names are stored on TemplateApplication
 * before getSelectedVideo(videoId) is called. A failed or null response only shows a toast.
 */
package com.galvitix.android.ui.videoplayerscreen

import android.widget.Toast
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Check if User has Subscription or not
 */
suspend fun VideoPlayerFragment.checkUserSubscription(usersService: ApiClient.UsersService,versionName:String) {
    val response = usersService.getUserSubscriptions(
      GlobalAccessUtils.getAccessToken(),
      SharedPreferenceUtility.getUserId(),
      SharedPreferenceUtility.getCountryCode(),
      SharedPreferenceUtility.getPublisher_id(),
      "android-phone",
      SharedPreferenceUtility.getAdvertisingId(),
      SharedPreferenceUtility.getIpAddress(),
      SharedPreferenceUtility.getChannelId(),
      versionName,
      SharedPreferenceUtility.getUserAgent()
    )
    if (response != null && response.isSuccessful) {
      val userSubscriptionResponse = response.body()
      // The flag is set before branching, so it is false whenever the body is null.
      isForcibleLogout = userSubscriptionResponse != null && userSubscriptionResponse.forcibleLogout
      // Forcible logout is checked first, so it wins when session_expired is also true.
      if (userSubscriptionResponse != null && userSubscriptionResponse.forcibleLogout) {
        withContext(Dispatchers.Main) {
          showForcibleLogoutDialog(requireContext())
        }
      } else if (userSubscriptionResponse != null && userSubscriptionResponse.session_expired) {
        withContext(Dispatchers.Main) {
          showSessionExpiredDialog(requireContext())
        }
      } else {
        // The two lists are filled in step, so index i of the ids matches index i of the names.
        // With no entries, both stay empty and still replace the stored lists.
        val subscriptionIds = ArrayList<String>()
        val subscriptionNames = ArrayList<String?>()
        val dataItemCount = userSubscriptionResponse?.data?.size
        if (dataItemCount!=0 && userSubscriptionResponse?.data!!.isNotEmpty()) {
          for (subscription in userSubscriptionResponse?.data!!) {
            subscriptionIds.add(subscription.sub_id.toString())
            subscriptionNames.add(subscription.subscription_type_name)
          }
        }
        TemplateApplication.sub_id = subscriptionIds
        TemplateApplication.sub_name = subscriptionNames
        getSelectedVideo(videoId)
      }
    } else {
      Toast.makeText(
        requireActivity(),
        "Server Error. Please try again after sometime.",
        Toast.LENGTH_SHORT
      ).show()
    }
}
