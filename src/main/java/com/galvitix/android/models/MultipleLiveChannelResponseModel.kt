package com.galvitix.android.models

/** The multi-channel programme guide. */
data class MultipleLiveChannelResponseModel(val selectedVideoModelList: MultipleLiveChannels?)

data class MultipleLiveChannels(val schedule: List<ChannelSchedule>)
