/*
 * Returns a Retrofit callback for a My List add or remove that the screen already shows as done.
 * Only failure acts: a non-200 response or a network error restores the fragment's flag and icon
 * to their previous state and shows a toast. A 200 response does nothing.
 */
package com.galvitix.android.ui.showdetailscreen

import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.Toast
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.models.WatchListShowsResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Rolls the My List icon back when adding (flag 1) or removing (flag 0) does not go through.
 */
fun watchListCallback(watchlistFlag: Int, fragment: ShowDetailsFragment) = object : Callback<WatchListShowsResponseModel?> {
    override fun onResponse(call: Call<WatchListShowsResponseModel?>, response: Response<WatchListShowsResponseModel?>) {
        // Any code other than exactly 200, including other 2xx codes, counts as a failure.
        if (response.code() != 200) rollBack()
    }

    override fun onFailure(call: Call<WatchListShowsResponseModel?>, t: Throwable) = rollBack()

    private fun rollBack() {
        // Flag 0 was a removal, so the item is shown as still in the list, tinted with the stored
        // selection colour; any other flag is treated as a failed add.
        if (watchlistFlag == 0) {
            fragment.isAddToWatchLaterClicked = true
            fragment.binding.ivMyList.setImageResource(R.drawable.ic_remove_mylist)
            fragment.binding.ivMyList.setColorFilter(
                Color.parseColor(SharedPreferenceUtility.getButton_selection_color()), PorterDuff.Mode.SRC_ATOP
            )
        } else {
            // A failed add puts the plain add icon back in white and clears the flag.
            fragment.isAddToWatchLaterClicked = false
            fragment.binding.ivMyList.setImageResource(R.drawable.ic_add_mylist)
            fragment.binding.ivMyList.setColorFilter(Color.WHITE)
        }
        // The toast uses the application's current context rather than the fragment's.
        Toast.makeText(
            TemplateApplication.currentContext,
            "Can't connect to server. Please try again later.",
            Toast.LENGTH_SHORT
        ).show()
    }
}
