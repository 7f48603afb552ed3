/*
 * Retrofit callback that only logs an event's HTTP status, or its failure, under the event type.
 */
package com.galvitix.android.ui.multiple_live_channel

import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Logs the outcome of a live analytics event. */
class LiveEventAnalyticsCallback(private val eventType: String) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        // The response body is never read.
        Log.d("LiveAnalytics", "$eventType: ${response.code()}")
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        Log.e("LiveAnalytics", "$eventType failed", t)
    }
}
