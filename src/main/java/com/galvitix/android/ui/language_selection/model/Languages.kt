package com.galvitix.android.ui.language_selection.model

import com.google.gson.annotations.SerializedName

/**
 * Languages model class is used to hold a language.
 */

data class Languages(

    @SerializedName("language_id") var languageId: Int? = null,
    @SerializedName("language_name") var languageName: String? = null,
    @SerializedName("local_name") var localName: String? = null
)
