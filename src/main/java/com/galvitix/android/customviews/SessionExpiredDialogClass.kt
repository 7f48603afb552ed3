/*
 * Single-button dialog on the shared alert layout with a fixed session-expired message. Its button
 * calls onLogoutClicked and then dismisses, leaving the actual logout to the listener.
 */
package com.galvitix.android.customviews

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import com.galvitix.android.databinding.DialogCustomAlertBinding

/**
 * Tells the user that the session has expired. Its only button logs out.
 */
class SessionExpiredDialogClass(activity: Activity, private val onLogoutclickListener: onLogoutClickListener) : Dialog(activity) {
    interface onLogoutClickListener {
        fun onLogoutClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogCustomAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvMsg.text = "Your session has expired. Please login again."
        binding.tvPositive.text = "Logout"
        // With the second button hidden, the logout button is the only button that closes the
        // dialog.
        binding.tvNegative.visibility = View.GONE
        binding.tvPositive.setOnClickListener {
            onLogoutclickListener.onLogoutClicked()
            dismiss()
        }
    }
}
