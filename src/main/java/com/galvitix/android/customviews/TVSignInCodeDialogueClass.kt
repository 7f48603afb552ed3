/*
 * Dialog that fetches a TV sign-in code as soon as it is created. It opens with a wait message and
 * a Close button, then enqueues an asynchronous request through ApiClient. A successful response
 * carrying a code field replaces the message with instructions and the code. Any other outcome,
 * whether an HTTP error, a body without code or a network failure, goes through failed, which
 * shows a toast and dismisses.
 */
package com.galvitix.android.customviews

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast
import com.galvitix.android.databinding.DialogCustomAlertBinding
import com.galvitix.android.webservice.ApiClient
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Asks the backend for a TV sign-in code for the signed-in user and shows it; its button closes it.
 * A failed request shows a toast and closes it.
 */
class TVSignInCodeDialogueClass(activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogCustomAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvMsg.text = "Please wait."
        binding.tvPositive.text = "Close"
        binding.tvNegative.visibility = View.GONE
        binding.tvPositive.setOnClickListener { dismiss() }
        ApiClient.create().tvSignInCode("1.0.1").enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // A null body or an absent code field yields null through the safe calls, which
                // routes to failed.
                val code = response.body()?.get("code")?.asString
                if (response.isSuccessful && code != null) {
                    binding.tvMsg.text = "Open the app on your TV and enter this code to sign in with this account:\n$code"
                } else {
                    failed()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) = failed()
        })
    }

    private fun failed() {
        Toast.makeText(context, "Something went wrong. Please try again after sometime", Toast.LENGTH_SHORT).show()
        dismiss()
    }
}
