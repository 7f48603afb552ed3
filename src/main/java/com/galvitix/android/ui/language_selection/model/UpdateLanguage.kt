package com.galvitix.android.ui.language_selection.model

import com.google.gson.annotations.SerializedName

/**
 * UpdateLanguage model class is used to hold the response of a language update.
 */

data class UpdateLanguage(

    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("message") var message: String? = null

)
