/*
 * Hides the similar-shows section and the progress dialog when the list is empty; otherwise passes
 * the list on, but only while attached.
 */
package com.galvitix.android.ui.showdetailscreen

import android.view.View
import com.galvitix.android.models.ShowDetailsResponseModel

fun ShowDetailsFragment.applySimilarShows(data: ShowDetailsResponseModel) {
    if (data.data?.size == 0) {
        binding.rlShow.visibility = View.GONE
        hideProgressDialog()
    } else {

        data.data?.let { shows ->

            if (isAdded) {
                setSimilarShows(shows)
            }
        }

    }
}
