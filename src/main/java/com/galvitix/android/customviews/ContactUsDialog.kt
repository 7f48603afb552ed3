/*
 * Dialog that reads the contact address and logo from SharedPreferenceUtility each time it is
 * created, shows them, and hands the address to a mail app on tap.
 */
package com.galvitix.android.customviews

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Window
import com.bumptech.glide.Glide
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.databinding.DialogContactUsBinding

/**
 * Shows the app logo and the contact e-mail from the config; tapping the address opens a mail app.
 */
class ContactUsDialog(context: Context?) : Dialog(context!!) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing address becomes an empty string, so the label is blank and the mailto URI has
        // no recipient.
        val email = SharedPreferenceUtility.contact_us_email.orEmpty()
        binding.tvEmail.text = email
        Glide.with(context).load(SharedPreferenceUtility.logo).into(binding.ivLogo)
        binding.tvEmail.setOnClickListener {
            try {
                // ACTION_SENDTO with a mailto URI limits the choice to e-mail apps. When none is
                // installed the exception is swallowed and the tap does nothing.
                context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
            } catch (e: ActivityNotFoundException) {
            }
        }
        binding.tvCloseContactUs.setOnClickListener { dismiss() }
    }
}
