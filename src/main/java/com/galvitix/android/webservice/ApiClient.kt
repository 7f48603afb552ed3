/*
 * Builds Retrofit services for the backend and declares their endpoints. Every service is built by
 * builder(), which reads the base URL at that moment and shares one OkHttpClient. Services made
 * after galvitix.api.url changes therefore use the new URL, while ones already made keep the old
 * one. Callers pass header values by position, and Retrofit builds each request from the
 * annotations, not from the order. Several methods fill user-id, access-token and dev-id from
 * SharedPreferenceUtility through default arguments, which are evaluated again at every call.
 */
package com.galvitix.android.webservice

import android.os.Handler
import android.os.Looper
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.models.ASTVHomeResponse
import com.galvitix.android.models.AffiliateModel
import com.galvitix.android.models.CategoryModel
import com.galvitix.android.models.ConfigModel
import com.galvitix.android.models.GuestRegisterResponseModel
import com.galvitix.android.models.IPAddressModel
import com.galvitix.android.models.LikeDislikeResponseModel
import com.galvitix.android.models.LiveScheduleResponse
import com.galvitix.android.models.LoginResponseModel
import com.galvitix.android.models.LogoutResponseModel
import com.galvitix.android.models.MultipleLiveChannelResponseModel
import com.galvitix.android.models.MyListResponseModel
import com.galvitix.android.models.RegisterResponseModel
import com.galvitix.android.models.SearchShowKeyWordModel
import com.galvitix.android.models.SearchShowModel
import com.galvitix.android.models.SelectedVideoResponseModel
import com.galvitix.android.models.SessionTokenResponseModel
import com.galvitix.android.models.ShowCategoryResponseModel
import com.galvitix.android.models.ShowDetailsResponseModel
import com.galvitix.android.models.ShowMetaDataResponseModel
import com.galvitix.android.models.StatusResponseModel
import com.galvitix.android.models.SubscriptionStatusResponseModel
import com.galvitix.android.models.UserRatingResponseModel
import com.galvitix.android.models.UserSubscriptionResponseModel
import com.galvitix.android.models.VideoSubscriptionResponseModel
import com.galvitix.android.models.WatchListShowsResponseModel
import com.galvitix.android.ui.homeScreen.models.HomeListResponseModel
import com.galvitix.android.ui.language_selection.model.LanguageList
import com.galvitix.android.ui.language_selection.model.UpdateLanguage
import com.galvitix.android.ui.login_link.model.LoginWithLinkResponseModel
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit services of the app's backend. Every base URL is the one setting galvitix.api.url
 * (a system property), else DEFAULT_URL. Callbacks run on the main thread, as on a device.
 * Most calls send the same headers: access-token, user-id, country-code, pubid, device-type,
 * dev-id, ip, channelid, version, User-Agent.
 */
object ApiClient {

    /**
     * Used only when the galvitix.api.url property is unset. The trailing slash matters because
     * Retrofit rejects a base URL that does not end in '/', and relative paths such as "config"
     * resolve under it.
     */
    private const val DEFAULT_URL = "http://127.0.0.1:8089/"
    /**
     * One OkHttpClient, created on the first builder() call, backs every Retrofit built here. All
     * services therefore share its connection pool and dispatcher.
     */
    private val client by lazy { OkHttpClient() }

