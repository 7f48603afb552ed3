package com.galvitix.android.ui.language_selection.model

import com.google.gson.annotations.SerializedName

/**
 * Language list model class is used to hold a list of languages.
 */

data class LanguageList(
    @SerializedName("data") var data: ArrayList<Languages> = arrayListOf(),
    @SerializedName("success") var success: Boolean? = null
)
