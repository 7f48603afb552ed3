/*
 * Declares the analytics endpoints and builds their service on ApiClient's shared builder, so they
 * use the same base URL, HTTP client and main-thread callbacks.
 */
package com.galvitix.android.webservice

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Analytics events, posted as JSON to the backend of ApiClient; answers are plain text.
 */
object AnalyticsApi {

    interface AnalyticsService {
        @POST("analytics/install")
        fun firstTimeInstall(@Body body: JsonObject): Call<String>

        @POST("analytics/event")
        fun sendEvent(@Body body: JsonObject): Call<String>
    }

    /**
     * Retrofit tries converter factories in order. Scalars must come first so each Call<String>
     * reply is read as raw text, because Gson accepts any type. Gson then serializes the
     * JsonObject bodies.
     */
    fun createScalar(): AnalyticsService = ApiClient.builder()
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(AnalyticsService::class.java)
}
