/*
 * On each tap, posts the trimmed e-mail as a JSON body through emailLinkLogin, along with the
 * stored device and channel details. It then writes the server's message, or a fixed error text,
 * into the message view.
 */
package com.galvitix.android.ui.login_register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.ui.login_link.model.LoginWithLinkResponseModel
import com.galvitix.android.webservice.ApiClient
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Forgot password: sends a sign-in link to the e-mail by the e-mail link service and shows the answer. */
class ResetFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_reset, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_title).text = "Forgot password"
        view.findViewById<View>(R.id.iv_back).setOnClickListener { findNavController().popBackStack() }
        // Looked up once and captured by the callback, which writes into it when the answer
        // arrives.
        val message = view.findViewById<TextView>(R.id.tv_msg)
        view.findViewById<View>(R.id.nextButton).setOnClickListener {
            // An empty field is still sent, as an empty string.
            val body = JsonObject().apply { addProperty("email", view.findViewById<EditText>(R.id.et_email).text.toString().trim()) }
            // If the call comes back null, nothing is sent and the message stays unchanged. The
            // version sent is fixed.
            ApiClient.getRestService().emailLinkLogin(body, SharedPreferenceUtility.userId, SharedPreferenceUtility.countryCode,
                SharedPreferenceUtility.publisher_id, "android-phone", SharedPreferenceUtility.advertisingId,
                SharedPreferenceUtility.ipAddress, SharedPreferenceUtility.channelId, "1.0.1", SharedPreferenceUtility.userAgent
            )?.enqueue(object : Callback<LoginWithLinkResponseModel> {
                // Retrofit runs this on the main thread on Android, so the view is set directly. A
                // non-2xx answer has no body and shows the fallback text.
                override fun onResponse(call: Call<LoginWithLinkResponseModel>, response: Response<LoginWithLinkResponseModel>) {
                    message.text = response.body()?.message ?: "Something went wrong"
                }

                override fun onFailure(call: Call<LoginWithLinkResponseModel>, t: Throwable) {
                    // Network and parsing failures show the same fallback text.
                    message.text = "Something went wrong"
                }
            })
        }
    }
}
