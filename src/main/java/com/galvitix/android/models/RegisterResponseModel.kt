package com.galvitix.android.models

/** The answer of registration and of an OTP resend: the user waiting for a code. */
data class RegisterResponseModel(val data: List<RegisterData>?, val message: String?)

data class RegisterData(val user_id: Int?)
