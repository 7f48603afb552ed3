/*
 * Fetches a show's details on an IO coroutine and applies them to the fragment on the main thread.
 * Request values come from stored preferences plus fixed device and version strings. A network
 * exception, an unsuccessful response or a body without data shows the error layout. A successful
 * response stores the show and picks the metadata entry for Play, depending on whether the show
 * has seasons. It then matches the user's subscription ids against the show's subscriptions before
 * drawing the buttons and the subscription listing.
 */
package com.galvitix.android.ui.showdetailscreen

import android.util.Log
import android.view.View
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.ui.showdetailscreen.models.Subscriptions
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The caller does not wait for the request: this returns as soon as the coroutine is launched.
 */
suspend fun ShowDetailsFragment.getShowDetailsApiCall(usersService: ApiClient.UsersService, id: String) {
    CoroutineScope(Dispatchers.IO).launch {
        // Every request value is read on the IO thread, just before the call.
        val auth_token = GlobalAccessUtils.getAccessToken()
        val userid = SharedPreferenceUtility.getUserId()
        val country_code = SharedPreferenceUtility.getCountryCode()
        val publisher_id = SharedPreferenceUtility.getPublisher_id()
        val device_info = "android-phone"
        val advertisement_id = SharedPreferenceUtility.getAdvertisingId()
        val ip = SharedPreferenceUtility.getIpAddress()
        val X_Application_Id = SharedPreferenceUtility.getChannelId()
        val version = "1.0.1"
        var user_agent = SharedPreferenceUtility.getUserAgent()

        // Arguments are positional, so their order must match the parameter order of
        // getVideoDetailsByShow.
        val getVideoDetailsResponse = try { usersService.getVideoDetailsByShow(
            auth_token,
            userid,
            country_code,
            publisher_id,
            device_info,
            advertisement_id,
            ip,
            X_Application_Id,
            id,
            version,
            user_agent,

            )
        } catch (e: IOException) {
            // No connection or a timeout shows the error layout, as a failed response does.
            withContext(Dispatchers.Main) { displayErrorLayout() }
            // Leaves the coroutine, so none of the response handling below runs.
            return@launch
        }

        if (getVideoDetailsResponse != null) {
            // An unsuccessful HTTP status hides cast and awards, shows the error layout and logs
            // the error body.
            if (!(getVideoDetailsResponse?.isSuccessful!!)) {
                withContext(Dispatchers.Main) {
                    binding.rlCastCrew.visibility = View.GONE
                    binding.awards.visibility = View.GONE
                    displayErrorLayout()
                    Log.e("ERROR TEST", "throwable: " + getVideoDetailsResponse.errorBody())
                }

            } else {
                if (getVideoDetailsResponse.body() != null) {
                    if (getVideoDetailsResponse.body()?.data != null) {

                        // Everything below touches views, so it must run on the main dispatcher.
                        withContext(Dispatchers.Main) {

                            // A missing video_time is stored as the text "null", because toString
                            // is called on a nullable value.
                            SharedPreferenceUtility.setTrailer_video_time(getVideoDetailsResponse.body()?.data?.video_time.toString())

                            showDetail = getVideoDetailsResponse?.body()?.data

                            setShowDetails2(getVideoDetailsResponse?.body()?.data)

                            checkUserSubscription()

                            // The text is "null" when share_url is absent.
                            sharetext = getVideoDetailsResponse?.body()?.data?.share_url.toString()


                            val subscribe_id = TemplateApplication.sub_id

                            // "1" marks a single-video show, which reads videos[0]. Otherwise
                            // videos[0].videos[0], the first entry of the first season, supplies
                            // the metadata. An empty list leaves them unset.
                            if (getVideoDetailsResponse?.body()?.data!!.single_video.equals("1")) {
                                // free_video overwrites the flag only when present; otherwise the
                                // flag keeps its previous value.
                                getVideoDetailsResponse?.body()?.data?.videos?.getOrNull(0)?.free_video?.let {
                                    mDoesThisShowIsFreeVideo = it
                                }
                                mDoesThisShowHasSeasons = false
                                mShowDetailsMetaInfoData =
                                    getVideoDetailsResponse?.body()?.data?.videos?.getOrNull(0)
                                // Video id and title used when subscribing to a single video
                                subscribe_videoId =
                                    getVideoDetailsResponse?.body()?.data?.videos?.getOrNull(0)?.videoId.toString()
                                subscribe_videoTitle =
                                    getVideoDetailsResponse?.body()?.data?.videos?.getOrNull(0)?.videoTitle.toString()

                            } else {
                                getVideoDetailsResponse?.body()?.data?.videos?.getOrNull(0)?.videos?.getOrNull(
                                    0)?.free_video?.let {
                                    mDoesThisShowIsFreeVideo = it
                                }
                                // For shows with seasons, the subscription listing tag is hidden.
                                binding.subscriptionListingTag.visibility = View.GONE
                                mDoesThisShowHasSeasons = true
                                mShowDetailsMetaInfoDataIfSeasonExists =
                                    getVideoDetailsResponse?.body()?.data?.videos?.getOrNull(0)?.videos?.getOrNull(
                                        0)
                                // The episode Play starts, also used when subscribing
                                subscribe_videoId =
                                    mShowDetailsMetaInfoDataIfSeasonExists?.videoId.toString()
                                subscribe_videoTitle =
                                    mShowDetailsMetaInfoDataIfSeasonExists?.videoTitle.toString()
                            }

                            // This is true only for a present, empty subscriptions list; a null
                            // list compares as false.
                            val subsLength =
                                getVideoDetailsResponse?.body()?.data?.subscriptions?.size == 0

                            // A show with no subscriptions goes to the last branch and counts as
                            // subscribed, so no purchase is required.
                            if (subsLength == false) {
                                // An empty id list means the user holds no subscriptions, so the
                                // fallback branch marks the show unsubscribed.
                                if (subscribe_id?.size != 0) {
                                    subscribe_id?.let { ids ->
                                        // Any match of a user's id with a show's subscription
                                        // means subscribed; the buttons and the subscription
                                        // listing are drawn once after the check.
                                        mHasSubscribed = false
                                        for (subscriptionId in ids) {
                                            // Ids are compared as strings. For example, user ids
                                            // ["5"] and show subscriptions 3 and 5 match on "5",
                                            // which sets the flag.
                                            for (subscriptions in getVideoDetailsResponse?.body()?.data?.subscriptions as MutableList<Subscriptions>) {
                                                if (subscriptionId == subscriptions.subscription_id.toString()) {
                                                    mHasSubscribed = true
                                                }
                                            }
                                        }
                                        // The free-video flag comes from the single-video or
                                        // season branch above, so that branch must run before this
                                        // call.
                                        watchNowOrSubscribeButtonVisibilityLogic(
                                            mDoesThisShowIsFreeVideo)
                                        listSubscriptionNamesAndPrices(
                                            getVideoDetailsResponse?.body()?.data?.subscriptions as MutableList<Subscriptions>)
                                    }

                                } else {
                                    // The user has no subscription ids, so the subscribe option is
                                    // shown and the listing still lists the show's plans.
                                    mHasSubscribed = false
                                    watchNowOrSubscribeButtonVisibilityLogic(
                                        mDoesThisShowIsFreeVideo)
                                    listSubscriptionNamesAndPrices(getVideoDetailsResponse?.body()?.data?.subscriptions as MutableList<Subscriptions>)
                                }

                            } else {
                                // No subscriptions are attached to the show, so it is treated as
                                // open to this user.
                                mHasSubscribed = true
                                watchNowOrSubscribeButtonVisibilityLogic(
                                    mDoesThisShowIsFreeVideo)
                                listSubscriptionNamesAndPrices(getVideoDetailsResponse?.body()?.data?.subscriptions as MutableList<Subscriptions>)
                            }

                        }

                    } else {
                        // A body without data gets the same handling as an unsuccessful response,
                        // except that nothing is logged.
                        withContext(Dispatchers.Main) {
                            binding.rlCastCrew.visibility = View.GONE
                            binding.awards.visibility = View.GONE
                            displayErrorLayout()
                        }
                    }
                }
            }
        }
    }
}
