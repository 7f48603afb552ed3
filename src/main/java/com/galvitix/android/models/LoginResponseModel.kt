package com.galvitix.android.models

data class LoginResponseModel(val data: List<LoginData>?, val message: String?)

data class LoginData(
    val user_id: Int,
    val user_name: String?,
    val login_type: String?,
    val phone: String?,
    val image: String?
)
