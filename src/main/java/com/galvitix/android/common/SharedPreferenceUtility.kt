/*
 * Keeps settings and session state in one private preferences file. init must run before any
 * member is read or written, since every access goes through the lateinit prefs. Most values are
 * delegated properties built by str, bool and int, which choose the default on read and the editor
 * call on write. A few keys are written directly through put or prefs. Each write opens its own
 * editor and applies it, so it is visible in memory at once and saved asynchronously.
 */
package com.galvitix.android.common

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * App-wide settings and user details, kept in SharedPreferences so they last across starts.
 * Members read both as `x` and as `getX()`/`setX()` have their JVM accessors renamed and are
 * paired with explicit functions over the same value.
 */
object SharedPreferenceUtility {
    private lateinit var prefs: SharedPreferences

    /**
     * Calling init again just rebinds prefs to the same file name.
     */
    fun init(context: Context) {
        prefs = context.getSharedPreferences("galvitix_prefs", Context.MODE_PRIVATE)
    }

    /**
     * With no explicit key, the property's own name is the key, so var city by str() is stored
     * under city. Renaming such a property moves it to a new key, and old values stop being read.
     */
    private class Pref<T>(
        private val key: String?,
        private val read: SharedPreferences.(String) -> T,
        private val write: SharedPreferences.Editor.(String, T) -> Unit
    ) : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T = prefs.read(key ?: property.name)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) =
            prefs.edit().also { it.write(key ?: property.name, value) }.apply()
    }

    /**
     * A missing key reads as "", not null; writing null removes the key, so it then reads ""
     * again.
     */
    private fun str(key: String? = null) = Pref<String?>(key, { getString(it, "") }, { k, v -> putString(k, v) })
    /**
     * Reads false when unset.
     */
    private fun bool(key: String? = null) = Pref<Boolean>(key, { getBoolean(it, false) }, { k, v: Boolean -> putBoolean(k, v) })
    /**
     * contains tells an absent key from a stored 0. Unset gives def, which is null unless given,
     * and writing null removes the key. With def = 0, an unset value and a stored 0 read alike.
     */
    private fun int(key: String? = null, def: Int? = null) =
        Pref<Int?>(key, { if (contains(it)) getInt(it, 0) else def }, { k, v -> if (v == null) remove(k) else putInt(k, v) })
    /**
     * Write-only helper for keys that have no property here.
     */
    private fun put(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    // Device, location and network
    @get:JvmName("advertisingId_") @set:JvmName("advertisingId_") var advertisingId by str()
    /**
     * orEmpty turns the nullable property type into a plain String; reads already give "" when
     * unset.
     */
    fun getAdvertisingId(): String = advertisingId.orEmpty()
    @get:JvmName("ipAddress_") @set:JvmName("ipAddress_") var ipAddress by str()
    fun getIpAddress() = ipAddress
    @get:JvmName("countryCode_") @set:JvmName("countryCode_") var countryCode by str()
    fun getCountryCode() = countryCode
    @get:JvmName("city_") @set:JvmName("city_") var city by str()
    fun getCity() = city
    @get:JvmName("country_") @set:JvmName("country_") var country by str()
    fun getCountry() = country
    @get:JvmName("latitude_") @set:JvmName("latitude_") var latitude by str()
    fun getLatitude() = latitude
    @get:JvmName("longitude_") @set:JvmName("longitude_") var longitude by str()
    fun getLongitude() = longitude
    var region by str()
    @get:JvmName("userAgent_") @set:JvmName("userAgent_") var userAgent by str()
    fun getUserAgent() = userAgent
    @get:JvmName("fcmToken_") @set:JvmName("fcmToken_") var fcmToken by str()
    fun getFcmToken() = fcmToken
    fun setFcmToken(value: String?) { fcmToken = value }
    var userDeviceId by str()
    var unique_key by str()
    var locationAcceptance by int(def = 0)
    /**
     * locationAcceptance has def = 0, so it reads 0 when unset and the elvis only satisfies the
     * nullable type.
     */
    val isLocationAccepted: Int get() = locationAcceptance ?: 0
    @get:JvmName("screenWidth_") @set:JvmName("screenWidth_") var screenWidth by int(def = 0)
    fun getScreenWidth() = screenWidth
    fun setScreenWidth(value: Int?) { screenWidth = value }
    var screenHeight by int(def = 0)
    /**
     * Width and height are saved by two separate applies, not one edit.
     */
    fun setScreenDimensions(width: Int, height: Int) {
        screenWidth = width
        screenHeight = height
    }
    var isNightMode by bool()

    // Config
    @get:JvmName("app_Id_") @set:JvmName("app_Id_") var app_Id by str()
    fun getApp_Id() = app_Id
    fun setApp_Id(value: String?) { app_Id = value }
    @get:JvmName("publisher_id_") @set:JvmName("publisher_id_") var publisher_id by str()
    fun getPublisher_id() = publisher_id
    @get:JvmName("channelId_") @set:JvmName("channelId_") var channelId by str()
    fun getChannelId() = channelId
    fun setChannelId(value: String?) { channelId = value }
    @get:JvmName("button_selection_color_") @set:JvmName("button_selection_color_") var button_selection_color by str()
    fun getButton_selection_color() = button_selection_color
    @get:JvmName("tab_title_") @set:JvmName("tab_title_") var tab_title by str()
    fun getTab_title() = tab_title
    @get:JvmName("thumbnail_orientation_") @set:JvmName("thumbnail_orientation_") var thumbnail_orientation by str()
    fun getThumbnail_orientation() = thumbnail_orientation
    @get:JvmName("category_thumbnail_orientation_") @set:JvmName("category_thumbnail_orientation_")
    var category_thumbnail_orientation by str()
    fun getCategory_thumbnail_orientation() = category_thumbnail_orientation
    fun setCategory_thumbnail_orientation(value: String?) { category_thumbnail_orientation = value }
    @get:JvmName("social_login_required_") @set:JvmName("social_login_required_") var social_login_required by str()
    fun getSocial_login_required() = social_login_required
    @get:JvmName("facebook_login_required_") @set:JvmName("facebook_login_required_") var facebook_login_required by str()
    fun getFacebook_login_required() = facebook_login_required
    @get:JvmName("google_login_required_") @set:JvmName("google_login_required_") var google_login_required by str()
    fun getGoogle_login_required() = google_login_required
    @get:JvmName("login_with_magic_link_required_") @set:JvmName("login_with_magic_link_required_")
    var login_with_magic_link_required by str()
    fun getLogin_with_magic_link_required() = login_with_magic_link_required
    @get:JvmName("multi_language_required_") @set:JvmName("multi_language_required_") var multi_language_required by str()
    fun getMulti_language_required() = multi_language_required
    @get:JvmName("fast_channel_id_") @set:JvmName("fast_channel_id_") var fast_channel_id by str()
    fun getFast_channel_id() = fast_channel_id
    var text_color by str()
    var background_color by str()
    var contact_us_email by str()
    var logo by str()
    var about_us by str()
    var terms_and_conditions_url by str()
    var privacy_policy_url by str()
    var payment by str()
    var success by str()
    var failed by str()
    var initial_page by str()
    var comments_required by str()
    var player_multi_audio_required by str()
    var multi_channels_required by str()
    var banner_orientation by str()
    var helpcenter_url by str()
    var donation_url by str()
    var ad_required by bool()
    var registration_otp_required by bool()
    var log_out_all_required by bool()
    var registration_mandatory_flag by bool()
    /**
     * The property's JVM getter is getRegistration_mandatory_flag, so this function adds the
     * is-form without a clash.
     */
    fun isRegistration_mandatory_flag() = registration_mandatory_flag
    var subscription_mandatory_flag by bool()
    /**
     * Read-only alias of subscription_mandatory_flag. Its getter is renamed because its default
     * JVM name would equal the function below.
     */
    @get:JvmName("isSubscription_mandatory_flag_") val isSubscription_mandatory_flag get() = subscription_mandatory_flag
    fun isSubscription_mandatory_flag() = subscription_mandatory_flag
    @get:JvmName("signup_required_") @set:JvmName("signup_required_") var signup_required by bool()
    fun getSignup_required() = signup_required
    @get:JvmName("skip_login_required_") @set:JvmName("skip_login_required_") var skip_login_required by bool()
    fun getSkip_login_required() = skip_login_required
    @get:JvmName("cast_crew_image_available_") @set:JvmName("cast_crew_image_available_") var cast_crew_image_available by bool()
    fun getCast_crew_image_available() = cast_crew_image_available
    @get:JvmName("show_share_button_") @set:JvmName("show_share_button_") var show_share_button by bool()
    fun getShow_share_button() = show_share_button
    @get:JvmName("show_like_button_") @set:JvmName("show_like_button_") var show_like_button by bool()
    fun getShow_like_button() = show_like_button
    @get:JvmName("show_rating_button_") @set:JvmName("show_rating_button_") var show_rating_button by bool()
    fun getShow_rating_button() = show_rating_button

    // User and session
    @get:JvmName("userId_") @set:JvmName("userId_") var userId by int(def = 0)
    fun getUserId() = userId
    @get:JvmName("userName_") @set:JvmName("userName_") var userName by str()
    fun getUserName() = userName
    @get:JvmName("userEmail_") @set:JvmName("userEmail_") var userEmail by str()
    fun getUserEmail() = userEmail
    var user_image by str()
    @get:JvmName("guest_") @set:JvmName("guest_") var guest by bool()
    fun getGuest() = guest
    fun setGuest(value: Boolean) { guest = value }
    /**
     * Reads and writes the same guest key as guest, so the two always agree. Only the setter is
     * renamed, because its default name setGuest would clash with the function above.
     */
    @set:JvmName("isGuest_") var isGuest by bool("guest")
    /**
     * Stored under token, not the property name.
     */
    var sessionToken by str("token")
    fun getToken() = sessionToken
    fun setToken(value: String?) { sessionToken = value }
    /**
     * logInType is only written; nothing here reads it.
     */
    fun setLogInType(value: String?) = put("logInType", value)
    @get:JvmName("session_Id_") @set:JvmName("session_Id_") var session_Id by str()
    fun getSession_Id() = session_Id
    fun setSession_Id(value: String?) { session_Id = value }
    /**
     * No default: reads null until a language id is saved.
     */
    @get:JvmName("selected_language_id_") @set:JvmName("selected_language_id_") var selected_language_id by int()
    fun getSelected_language_id() = selected_language_id
    @get:JvmName("hasAnySubscription_") @set:JvmName("hasAnySubscription_")
    var isUserHasAnySubscriptionTaken by bool("userHasAnySubscriptionTaken")
    fun isUserHasAnySubscriptionTaken() = isUserHasAnySubscriptionTaken
    fun setUserHasAnySubscriptionTaken(value: Boolean) { isUserHasAnySubscriptionTaken = value }
    @get:JvmName("subscriptionItemIdList_") @set:JvmName("subscriptionItemIdList_")
    var subscriptionItemIdList: List<String?>?
        get() = prefs.getString("subscriptionItemIdList", "")!!.split(",").filter { it.isNotEmpty() }
        set(value) = put("subscriptionItemIdList", value?.joinToString(","))
    fun setSubscriptionItemIdList(value: List<String?>?) { subscriptionItemIdList = value }
    /**
     * firstTimeInstall is written here and read nowhere in this object.
     */
    fun setFirstTimeInstall(value: Boolean) = prefs.edit().putBoolean("firstTimeInstall", value).apply()
    fun setAds(value: String?) = put("ads", value)

    // Current show, video and event
    @get:JvmName("showId_") @set:JvmName("showId_") var showId by str()
    fun setShowId(value: String?) { showId = value }
    @get:JvmName("freeVideo_") @set:JvmName("freeVideo_") var freeVideo by bool()
    fun setFreeVideo(value: Boolean) { freeVideo = value }
    /**
     * Reads null until set.
     */
    var newsId by int()
    fun getShowName() = prefs.getString("showName", "")
    fun setShowName(value: String?) = put("showName", value)
    fun setEventId(value: String?) = put("eventId", value)
    fun setEventName(value: String?) = put("eventName", value)
    fun setRating(value: String?) = put("rating", value)
    fun getWatchedDuration() = prefs.getString("watchedDuration", "")
    fun setWatchedDuration(value: String?) = put("watchedDuration", value)
    fun getVideo_time() = prefs.getString("video_time", "")
    /**
     * Writes the same video_time key that getVideo_time reads.
     */
    fun setTrailer_video_time(value: String?) = put("video_time", value)
    /**
     * A null id is stored as 0, which reads the same as an unset id.
     */
    fun setVideoId(value: Int?) = prefs.edit().putInt("videoId", value ?: 0).apply()
    fun setVideoDetails(title: String?, videoId: Int?) {
        // Title and id are saved by separate applies.
        put("videoTitle", title)
        setVideoId(videoId)
    }
    fun getVideoId() = prefs.getInt("videoId", 0)
    fun getVideoTitle() = prefs.getString("videoTitle", "")

    /** s6..s8 are passed as "" by every caller. The password is not kept. */
    fun saveUserDetails(
        userId: Int?, userName: String?, userEmail: String?, password: String?, loginType: String?,
        s6: String?, s7: String?, s8: String?, isGuest: Boolean, phone: String?, image: String?
    ) {
        // s6 to s8 are ignored; a null userId removes the stored id, so it then reads 0.
        this.userId = userId
        this.userName = userName
        this.userEmail = userEmail
        setLogInType(loginType)
        guest = isGuest
        // phone is stored under a raw key with no reader here.
        put("phone", phone)
        user_image = image
    }

    fun setUserSubscriptionDetails(status: Boolean?, productsId: String?, productId: String?) {
        // A null status counts as no subscription.
        isUserHasAnySubscriptionTaken = status == true
        put("products_id", productsId)
        put("product_id", productId)
    }

    /** Forgets the signed-in user; settings from the config stay. */
    fun logout() {
        // Clears the user fields by saving defaults: the id becomes 0, the strings become "" and
        // the guest flag becomes false.
        saveUserDetails(0, "", "", "", "", "", "", "", false, "", "")
        sessionToken = ""
        session_Id = ""
        isUserHasAnySubscriptionTaken = false
        // null removes the list's key, so it reads back as empty.
        subscriptionItemIdList = null
    }
}
