package com.galvitix.android.models

data class LogoutResponseModel(val message: String?)
