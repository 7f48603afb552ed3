package com.galvitix.android.models

data class GuestRegisterResponseModel(val user_id: Int)
