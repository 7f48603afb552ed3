/*
 * Retrofit callback for a like or dislike request that resets the fragment's like state when the
 * request does not come back with 200. likeFlag selects the reset: 0 sets isAddToLike true and
 * shows the filled icon tinted with the stored button colour, and 1 sets it false and shows the
 * plain icon. A 200 response changes nothing on screen.
 */
package com.galvitix.android.ui.showdetailscreen

import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.Toast
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.models.LikeDislikeResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A likeFlag other than 0 or 1 leaves the icon and isAddToLike alone but still shows the error
 * toast.
 */
class LikeOrDislikeCallback(private val likeFlag: Int, private val fragment: ShowDetailsFragment) :
    Callback<LikeDislikeResponseModel> {
    override fun onResponse(
        call: Call<LikeDislikeResponseModel>,
        response: Response<LikeDislikeResponseModel>
    ) {
        val code = response.code()
        // Only the status code is checked and the body is never read; any other code, including
        // other 2xx codes, takes this branch.
        if (code != 200) {
            if (likeFlag == 0) {
                fragment.isAddToLike = true
                fragment.binding.ivLike.setImageResource(R.drawable.ic_like_fill)

                fragment.context!!
                    .resources
                // The tint comes from a stored colour string; Color.parseColor throws
                // IllegalArgumentException if that string is not a valid colour.
                val buttonColor = Color.parseColor(SharedPreferenceUtility.getButton_selection_color())
                fragment.binding.ivLike.setColorFilter(buttonColor, PorterDuff.Mode.SRC_ATOP)
            } else if (likeFlag == 1) {
                fragment.isAddToLike = false
                fragment.binding.ivLike.setImageResource(R.drawable.ic_like_new)
            }
            Toast.makeText(
                TemplateApplication.currentContext,
                "Can't connect to server. Please try again later.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Runs when no response arrived at all, such as a network or conversion error, and applies the
     * same reset and toast as a non-200 response.
     */
    override fun onFailure(call: Call<LikeDislikeResponseModel>, t: Throwable) {
        if (likeFlag == 0) {
            fragment.isAddToLike = true
            fragment.binding.ivLike.setImageResource(R.drawable.ic_like_fill)

            fragment.context!!
                .resources
            val buttonColor = Color.parseColor(SharedPreferenceUtility.getButton_selection_color())
            fragment.binding.ivLike.setColorFilter(buttonColor, PorterDuff.Mode.SRC_ATOP)
        } else if (likeFlag == 1) {
            fragment.isAddToLike = false
            fragment.binding.ivLike.setImageResource(R.drawable.ic_like_new)
        }
        Toast.makeText(
            TemplateApplication.currentContext,
            "Can't connect to server. Please try again later.",
            Toast.LENGTH_SHORT
        ).show()
    }

}