    /**
     * Internal so AnalyticsApi can add its own converters. The property is read on each call, so a
     * test can point new services elsewhere. The executor posts each enqueued Call callback to the
     * main looper, using a new Handler every time.
     */
    internal fun builder(): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(System.getProperty("galvitix.api.url") ?: DEFAULT_URL).client(client)
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }

    /**
     * The reified type lets T::class.java resolve at the call site. Each call builds a new
     * Retrofit and proxy, so nothing is cached and every service sees the current base URL.
     */
    private inline fun <reified T> service(): T =
        builder().addConverterFactory(GsonConverterFactory.create()).build().create(T::class.java)

    /**
     * Each call returns a new UsersService built from the current base URL.
     */
    fun create(): UsersService = service()

    /**
     * Built exactly like create(): a separate UsersService instance with the same URL, client and
     * Gson converter.
     */
    fun createBase(): UsersService = service()

    /**
     * Returns a new RestInterface, built the same way as the services above.
     */
    fun getRestService(): RestInterface = service()

    /**
     * Returns a new TokenService, so session token requests also follow the current base URL.
     */
    fun token(): TokenService = service()

    /**
     * Returns a new IPService, which asks the same backend host for the ip endpoint.
     */
    fun createIPService(): IPService = service()

    /**
     * Retrofit leaves out a header whose argument is null. A guest with no stored user id
     * therefore sends no user-id header at all, rather than an empty one. Suspend methods that
     * return Response hand back non-2xx replies with a null body, and throw only when the network
     * call itself fails.
     */
    interface UsersService {
        // Sends only the package name as a query parameter, with no session headers. For example,
        // "com.galvitix.android" goes out as config?package=com.galvitix.android.
        @GET("config")
        suspend fun getConfig(@Query("package") packageName: String): Response<ConfigModel>?

        @GET("affiliate")
        suspend fun getAffiliateDetails(@Query("key") key: String): Response<AffiliateModel>

        // Uses the full header set in the usual order. device-type and version are non-null
        // Strings, so those two headers are always sent.
        @GET("subscriptions/user")
        suspend fun getUserSubscriptions(
            @Header("access-token") accessToken: String?, @Header("user-id") userId: Int?,
            @Header("country-code") countryCode: String?, @Header("pubid") publisherId: String?,
            @Header("device-type") source: String, @Header("dev-id") advertisingId: String?,
            @Header("ip") ipAddress: String?, @Header("channelid") channelId: String?,
            @Header("version") version: String, @Header("User-Agent") userAgent: String?
        ): Response<UserSubscriptionResponseModel>?

        @GET("home")
        suspend fun getHomeList(
            @Header("access-token") accessToken: String?, @Header("user-id") userId: Int?,
            @Header("country-code") countryCode: String?, @Header("pubid") publisherId: String?,
            @Header("device-type") source: String, @Header("dev-id") advertisingId: String?,
            @Header("ip") ipAddress: String?, @Header("channelid") channelId: String?,
            @Header("version") version: String, @Header("User-Agent") userAgent: String?
        ): Response<HomeListResponseModel>?

        @POST("continue-watching/remove")
        suspend fun continueWatchRemove(
            @Body body: JsonObject, @Header("user-id") userId: Int?,
            @Header("access-token") accessToken: String?,
            @Header("country-code") countryCode: String?, @Header("pubid") publisherId: String?,
            @Header("device-type") source: String, @Header("dev-id") deviceId: String?,
            @Header("ip") ipAddress: String?, @Header("channelid") channelId: String?,
            @Header("version") version: String, @Header("User-Agent") userAgent: String?
        ): Response<JsonObject>?

        @POST("logout")
        suspend fun logout(
            @Header("access-token") token: String?, @Header("user-id") userId: Int,
            @Header("country-code") country_site: String?, @Header("pubid") publisher_id: String?,
            @Header("device-type") source: String, @Header("dev-id") advertisingId: String?,
            @Header("ip") ip_address: String?, @Header("channelid") channel_id: String?,
            @Header("version") app_version: String, @Header("User-Agent") ua: String?
        ): Response<LogoutResponseModel>

        // Takes the same headers as logout above but posts to logout/all. Here user-id is a
        // non-null Int, so that header is always present.
        @POST("logout/all")
        suspend fun logoutAll(
            @Header("access-token") token: String?, @Header("user-id") userId: Int,
            @Header("country-code") country_site: String?, @Header("pubid") publisher_id: String?,
            @Header("device-type") source: String, @Header("dev-id") advertisingId: String?,
            @Header("ip") ip_address: String?, @Header("channelid") channel_id: String?,
            @Header("version") app_version: String, @Header("User-Agent") ua: String?
        ): Response<LogoutResponseModel>

        // Reads the language list with the full header set. The result is parsed into LanguageList
        // by the Gson converter.
        @GET("languages")
        suspend fun getLanguageList(
            @Header("access-token") token: String?, @Header("user-id") userId: Int?,
            @Header("country-code") countryCode: String?, @Header("pubid") publisherId: String?,
            @Header("device-type") source: String, @Header("dev-id") advertisingId: String?,
            @Header("ip") ipAddress: String?, @Header("channelid") channelId: String?,
            @Header("version") version: String, @Header("User-Agent") userAgent: String?
        ): Response<LanguageList>?

        @POST("language/update")
        suspend fun updateLanguage(
            @Header("access-token") token: String?, @Header("user-id") userId: Int?,
            @Header("country-code") countryCode: String?, @Header("pubid") publisherId: String?,
            @Header("device-type") source: String, @Header("dev-id") advertisingId: String?,
            @Header("ip") ipAddress: String?, @Header("channelid") channelId: String?,
            @Header("version") version: String, @Body body: JsonObject
        ): Response<UpdateLanguage>?

        /** Account's sign-out; names the signed-in user, session and device the way the other calls do. */
        @POST("logout")
        fun logoutApiCall(
            @Header("version") version: String,
            @Header("user-id") userId: Int? = SharedPreferenceUtility.getUserId(),
            @Header("access-token") token: String? = SharedPreferenceUtility.getToken(),
            @Header("dev-id") advertisingId: String? = SharedPreferenceUtility.advertisingId
        ): Call<StatusResponseModel>

        /** Sign in with TV: a fresh code for the signed-in user, as {"code": ...}. */
        @POST("tv/code")
        fun tvSignInCode(
            @Header("version") version: String,
            @Header("user-id") userId: Int? = SharedPreferenceUtility.getUserId(),
            @Header("access-token") token: String? = SharedPreferenceUtility.getToken()
        ): Call<JsonObject>

        // The video id travels as a query parameter while everything else goes in headers. For
        // example, 42 produces video?video_id=42.
        @GET("video")
        suspend fun getSelectedVideo(
            @Query("video_id") videoId: Int,
            @Header("access-token") token: String?, @Header("user-id") userId: Int?,
            @Header("country-code") countryCode: String?, @Header("pubid") publisherId: String?,
            @Header("device-type") source: String, @Header("dev-id") advertisingId: String?,
            @Header("ip") ipAddress: String?, @Header("channelid") channelId: String?,
            @Header("version") version: String, @Header("User-Agent") userAgent: String?
        ): Response<SelectedVideoResponseModel>?

        @GET("video/subscriptions")
        suspend fun getVideoSubscriptions(
            @Query("video_id") videoId: Int,
            @Header("access-token") token: String?, @Header("user-id") userId: Int?,
            @Header("country-code") countryCode: String?, @Header("pubid") publisherId: String?,
            @Header("device-type") source: String, @Header("dev-id") advertisingId: String?,
            @Header("ip") ipAddress: String?, @Header("channelid") channelId: String?,
            @Header("version") version: String, @Header("User-Agent") userAgent: String?
        ): Response<VideoSubscriptionResponseModel>?

        @POST("otp/resend")
        suspend fun resendOtp(@Header("user-id") userId: Int, @Header("version") version: String): Response<RegisterResponseModel>

        // Sends only version and user-id. The default user id is read from SharedPreferenceUtility
        // when the method is called, not when the service is built.
        @GET("subscriptions/status")
        suspend fun getUserSubscription(
            @Header("version") version: String,
            @Header("user-id") userId: Int? = SharedPreferenceUtility.getUserId()
        ): Response<SubscriptionStatusResponseModel>

        // Posts to the same logout path as logout() but with only four headers. The id, token and
        // dev-id defaults are re-read from stored preferences on each call.
        @POST("logout")
        suspend fun logoutThisDevice(
            @Header("version") version: String,
            @Header("user-id") userId: Int? = SharedPreferenceUtility.getUserId(),
            @Header("access-token") token: String? = SharedPreferenceUtility.getToken(),
            @Header("dev-id") advertisingId: String? = SharedPreferenceUtility.advertisingId
        ): Response<LogoutResponseModel>

        // The logout/all counterpart of logoutThisDevice, with the same four headers. Changing the
        // stored user id changes what the next call sends.
        @POST("logout/all")
        suspend fun logoutFromAllDevices(
            @Header("version") version: String,
            @Header("user-id") userId: Int? = SharedPreferenceUtility.getUserId(),
            @Header("access-token") token: String? = SharedPreferenceUtility.getToken(),
            @Header("dev-id") advertisingId: String? = SharedPreferenceUtility.advertisingId
        ): Response<LogoutResponseModel>

        // Sends no headers at all. The returned Call must be executed or enqueued, and enqueued
        // callbacks arrive on the main thread through the builder's executor.
        @GET("categories")
        fun categoryNetwork(): Call<CategoryModel>

        // The SearchShowKeyWordModel body is serialized by Gson from its fields, and the request
        // carries no session headers.
        @POST("search")
        fun searchShowNetwork(@Body body: SearchShowKeyWordModel): Call<SearchShowModel>

        // The key is appended as a query parameter after the headers. For example, key "drama"
        // becomes category/shows?key=drama.
        @GET("category/shows")
        suspend fun getShowByCategoryList(
            @Header("access-token") accessToken: String?, @Header("user-id") userId: Int?,
            @Header("country-code") countryCode: String?, @Header("pubid") publisherId: String?,
            @Header("device-type") source: String, @Header("dev-id") advertisingId: String?,
            @Header("ip") ipAddress: String?, @Header("channelid") channelId: String?,
            @Header("version") version: String, @Header("User-Agent") userAgent: String?,
            @Query("key") key: String
        ): Response<ShowCategoryResponseModel>?

        @GET("fastchannel/home")
        suspend fun getFastChannelHome(
            @Header("access-token") accessToken: String?, @Header("user-id") user_id: Int?,
            @Header("country-code") geo_country_code: String?, @Header("pubid") publisher_id: String?,
            @Header("device-type") app_user_platform: String, @Header("dev-id") advertising_id: String?,
            @Header("ip") ip_address: String?, @Header("channelid") user_channel_access_level_id: String?,
            @Query("channel_id") click_source_id: String, @Header("version") versionCode: String,
            @Header("User-Agent") userAgent: String?
        ): Response<ASTVHomeResponse>?

        @GET("fastchannel/schedule")
        suspend fun getLiveSchedule(
            @Header("access-token") accessToken: String?, @Header("user-id") userId: Int?,
            @Header("country-code") countryCode: String?, @Header("pubid") publisherId: String?,
            @Header("channelid") channelId: String?, @Header("device-type") source: String,
            @Header("dev-id") advertisingId: String?, @Header("ip") ipAddress: String?,
            @Header("version") version: String, @Header("User-Agent") userAgent: String?,
            @Query("channel_id") fastChannelId: Int
        ): Response<LiveScheduleResponse>?

        @GET("fastchannel/guide")
        suspend fun getMultipleLiveChannelDetails(
            @Header("access-token") accessToken: String?, @Header("user-id") userId: Int?,
            @Header("country-code") countryCode: String?, @Header("pubid") publisherId: String?,
            @Header("device-type") source: String, @Header("dev-id") advertisingId: String?,
            @Header("ip") ipAddress: String?, @Header("channelid") channelId: String?,
            @Header("version") version: String, @Header("User-Agent") userAgent: String?
        ): Response<MultipleLiveChannelResponseModel>?

        @GET("show/details")
        suspend fun getVideoDetailsByShow(
            @Header("access-token") accessToken: String?, @Header("user-id") userId: Int?,
            @Header("country-code") countryCode: String?, @Header("pubid") publisherId: String?,
            @Header("device-type") source: String, @Header("dev-id") advertisingId: String?,
            @Header("ip") ipAddress: String?, @Header("channelid") channelId: String?,
            @Query("show_id") showId: String, @Header("version") version: String,
            @Header("User-Agent") userAgent: String?
        ): Response<ShowMetaDataResponseModel>?

        @GET("show/similar")
        suspend fun getSimilarShows(
            @Header("access-token") accessToken: String?, @Header("user-id") userId: Int?,
            @Header("country-code") countryCode: String?, @Header("pubid") publisherId: String?,
            @Header("device-type") source: String, @Header("dev-id") advertisingId: String?,
            @Header("ip") ipAddress: String?, @Header("channelid") channelId: String?,
            @Query("show_id") showId: String, @Header("version") version: String,
            @Header("User-Agent") userAgent: String?
        ): Response<ShowDetailsResponseModel>?

        @GET("mylist")
        suspend fun getMyList(
            @Header("access-token") accessToken: String?, @Header("user-id") userId: Int?,
            @Header("country-code") countryCode: String?, @Header("pubid") publisherId: String?,
            @Header("device-type") source: String, @Header("dev-id") advertisingId: String?,
            @Header("ip") ipAddress: String?, @Header("channelid") channelId: String?,
            @Header("version") version: String, @Header("User-Agent") userAgent: String?
        ): Response<MyListResponseModel>?
    }

    /**
     * Sign-in, registration, rating and list calls. Most of them send no access-token header;
     * addToWatchList, userRatingShow and likeOrUnlikeShow are the exceptions that carry one.
     */
    interface RestInterface {
        /**
         * A suspend guest registration with the full header set except access-token and user-id.
         * guestRegister below posts to the same path with only dev-id and version.
         */
        @POST("guest/register")
        suspend fun registerGuest(
            @Header("country-code") countryCode: String?, @Header("pubid") publisherId: String?,
            @Header("device-type") source: String, @Header("dev-id") deviceId: String?,
            @Header("ip") ipAddress: String?, @Header("channelid") channelId: String?,
            @Header("version") version: String, @Header("User-Agent") userAgent: String?
        ): Response<GuestRegisterResponseModel>?

        @POST("mylist")
        fun addToWatchList(
            @Header("access-token") accessToken: String?, @Header("user-id") userId: Int?,
            @Header("country-code") countryCode: String?, @Header("pubid") publisherId: String?,
            @Header("device-type") source: String, @Header("dev-id") advertisingId: String?,
            @Header("ip") ipAddress: String?, @Header("channelid") channelId: String?,
            @Header("version") version: String, @Query("show_id") showId: String,
            @Query("flag") watchlistFlag: Int, @Header("User-Agent") userAgent: String?
        ): Call<WatchListShowsResponseModel?>

        /**
         * The JsonObject body is sent as-is by the Gson converter, and the headers describe the
         * device and user. The caller enqueues or executes the Call.
         */
        @POST("email-link/send")
        fun emailLinkLogin(
            @Body body: JsonObject,
            @Header("user-id") userId: Int?, @Header("country-code") countryCode: String?,
            @Header("pubid") publisherId: String?, @Header("device-type") source: String,
            @Header("dev-id") advertisingId: String?, @Header("ip") ipAddress: String?,
            @Header("channelid") channelId: String?, @Header("version") version: String,
            @Header("User-Agent") userAgent: String?
        ): Call<LoginWithLinkResponseModel>?

        @GET("email-link/status")
        fun checkLoginStatus(
            @Query("user_id") linkUserId: Int,
            @Header("user-id") userId: Int?, @Header("country-code") countryCode: String?,
            @Header("pubid") publisherId: String?, @Header("device-type") source: String,
            @Header("dev-id") advertisingId: String?, @Header("ip") ipAddress: String?,
            @Header("channelid") channelId: String?, @Header("version") version: String,
            @Header("User-Agent") userAgent: String?
        ): Call<LoginResponseModel>?

        @POST("guest/register")
        fun guestRegister(@Header("dev-id") deviceId: String?, @Header("version") version: String): Call<StatusResponseModel>

        /**
         * Unlike the Call-based sign-ins nearby, this suspends and returns a non-null Response.
         * Failed HTTP statuses come back in that Response rather than as exceptions.
         */
        @POST("login")
        suspend fun login(
            @Body body: JsonObject,
            @Header("user-id") userId: Int?, @Header("country-code") countryCode: String?,
            @Header("pubid") publisherId: String?, @Header("device-type") source: String,
            @Header("dev-id") advertisingId: String?, @Header("ip") ipAddress: String?,
            @Header("channelid") channelId: String?, @Header("version") version: String,
            @Header("User-Agent") userAgent: String?
        ): Response<LoginResponseModel>

        /**
         * Sends only the JsonObject body and the version header, so no device or user headers go
         * with a registration.
         */
        @POST("register")
        suspend fun registerWithEmail(@Body body: JsonObject, @Header("version") version: String): Response<RegisterResponseModel>

        /**
         * The code goes in the query string of a POST, not in a body. For example, 123456 is sent
         * as otp/verify?otp=123456, and user-id is required as a non-null Int.
         */
        @POST("otp/verify")
        fun verifyOtpFromEmail(
            @Header("user-id") userId: Int, @Header("country-code") countryCode: String?,
            @Header("pubid") publisherId: String?, @Header("device-type") source: String,
            @Header("dev-id") advertisingId: String?, @Header("ip") ipAddress: String?,
            @Header("channelid") channelId: String?, @Header("version") version: String,
            @Query("otp") code: String, @Header("User-Agent") userAgent: String?
        ): Call<LoginResponseModel>?

        @POST("social/login")
        fun loginViaSocialMedia(
            @Body body: JsonObject,
            @Header("user-id") userId: Int?, @Header("country-code") countryCode: String?,
            @Header("pubid") publisherId: String?, @Header("device-type") source: String,
            @Header("dev-id") advertisingId: String?, @Header("ip") ipAddress: String?,
            @Header("channelid") channelId: String?, @Header("version") version: String,
            @Header("User-Agent") userAgent: String?
        ): Call<LoginResponseModel>?

        @POST("social/link")
        fun linkSocialAccount(
            @Body body: JsonObject,
            @Header("user-id") userId: Int?, @Header("country-code") countryCode: String?,
            @Header("pubid") publisherId: String?, @Header("device-type") source: String,
            @Header("dev-id") advertisingId: String?, @Header("ip") ipAddress: String?,
            @Header("channelid") channelId: String?, @Header("version") version: String,
            @Header("User-Agent") userAgent: String?
        ): Call<LoginResponseModel?>?

        @POST("show/rating")
        fun userRatingShow(
            @Body body: JsonObject, @Header("access-token") accessToken: String?, @Header("user-id") userId: Int,
            @Header("country-code") countryCode: String?, @Header("pubid") publisherId: String?,
            @Header("device-type") source: String, @Header("dev-id") advertisingId: String?,
            @Header("ip") ipAddress: String?, @Header("channelid") channelId: String?,
            @Header("version") version: String, @Header("User-Agent") userAgent: String?
        ): Call<UserRatingResponseModel?>

        /**
         * show_id and flag are query parameters even though they sit among the headers. For
         * example, show 103 with flag 1 is sent as show/like?show_id=103&flag=1.
         */
        @POST("show/like")
        fun likeOrUnlikeShow(
            @Header("access-token") accessToken: String?, @Query("show_id") showId: String,
            @Query("flag") likeFlag: Int, @Header("user-id") userId: Int,
            @Header("country-code") countryCode: String?, @Header("pubid") publisherId: String?,
            @Header("device-type") source: String, @Header("dev-id") advertisingId: String?,
            @Header("ip") ipAddress: String?, @Header("channelid") channelId: String?,
            @Header("version") version: String, @Header("User-Agent") userAgent: String?
        ): Call<LikeDislikeResponseModel>
    }

    /**
     * Three methods hit session/token. The two getSessionToken overloads differ in parameters and
     * return type, so Kotlin and Retrofit treat them as separate methods.
     */
    interface TokenService {
        /**
         * The full form adds app-key, bundle-id and fcm-token to the usual headers.
         * sessionTokenForStoredUser below fills all the stored values and fixes device-type to
         * "android-phone".
         */
        @GET("session/token")
        suspend fun getSessionToken(
            @Header("app-key") appKey: String, @Header("bundle-id") packageName: String,
            @Header("fcm-token") fcmToken: String?, @Header("user-id") userId: Int?,
            @Header("country-code") countryCode: String?, @Header("pubid") publisherId: String?,
            @Header("device-type") source: String, @Header("dev-id") advertisingId: String?,
            @Header("ip") ipAddress: String?, @Header("channelid") channelId: String?,
            @Header("version") version: String, @Header("User-Agent") userAgent: String?
        ): Response<SessionTokenResponseModel>?

        @GET("session/token")
        fun getSessionToken(
            @Header("app-key") appId: String, @Header("bundle-id") packageName: String, @Header("version") version: String
        ): Call<StatusResponseModel>

        /**
         * Sends only user-id, app-key and bundle-id. A null user id drops the user-id header.
         */
        @GET("session/token")
        suspend fun sessionToken(
            @Header("user-id") userId: Int?, @Header("app-key") appKey: String, @Header("bundle-id") packageName: String
        ): Response<SessionTokenResponseModel>
    }

    /**
     * Asks the backend for the device's IP details. It uses the same base URL and client as every
     * other service here.
     */
    interface IPService {
        /**
         * Takes no headers or parameters; the reply is parsed into IPAddressModel.
         */
        @GET("ip")
        suspend fun getIpDetails(): Response<IPAddressModel>
    }
}

/** The session token request for the stored user and device. */
suspend fun ApiClient.TokenService.sessionTokenForStoredUser(appKey: String, packageName: String, version: String) =
    getSessionToken(
        appKey, packageName, SharedPreferenceUtility.fcmToken, SharedPreferenceUtility.userId,
        SharedPreferenceUtility.countryCode, SharedPreferenceUtility.publisher_id, "android-phone",
        SharedPreferenceUtility.advertisingId, SharedPreferenceUtility.ipAddress,
        SharedPreferenceUtility.channelId, version, SharedPreferenceUtility.userAgent
    )
