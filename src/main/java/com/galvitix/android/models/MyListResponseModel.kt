package com.galvitix.android.models

import com.galvitix.android.ui.homeScreen.models.HomeListShow

/** The shows the user added to My List, as home cards. */
data class MyListResponseModel(val data: List<HomeListShow>?)
