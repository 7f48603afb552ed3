package com.galvitix.android.models

/**
 * Answer of the config endpoint: the app's ids and its remote Config.
 */
data class ConfigModel(val data: ConfigData?)

data class ConfigData(
    val app_id: String?,
    val pubid: String?,
    val channelid: String?,
    val config: Config?
)
