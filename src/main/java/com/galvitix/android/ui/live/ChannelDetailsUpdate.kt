/*
 * Applies a home response to the live player fragment. It sets the casting flag and the media
 * route button visibility from each entry, so the last entry decides both. It then stores the list
 * and starts the premium check, or shows a no-results layout when the list is empty.
 */
package com.galvitix.android.ui.live

import android.view.View
import com.galvitix.android.R
import com.galvitix.android.models.ASTVHomeResponse

internal class ChannelDetailsUpdate(private val response: ASTVHomeResponse?, private val fragment: ChannelLivePlayerFragment) {
    fun execute() {
        var isResponseEmpty = false
        if (response != null) {
            // Only non-null data of size zero counts as empty. A null response or null data still
            // takes the storing path.
            if (response.data?.size == 0) {
                isResponseEmpty = true
            }
        }
        if (!isResponseEmpty) {
            if (response != null) {
                for (home in response.data.orEmpty()) {
                    if (home.should_chromecast) {
                        fragment.should_chromecast = home.should_chromecast
                        fragment.activity?.runOnUiThread { fragment.mMediaRouteButton!!.visibility = View.VISIBLE }
                    } else {
                        fragment.should_chromecast = home.should_chromecast
                        fragment.activity?.runOnUiThread { fragment.mMediaRouteButton!!.visibility = View.GONE }
                    }
                }
            }
            fragment.tHome = response?.data
            fragment.checkPremium(fragment.tHome)
        } else {
            val text = fragment.getString(R.string.no_results_found)
            fragment.displayErrorLayout(text)
        }
    }

}
