/*
 * Fragment that asks for an email address, checks its format, posts it to the email-link login
 * endpoint and, on a 200 reply, moves to the check-inbox screen. onViewCreated hides the
 * activity's toolbar and navigation bar, binds the views and reads PageContext, videoId and
 * videoTitle from the arguments; these three values are passed on in the bundle of both the close
 * and the success navigation. The Next click runs the empty check, then isValidEmail, then
 * sendEmailLoginLink. The request shows a non-cancelable progress dialog, and the Retrofit
 * callback hides it again.
 */
package com.galvitix.android.ui.login_link

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.login_link.model.LoginWithLinkResponseModel
import com.galvitix.android.webservice.ApiClient

import java.util.regex.Pattern

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginThroughEmail : Fragment() {
    private var etEmail: TextInputEditText? = null
    private var btNext: Button? = null
    private var tlEmail: TextInputLayout? = null
    private var btClose: ImageView? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Start empty and are set only when arguments exist; a missing key becomes the text "null",
     * because Kotlin's toString on a null String? returns that word.
     */
    var pageContext: String = ""
    var videoId: String = ""
    var videoTitle: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login_through_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).makeHometoolbarBarGone()
        (requireActivity() as MainActivity).makeHomeNavigationBarGone()
        super.onViewCreated(view, savedInstanceState)

        etEmail = view.findViewById(R.id.et_email)
        btNext = view.findViewById(R.id.nextButton)
        tlEmail = view.findViewById(R.id.tl_email)
        btClose = view.findViewById(R.id.bt_close)

        val background = GradientDrawable()
        background.shape = GradientDrawable.RECTANGLE
        // Color.parseColor throws IllegalArgumentException if the stored colour string cannot be
        // parsed, so this line needs a valid colour value in SharedPreferenceUtility.
        background.setColor(Color.parseColor(SharedPreferenceUtility.button_selection_color))
        background.cornerRadius = resources.getDimension(R.dimen.dimen_10dp)

        btNext?.background = background

        // Not cancelable, so the user cannot dismiss the dialog while the request is in flight;
        // only hideProgressDialog closes it.
        progressDialog = ProgressDialog(context, R.style.MyTheme)
        progressDialog?.setCancelable(false)

        if (arguments != null) {
            pageContext = arguments?.getString("PageContext").toString()
            videoId = arguments?.getString("videoId").toString()
            videoTitle = arguments?.getString("videoTitle").toString()

        }

        // Going back to the login fragment passes the same three values on, so that screen gets
        // the same video context it came with.
        btClose?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("PageContext", pageContext)
            bundle.putString("videoId", "$videoId")
            bundle.putString("videoTitle", videoTitle)
            Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
                .navigate(R.id.action_email_link_login_to_loginfragment, bundle)
        }
        btNext?.setOnClickListener {
            // An empty or blank field gets an inline error on the layout and focus, and the click
            // returns before the format check.
            if (etEmail?.text != null ) {
                // The lambda strips every character up to and including a space, so a field of
                // only tabs or line breaks counts as empty too.
                if (etEmail?.text.toString().trim { it <= ' ' }.isEmpty()) {
                    tlEmail?.error = "Please enter your email"
                    tlEmail?.requestFocus()
                    return@setOnClickListener
                }
                val isValidEmail: Boolean = etEmail?.text.toString().trim { it <= ' ' }.let { isValidEmail(it) }
                if (!isValidEmail) {
                    tlEmail?.error= "Invalid Email"
                    tlEmail?.requestFocus()
                } else {
                    val email = etEmail!!.text.toString().trim()
                    sendEmailLoginLink(email)
                }
            } else {
                Toast.makeText(activity, "Please enter a email", Toast.LENGTH_SHORT).show()
            }

        }
    }
    fun isValidEmail(email: String): Boolean {
        val pattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }

    /**
     * Sends {"email": email} as the body together with values read from SharedPreferenceUtility
     * and two fixed strings. enqueue runs the call asynchronously, and on Android, Retrofit
     * delivers the callbacks on the main thread.
     */
    private fun sendEmailLoginLink(email: String) {
        showProgressDialog()
        val jsonObject = JsonObject()
        jsonObject.addProperty("email", email)
        val call = ApiClient.getRestService()
            .emailLinkLogin(
                jsonObject,
                SharedPreferenceUtility.userId,
                SharedPreferenceUtility.countryCode,
                SharedPreferenceUtility.publisher_id,
                "android-phone",
                SharedPreferenceUtility.advertisingId,
                SharedPreferenceUtility.ipAddress,
                SharedPreferenceUtility.channelId,
                "1.0.1",
                SharedPreferenceUtility.userAgent
            )
        call!!.enqueue(object : Callback<LoginWithLinkResponseModel> {
            override fun onResponse(
                call: Call<LoginWithLinkResponseModel>,
                response: Response<LoginWithLinkResponseModel>
            ) {
                // Retrofit leaves body() null for non-2xx codes, so the else branch below only
                // sees other 2xx codes. A null body hides the dialog and shows a generic message.
                if (response.body()!=null) {
                    val loginWithLinkResponseModel = response.body()
                    // Only exactly 200 navigates; any other 2xx code that has a body shows the
                    // body's message instead.
                    if (response.code() == 200) {
                        val bundle = Bundle()
                        bundle.putString("PageContext", pageContext)
                        bundle.putString("videoId", "$videoId")
                        bundle.putString("videoTitle", videoTitle)
                        // The check-inbox screen gets the email as it was sent and the id from the
                        // response's data.
                        bundle.putString("emailId", email)
                        // All three !! operators throw if data or id is missing from a 200 reply.
                        bundle.putInt("userId", loginWithLinkResponseModel!!.data!!.id!!)
                        Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
                            .navigate(R.id.action_email_link_login_to_checkInbox, bundle)
                        // The dialog is dismissed only after the navigate call returns.
                        hideProgressDialog()
                    } else {
                        hideProgressDialog()
                        Toast.makeText(
                            context,
                            loginWithLinkResponseModel?.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    hideProgressDialog()
                    Toast.makeText(
                        context,
                        "Something went wrong. Please try again after sometime",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Runs for network failures and for responses that could not be converted, and shows
            // the same generic message as a null body.
            override fun onFailure(
                call: Call<LoginWithLinkResponseModel>,
                t: Throwable
            ) {
                hideProgressDialog()
                Toast.makeText(
                    context,
                    "Something went wrong. Please try again after sometime",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Does nothing if the dialog was never created, which happens when onViewCreated has not run
     * yet.
     */
    fun showProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.show()
        }
    }
    /**
     * The isShowing check makes repeated calls harmless, because dismiss runs only while the
     * dialog is visible.
     */
    fun hideProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }

}
