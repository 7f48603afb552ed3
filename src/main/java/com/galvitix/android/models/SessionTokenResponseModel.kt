package com.galvitix.android.models

data class SessionTokenResponseModel(
    val token: String?,
    val application_id: String?,
    val language_id: String?,
    val login_type: String?
)
