/*
 * Stores the new token on the application object and the application id in preferences, then asks
 * the fragment to load channel details.
 */
package com.galvitix.android.ui.live

import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.models.SessionTokenResponseModel

internal class SessionTokenUpdate(private val model: SessionTokenResponseModel, private val fragment: ChannelLivePlayerFragment) {
    fun execute() {
        TemplateApplication.appToken = model.token.toString()
        SharedPreferenceUtility.setApp_Id(model.application_id)
        fragment.loadChannelDetails()
    }
}
