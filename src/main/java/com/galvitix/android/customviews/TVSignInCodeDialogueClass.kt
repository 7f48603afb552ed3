package com.galvitix.android.customviews

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import com.galvitix.android.databinding.DialogCustomAlertBinding

/**
 * Explains signing in on a TV with this account; its button closes it.
 */
class TVSignInCodeDialogueClass(activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogCustomAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvMsg.text = "Open the app on your TV and sign in with the e-mail and password of this account."
        binding.tvPositive.text = "Close"
        binding.tvNegative.visibility = View.GONE
        binding.tvPositive.setOnClickListener { dismiss() }
    }
}
