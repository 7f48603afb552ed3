package com.galvitix.android.models

/**
 * Answer of the IP lookup: the caller's address and where it is.
 */
data class IPAddressModel(
    val ip: String?,
    val country_code: String?,
    val country: String?,
    val city: String?,
    val region: String?,
    val latitude: String?,
    val longitude: String?
)
