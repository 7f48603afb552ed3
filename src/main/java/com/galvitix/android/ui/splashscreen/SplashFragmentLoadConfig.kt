/*
 * Fetches the app configuration for a fixed package id and copies each field of a successful
 * response into SharedPreferenceUtility. It then hands the parsed model to
 * applyConfigToMainActivity on the main dispatcher, reads the WebView user agent, stores it, and
 * calls check(). A null response or an unsuccessful status shows a short error toast and stops
 * there, so nothing is stored and check() is not reached. On success the steps run in a fixed
 * order: stores, main-activity update, user agent, then check().
 */
package com.galvitix.android.ui.splashscreen

import android.widget.Toast

import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.webservice.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * As an extension on SplashFragment, the bare context, applyConfigToMainActivity and check() all
 * resolve against the fragment.
 */
internal suspend fun SplashFragment.loadConfig(usersService: ApiClient.UsersService) {
    // Fallback user agent when the WebView one can't be read or is empty
    val userAgent = "Mozilla/5.0 (Linux; Android 5.1.1; NEO-U1 Build/LMY47V; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/58.0.3029.83 Safari/537.36"
    // Stays null when TemplateApplication.currentContext is null, which sends the code to the
    // fallback agent below.
    var currentUserAgent: String? = null
    
    // Suspends until the call completes, and the result is either null or a response whose status
    // is checked below.
    val response = usersService.getConfig("com.galvitix.android")
    
    when (response) {
        // Returning early leaves every stored preference value as it was before this call.
        null -> {
            Toast.makeText(context, "Some error occurred. Please try again later.", Toast.LENGTH_SHORT).show()
            return
        }
        else -> {
            // isSuccessful is true only for HTTP codes 200 through 299, and any other code takes
            // the toast branch below.
            if (response.isSuccessful) {
                // body() can be null even on success, and each safe call then yields null for its
                // field.
                val model = response.body()
                // For the three ids, toString() on a null value stores the text "null" rather than
                // null.
                SharedPreferenceUtility.app_Id = model?.data?.app_id.toString()
                SharedPreferenceUtility.publisher_id = model?.data?.pubid.toString()
                SharedPreferenceUtility.channelId = model?.data?.channelid.toString()
                SharedPreferenceUtility.button_selection_color = model?.data?.config?.BUTTON_SELECTION_COLOR
                SharedPreferenceUtility.text_color = model?.data?.config?.TEXT_COLOR
                SharedPreferenceUtility.contact_us_email = model?.data?.config?.CONTACT_US_EMAIL
                SharedPreferenceUtility.logo = model?.data?.config?.LOGO
                // String?.toBoolean() gives true only for "true" in any letter case, and null,
                // empty or any other text gives false.
                SharedPreferenceUtility.registration_otp_required = model?.data?.config?.REGISTRATION_OTP_REQUIRED.toBoolean()
                SharedPreferenceUtility.social_login_required = model?.data?.config?.SOCIAL_LOGIN_REQUIRED
                SharedPreferenceUtility.facebook_login_required = model?.data?.config?.FACEBOOK_LOGIN_REQUIRED
                SharedPreferenceUtility.fast_channel_id = model?.data?.config?.FAST_CHANNEL_ID
                SharedPreferenceUtility.google_login_required = model?.data?.config?.GOOGLE_LOGIN_REQUIRED
                SharedPreferenceUtility.ad_required = model?.data?.config?.AD_REQUIRED.toBoolean()
                SharedPreferenceUtility.background_color = model?.data?.config?.BACKGROUND_COLOR
                SharedPreferenceUtility.about_us = model?.data?.config?.ABOUT_US_TEXT
                SharedPreferenceUtility.terms_and_conditions_url = model?.data?.config?.TERMS_AND_CONDITIONS_URL
                SharedPreferenceUtility.payment = model?.data?.config?.ANDROID_PAYMENT_URL
                SharedPreferenceUtility.success = model?.data?.config?.ANDROID_PAYMENT_SUCCESS_URL
                SharedPreferenceUtility.failed = model?.data?.config?.ANDROID_PAYMENT_FAILED_URL
                SharedPreferenceUtility.privacy_policy_url = model?.data?.config?.PRIVACY_POLICY_URL
                SharedPreferenceUtility.tab_title = model?.data?.config?.TAB_TITLE
                SharedPreferenceUtility.thumbnail_orientation = model?.data?.config?.THUMBNAIL_ORIENTATION
                SharedPreferenceUtility.initial_page = model?.data?.config?.INITIAL_PAGE
                SharedPreferenceUtility.registration_mandatory_flag = model?.data?.config?.REGISTRATION_MANDATORY.toBoolean()
                SharedPreferenceUtility.subscription_mandatory_flag = model?.data?.config?.SUBSCRIPTION_REQUIRED.toBoolean()
                SharedPreferenceUtility.comments_required = model?.data?.config?.COMMENTS_REQUIRED
                SharedPreferenceUtility.player_multi_audio_required = model?.data?.config?.PLAYER_MULTI_AUDIO_REQUIRED
                SharedPreferenceUtility.multi_language_required = model?.data?.config?.MULTI_LANGUAGE_REQUIRED
                SharedPreferenceUtility.login_with_magic_link_required = model?.data?.config?.LOGIN_WITH_MAGIC_LINK_REQUIRED
                SharedPreferenceUtility.multi_channels_required = model?.data?.config?.MULTI_CHANNELS_REQUIRED
                SharedPreferenceUtility.banner_orientation = model?.data?.config?.BANNER_ORIENTATION
                SharedPreferenceUtility.cast_crew_image_available = model?.data?.config?.CAST_CREW_IMAGE_REQUIRED.toBoolean()
                SharedPreferenceUtility.helpcenter_url = model?.data?.config?.HELP_CENTER_URL
                SharedPreferenceUtility.donation_url = model?.data?.config?.DONATION_URL
                SharedPreferenceUtility.show_share_button = model?.data?.config?.SHOW_SHARE_BUTTON.toBoolean()
                SharedPreferenceUtility.show_like_button = model?.data?.config?.SHOW_LIKE_BUTTON.toBoolean()
                SharedPreferenceUtility.show_rating_button = model?.data?.config?.SHOW_USER_RATING.toBoolean()
                SharedPreferenceUtility.log_out_all_required = model?.data?.config?.LOGOUT_ALL_REQUIRED.toBoolean()
                SharedPreferenceUtility.skip_login_required = model?.data?.config?.SKIP_LOGIN_REQUIRED.toBoolean()
                SharedPreferenceUtility.signup_required = model?.data?.config?.SIGN_UP_REQUIRED.toBoolean()
                
                // Runs after every store above, switching to the main dispatcher and returning
                // here once the call finishes.
                withContext(Dispatchers.Main) {
                    applyConfigToMainActivity(model)
                }
                
                try {
                    // This context is the application's current one, not the fragment's context
                    // used for the toasts.
                    val context = TemplateApplication.currentContext
                    if (context != null) {
                        // Building a WebView can throw, for instance when no WebView provider is
                        // available, and any exception lands in the catch and uses the fixed
                        // agent.
                        val currentWebView = android.webkit.WebView(context)
                        currentUserAgent = currentWebView.settings.userAgentString
                        // The temporary WebView is needed only for its settings, so it is
                        // destroyed right after they are read.
                        currentWebView.destroy()
                    }
                } catch (e: Exception) {
                    currentUserAgent = userAgent
                }
                
                // For example, both a null agent and "" resolve to the fixed string above, while
                // any non-empty agent is kept as read.
                val urlUserAgent = currentUserAgent?.takeIf { it.isNotEmpty() } ?: userAgent
                SharedPreferenceUtility.userAgent = urlUserAgent
                // Reached only on a successful response and only after the user agent has been
                // stored.
                check()
            } else {
                Toast.makeText(context, "Some error occurred. Please try again later.", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
