package com.galvitix.android.models

import com.google.gson.annotations.SerializedName

data class SelectedVideoResponseModel(@SerializedName("data") val selectedVideoModelList: VideoDetailsModel?)
