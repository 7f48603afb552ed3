/*
 * Dialog showing a fixed message with a single Ok button; it reuses the shared alert layout and
 * hides that layout's second button.
 */
package com.galvitix.android.customviews

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import com.galvitix.android.databinding.DialogCustomAlertBinding

/**
 * Shows a message from the registration screens with an Ok button that closes it.
 */
class AlertDialogRegisterScreen(activity: Activity, private val message: String) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before setContentView, since a window feature cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogCustomAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvMsg.text = message
        binding.tvPositive.text = "Ok"
        binding.tvNegative.visibility = View.GONE
        binding.tvPositive.setOnClickListener { dismiss() }
    }
}
