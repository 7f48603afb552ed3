/*
 * Reads the stored session token again on every access, both as a property and as a function.
 */
package com.galvitix.android.util

import com.galvitix.android.common.SharedPreferenceUtility

/**
 * The access token sent with API calls: the stored session token.
 */
object GlobalAccessUtils {
    /**
     * The getter is renamed on the JVM so it does not clash with getAccessToken() below.
     */
    @get:JvmName("accessToken_") val accessToken: String? get() = SharedPreferenceUtility.getToken()
    fun getAccessToken() = accessToken
}
