/*
 * Runs account creation from the sign-up screen. One path validates the email and password form
 * and posts it to the registration endpoint; the other launches Google sign-in with request code
 * 100 and posts the result to the social login endpoint, and a 204 reply there leads to a prompt
 * that offers to link the account. The successful paths meet in one of two ways: either a
 * verification-code alert, then the OTP dialog, then saveUserDetails, or saveUserDetails right
 * away. Either way the chain continues through getSessionToken, then a delayed
 * getUserSubscription, then goToHomeFragment, which picks the next screen from pageContext. One
 * ProgressDialog is shared by the whole chain, and fields such as email, password, user_id and the
 * first and last names are written by one step and read by a later one. The companion holds the
 * email pattern check and a standalone analytics call.
 */
package com.galvitix.android.ui.login_register

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavOptions
import androidx.navigation.Navigation.findNavController

import com.facebook.CallbackManager
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.JsonObject
import com.galvitix.android.R
import com.galvitix.android.common.AdvertisingIdAsyncTask
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.customviews.CustomAlertDialog
import com.galvitix.android.customviews.LogoutAlertDialog
import com.galvitix.android.customviews.NumberRegistrationAlert
import com.galvitix.android.customviews.OtpVerificationDialog
import com.galvitix.android.customviews.SessionExpiredDialogClass
import com.galvitix.android.customviews.TypefacedTextViewBold
import com.galvitix.android.customviews.TypefacedTextViewSemiBold
import com.galvitix.android.models.LoginResponseModel
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.util.AppUtils
import com.galvitix.android.webservice.AnalyticsApi
import com.galvitix.android.webservice.ApiClient

import java.io.IOException
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fields below carry state from one step of sign-up to a later one. Examples are the validated
 * email and password, the names sent to the social endpoints, and the user_id that a 201 or
 * registration reply supplies for the OTP and resend calls. The dialog field is shown when a
 * request starts and is dismissed by whichever branch ends the chain.
 */
class SignUpFragment : Fragment() {
    private var et_email: TextInputEditText? = null
    private var et_name: TextInputEditText? = null
    private var et_password: TextInputEditText? = null
    private var bt_signup: TypefacedTextViewSemiBold? = null
    private var tv_login: Button? = null
    private var callbackManager: CallbackManager? = null
    private var fbLoginButton: LoginButton? = null
    /**
     * Server id of the account that is waiting for a verification code. It stays 0 until the 201
     * social reply or a registration reply with data sets it. OtpVerificationDialog and resendOtp
     * both read it.
     */
    internal var user_id: Int = 0
    private var deviceId = ""
    /**
     * Sent as the verified flag of the registration body. The sign-up button sets it to "1" just
     * before it registers.
     */
    private var verified = "0"
    private var c_code = ""
    private var email = ""
    internal var password = ""
    internal var phoneNo = ""
    /**
     * Declared as a val holding "", so the OTP success path always saves an empty login type.
     */
    private val loginType = ""
    private var fbEmailID = ""
    private var fbtoken = ""
    private var fbUserName = ""
    /**
     * Empty by default and nullable. registerWithEmailApiCall sends login_type "facebook" only
     * when this field holds text.
     */
    private var fbId: String? = ""
    private var tl_email: TextInputLayout? = null
    private var tl_password: TextInputLayout? = null
    private var tl_name: TextInputLayout? = null
    lateinit var googleSignInClient: GoogleSignInClient
    private var ll_signin: LinearLayout? = null
    private var cl_or: LinearLayout? = null

    private lateinit var firebaseAuth: FirebaseAuth
    private var first_name = ""
    private var last_name = ""
    /**
     * pageContext, videoId and videoTitle are navigation arguments read in onViewCreated. They are
     * passed on unchanged to the next destination, and goToHomeFragment branches on pageContext.
     */
    var pageContext: String = ""
    var videoId: String = ""
    var videoTitle: String = ""
    private val fbUserImagePath = ""
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached. Google client creation, the Firebase completion listener and the OTP dialog all
     * depend on it.
     */
    var mainActivity: MainActivity? = null
    /**
     * Shared progress indicator for every request in this class. It is created in onViewCreated,
     * so the methods that use dialog!! need the view to have been created first.
     */
    internal var dialog: ProgressDialog? = null
    /**
     * Passed to resendOtp as the version argument. The other requests pass the same text as an
     * inline literal.
     */
    var versionName: String = "1.0.1"
    /**
     * Filled from the "Source" argument. The value "Account" hides the sign-in row.
     */
    var sourcePage = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_sign_up, container, false)
    }

    /**
     * The views are looked up first and only then are listeners attached to them.
     * googleSignInClient is built before the Google button gets its click listener, so a click
     * always finds a ready client.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).makeHometoolbarBarGone()
        (requireActivity() as MainActivity).makeHomeNavigationBarGone()
        dialog = ProgressDialog(context)
        dialog!!.setMessage("Please wait.")
        // setupUI walks the whole tree under the root layout, so a touch anywhere outside an input
        // field closes the soft keyboard.
        var clParent=view?.findViewById<View>(R.id.cl_parent_sign_up) as ConstraintLayout
        setupUI(clParent)
        TemplateApplication.currentContext = context
        // The advertising id and the IP address are fetched only when the stored value is empty,
        // so revisiting this screen does not fetch them again. The !! requires the stored value to
        // be non-null. Both values are later read for the request bodies and headers.
        if (SharedPreferenceUtility.advertisingId!!.isEmpty()) {
            AdvertisingIdAsyncTask().execute()
        }
        if (SharedPreferenceUtility.ipAddress!!.isEmpty()) {
            AppUtils.ipAddressApiCall()
        }
        val bundle = this.arguments
        if (bundle != null) {
            // getString returns null for a missing key, and toString turns that null into the text
            // "null". So pageContext, videoId and videoTitle are never null here. Source uses
            // orEmpty instead and falls back to "".
            pageContext = bundle.getString("PageContext").toString()
            Log.d("pagecontext", pageContext)
            videoId = bundle.getString("videoId").toString()
            videoTitle = bundle.getString("videoTitle").toString()
            sourcePage = bundle.getString("Source").orEmpty()
        }

        tl_name = view?.findViewById(R.id.tl_name)
        tl_email = view?.findViewById(R.id.tl_email)

        et_email = view?.findViewById(R.id.et_email)
        et_name = view?.findViewById(R.id.et_name)
        et_password = view?.findViewById(R.id.et_password)
        tl_password = view?.findViewById(R.id.tl_password)

        ll_signin = view?.findViewById(R.id.ll_signin)
        cl_or = view?.findViewById(R.id.cl_or)

        dialog = ProgressDialog(context)
        dialog!!.setMessage("Please wait.")

        tv_login = view?.findViewById(R.id.tv_sign_in)
        bt_signup = view?.findViewById(R.id.tv_sign_up_main)

        fbLoginButton = view?.findViewById(R.id.fb_login_button)
        var gLoginButton: TypefacedTextViewBold? = view?.findViewById(R.id.google_sign_in_button)
        var btnEmailLogin :Button? = view?.findViewById(R.id.email_link_login)

        // Every field starts with no error shown, whatever a previous visit to this screen left
        // behind.
        et_name?.setError(null)
        et_email?.setError(null)
        et_password?.setError(null)
        tl_password?.setError(null)
        tl_email?.setError(null)
        tl_name?.setError(null)

        // The link color comes from a stored color string. Color.parseColor throws
        // IllegalArgumentException if the string is not a color it can parse.
        tv_login?.setTextColor(Color.parseColor(SharedPreferenceUtility.button_selection_color))

        // When the screen is opened from the account page, the row with the sign-in link is
        // hidden.
        if(sourcePage =="Account")
        {
            ll_signin?.visibility = View.GONE
        }
        else
        {
            ll_signin?.visibility = View.VISIBLE

        }

        // if social login section is not required then dont show social login section
        if(SharedPreferenceUtility.social_login_required=="true")
        {
            // The divider and the Google button are shown only when both flags equal "true". For
            // example, social "true" with google "false" hides both. The Facebook button is not
            // toggled in this block.
            if(SharedPreferenceUtility.google_login_required=="true")
            {
                cl_or?.visibility = View.VISIBLE
                gLoginButton?.visibility =View.VISIBLE
            }
            else{
                cl_or?.visibility = View.GONE
                gLoginButton?.visibility =View.GONE
            }

        }
        else{
            cl_or?.visibility = View.GONE
            gLoginButton?.visibility =View.GONE
        }

        /* -------------------------- GOOGLE LOGIN  ------------------------------*/

        val gsOption = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_client_id))
                .requestEmail()
                .build()
        // mainActivity is set in onAttach, so this needs the fragment to be attached to a
        // MainActivity. If it is null, the !! throws before any button is wired.
        googleSignInClient = (mainActivity?.let { GoogleSignIn.getClient(it, gsOption) }!!)

        // Request code 100 ties this launch to the branch in onActivityResult, so the two values
        // must stay equal.
        gLoginButton?.setOnClickListener {
            val googleIntent = googleSignInClient.signInIntent
            startActivityForResult(googleIntent, 100)
        }
        /* -------------------------- GOOGLE LOGIN  ------------------------------*/

        btnEmailLogin?.setOnClickListener {
            // Passes on the same three arguments, so the email-link screen can return the user to
            // the content that led to sign-up.
            val bundle = Bundle()
            bundle.putString("PageContext", pageContext)
            bundle.putString("videoId", videoId.toString())
            bundle.putString("videoTitle", videoTitle)
            findNavController(requireActivity(), R.id.fragmentContainerView).navigate(R.id.action_signUpFragment_to_login_through_email, bundle)

        }

        // firebaseAuth is assigned here, before any Google result can arrive, because
        // onActivityResult uses it for the Firebase sign-in.
        firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.currentUser

        tv_login?.setOnClickListener {
            // Navigates to login and then removes the sign-up entry inclusively, so pressing back
            // on the login screen does not return here.
            findNavController(requireActivity(), R.id.fragmentContainerView).apply {
                navigate(R.id.action_signUpFragment_to_loginFragment)
                popBackStack(R.id.signUpFragment, true)

            }
        }

        bt_signup?.setOnClickListener {
            val name = et_name?.text.toString().trim()
            if (name.isNotEmpty()) {
                val email = et_email?.text.toString().trim()
                if (email.isEmpty()) {
                    tl_email?.error = "Please enter your E-mail address"
                    tl_email?.isFocusable = true // Set focusable true before request focus
                    tl_email?.requestFocus()
                } else if (!isValidEmail(email)) {
                    tl_email?.error = "Please enter a valid E-mail address"
                    tl_email?.isFocusable = true // Set focusable true before request focus
                    tl_email?.requestFocus()
                } else {
                    val password = et_password?.text.toString().trim()
                    if (password.isEmpty()) {
                        tl_password?.isErrorEnabled = true
                        tl_password?.error = "Please enter your password"
                        tl_password?.isFocusable = true // Set focusable true before request focus
                        tl_password?.requestFocus()
                    } else if (password.length < 6) {
                        tl_password?.isErrorEnabled = true
                        tl_password?.error = "Minimum 6 letters required."
                        tl_password?.isFocusable = true // Set focusable true before request focus
                        tl_password?.requestFocus()
                    } else {
                        // advertisingId!! throws if no id is stored. The same id is sent as the
                        // registration device id.
                        deviceId = SharedPreferenceUtility.advertisingId!!
                        dialog!!.show()
                        hideSoftKeyBoard()
                        // Email sign-up always sends verified "1", an empty last name and an empty
                        // phone.
                        verified = "1"
                        // The stored country code gets a leading plus sign, so "1" becomes "+1".
                        c_code = "+" + SharedPreferenceUtility.countryCode
                        // The email is lowercased with the default locale and kept in the field
                        // together with the password. The OTP dialog text and the details saved
                        // after verification read this.email and this.password later.
                        this.email = email.lowercase(Locale.getDefault())
                        this.password = password
                        phoneNo = ""
                        registerWithEmailApiCall(
                                this.email,
                                password,
                                name,
                                "",
                                phoneNo,
                                SharedPreferenceUtility.advertisingId!!,
                                "android-phone",
                                verified,
                                c_code
                        )
                    }
                }
            } else {
                tl_name?.error = "Please enter your Name"
                tl_name?.isFocusable = true // Set focusable true before request focus
                tl_name?.requestFocus()
            }
        }

        et_password?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                // Clears the password error once the text reaches 6 characters, which matches the
                // minimum the sign-up button enforces. Shorter text leaves any existing error in
                // place. Example: typing the sixth character removes the minimum-length message.
                if (charSequence.length > 6 || charSequence.length == 6)
                {
                    et_password?.error = null
                    tl_password?.error = null
                    tl_password?.isErrorEnabled = false
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google launch with code 100 is handled here. Any other result goes only to
        // super.
        if (requestCode == 100) {
            val accountTask = GoogleSignIn.getSignedInAccountFromIntent(data)
            // On success, the backend social login and the Firebase sign-in both start from here,
            // and the backend login does not wait for the Firebase step.
            if (accountTask.isSuccessful) {
                // Social accounts have no password. The field is emptied so that saveUserDetails
                // stores an empty password when the social login succeeds.
                password = ""
                val displayName = accountTask.result.displayName.toString()
                val parts: List<String> = displayName.split(" ")
                first_name = parts[0]
                last_name = if (parts.size > 1) parts[1] else ""
                // The names sent to the server are givenName and familyName. They are kept in
                // first_name and last_name because fbLoginApiCall and linkSocialAccountApiCall
                // read the names from these fields, not from arguments.
                first_name = accountTask.result.givenName.toString()
                last_name = accountTask.result.familyName.toString()
                Log.e("FirstName", first_name)
                Log.e("LastName", last_name)
                password = ""
                // For Google, fbId is sent empty and login_type is "google". The display name is
                // passed as the user name that the 200 branch saves.
                fbLoginApiCall(
                    "",
                    accountTask.result.id.toString(),
                    "google",
                    accountTask.result.email.toString(),
                    accountTask.result.displayName.toString()
                )
                try {
                    val account = accountTask.getResult(ApiException::class.java)
                    if (account != null) {
                        // The Google id token becomes a Firebase credential. The completion
                        // callback only reads isSuccessful, so a failed Firebase sign-in changes
                        // nothing in this fragment. The call is skipped while the fragment is
                        // detached.
                        val authCredential = GoogleAuthProvider.getCredential(account.idToken, null)
                        if (mainActivity != null) {
                            firebaseAuth.signInWithCredential(authCredential)
                                    .addOnCompleteListener(mainActivity!!) { task ->
                                        task.isSuccessful
                                    }
                        }
                    }
                } catch (ex: ApiException) {
                    ex.printStackTrace()
                }
            }
        }

    }

    /**
     * Posts the social login for a Google or Facebook identity and routes on the HTTP status. The
     * status codes are checked before the body, so 203, 204 and 500 are handled even when the body
     * is null.
     */
    private fun fbLoginApiCall(fbId: String, googleId: String, login_type: String, emailAddress: String, fbUserName: String) {
        if (dialog != null) {
            if (!dialog!!.isShowing) {
                dialog!!.show()
            }
        }

        // Besides the social identity and the names from the fields, the body carries the stored
        // user id as guest_user_id.
        val requestObject = JsonObject().apply {
            addProperty("facebook_id", fbId)
            addProperty("google_id", googleId)
            addProperty("login_type", login_type)
            addProperty("first_name", first_name)
            addProperty("last_name", last_name)
            addProperty("email", emailAddress)
            addProperty("guest_user_id", SharedPreferenceUtility.userId)
        }
        val call = ApiClient.getRestService().loginViaSocialMedia(
                requestObject,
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

        // Retrofit delivers these callbacks on the main thread, so the dialog and Toast calls
        // inside them need no thread switch.
        call!!.enqueue(object : Callback<LoginResponseModel?> {
            override fun onResponse(
                call: Call<LoginResponseModel?>,
                response: Response<LoginResponseModel?>
            ) {
                val responseCode = response.code()
                val loginResponse = response.body()

                when {
                    // A 203 reply shows the HTTP reason phrase from response.message(), not a
                    // field from the body.
                    responseCode == 203 -> {
                        if (dialog!!.isShowing) {
                            dialog!!.dismiss()
                        }
                        Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show()
                    }
                    // A 204 reply opens the account-linking prompt and hands it the same ids,
                    // login type and email, so a Yes answer can repeat the request against the
                    // link endpoint.
                    responseCode == 204 -> {
                        if (dialog!!.isShowing) {
                            dialog!!.dismiss()
                        }
                        showAlertForLinkingAccount(fbId, googleId, login_type, emailAddress)
                    }

                    responseCode == 500 -> {
                        if (dialog!!.isShowing) {
                            dialog!!.dismiss()
                        }
                        Toast.makeText(context, "Internal Server Error", Toast.LENGTH_SHORT).show()
                    }

                    // The remaining codes reach this branch only when a body is present. Without a
                    // body, the last branch shows the generic message.
                    loginResponse != null -> {
                        when {
                            // Success
                            responseCode == 200 -> {
                                // On 200 the progress dialog stays up, and getUserSubscription
                                // closes it at the end of the chain. The first entry of data
                                // supplies the id, login type, phone and image. The data!! needs
                                // the server to include data with a 200.
                                loginResponse.data!!.let {
                                    SharedPreferenceUtility.saveUserDetails(
                                            it[0].user_id,
                                            fbUserName,
                                            emailAddress,
                                            password,
                                            it[0].login_type,
                                            "",
                                            "",
                                            "",
                                            false,
                                            it[0].phone,
                                            it[0].image
                                    )
                                }
                                SharedPreferenceUtility.guest = false
                                getSessionToken()
                            }

                            // OTP verification required
                            responseCode == 201 -> {
                                // A 201 reply means a verification code is needed. user_id is
                                // stored for the OTP dialog and for resend, and showAlertDialog
                                // leads on to showOtpVerificationPage, which is where the progress
                                // dialog is dismissed.
                                user_id = loginResponse.data!![0].user_id
                                showAlertDialog()
                            }

                            else -> {
                                if (dialog!!.isShowing) {
                                    dialog!!.dismiss()
                                }
                                // If the server message is null or empty, nothing is shown beyond
                                // dismissing the progress dialog.
                                loginResponse.message?.let {
                                    if (it.isNotEmpty()) {
                                        Toast.makeText(context, "" + loginResponse.message, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        if (dialog!!.isShowing) {
                            dialog!!.dismiss()
                        }
                        Toast.makeText(
                                context,
                                "Something went wrong. Please try again after sometime" + response.body(),
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // Network errors and failures while reading the reply end up here. The toast text
            // includes the Throwable and the call.
            override fun onFailure(call: Call<LoginResponseModel?>, t: Throwable) {
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                Toast.makeText(
                        context,
                        "Something went wrong. Please try again after sometime" + t + "   " + call,
                        Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * The alert cannot be cancelled, so the user must choose. No copies the social email into the
     * email field so the manual form can be used. Yes calls linkSocialAccountApiCall with the same
     * ids.
     */
    private fun showAlertForLinkingAccount(fbId: String, googleId: String, login_type: String, emailAddress: String) {
        if (dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        hideSoftKeyBoard()
        val alert = NumberRegistrationAlert(
                requireActivity(),
                "Do you want to link your account?",
                "Yes",
                "No",
                object : NumberRegistrationAlert.OnNumberRegisterUserNegative {
                    override fun onNumberRegisterNegativeClick() {
                        et_email?.setText(emailAddress)
                    }
                },
                object : NumberRegistrationAlert.OnNumberRegisterUserPositive {
                    override fun onNumberRegisterPositiveClick() {
                        linkSocialAccountApiCall(fbId, googleId, login_type, emailAddress)
                    }
                }
        )
        val window = alert.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alert.setCancelable(false)
        alert.show()
    }

    /**
     * Sends the same identity fields as the social login, without the guest user id. Success needs
     * both code 200 and at least one data entry. Anything else, including a 200 with empty data,
     * shows the generic message.
     */
    private fun linkSocialAccountApiCall(fbId: String, googleId: String, login_type: String, emailAddress: String) {
        if (dialog != null) {
            if (!dialog!!.isShowing) {
                dialog!!.show()
            }
        }
        val requestObject = JsonObject().apply {
            addProperty("facebook_id", fbId)
            addProperty("google_id", googleId)
            addProperty("login_type", login_type)
            addProperty("first_name", first_name)
            addProperty("last_name", last_name)
            addProperty("email", emailAddress)
        }
        val call = ApiClient.getRestService().linkSocialAccount(
                requestObject,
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
        call!!.enqueue(object : Callback<LoginResponseModel?> {
            override fun onResponse(
                call: Call<LoginResponseModel?>,
                response: Response<LoginResponseModel?>
            ) {
                val loginResponse = response.body()
                if (response.code() == 200 && !loginResponse?.data.isNullOrEmpty()) {
                    val data = loginResponse!!.data!!
                    // Unlike the social login, the saved name here comes from the server's
                    // user_name. The password saved is whatever the field holds, which is empty
                    // after a Google sign-in.
                    SharedPreferenceUtility.saveUserDetails(
                            data[0].user_id,
                            data[0].user_name,
                            emailAddress,
                            password,
                            data[0].login_type,
                            "",
                            "",
                            "",
                            false,
                            data[0].phone,
                            data[0].image
                    )
                    SharedPreferenceUtility.guest = false
                    getSessionToken()
                } else {
                    if (dialog!!.isShowing) {
                        dialog!!.dismiss()
                    }
                    Toast.makeText(context, "Something went wrong. Please try again after sometime", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<LoginResponseModel?>, t: Throwable) {
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                Toast.makeText(context, "Something went wrong. Please try again after sometime", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Builds the registration body from the arguments and from stored values. The call runs in
     * GlobalScope on the IO dispatcher and switches to Main for every UI step. A reply with data
     * means a code was sent; a reply without data carries a message that is shown in an alert.
     */
    private fun registerWithEmailApiCall(
            email: String,
            password: String,
            firstName: String,
            lastName: String,
            phone: String?,
            deviceId: String,
            deviceType: String,
            verified: String,
            c_code: String
    ) {
        var login_type=""

        // login_type becomes "facebook" only when fbId holds text. Otherwise both values are sent
        // as empty strings.
        if (!fbId.isNullOrEmpty()) {
            login_type ="facebook"
        } else {
            login_type = ""
            fbId = ""
        }
        dialog?.show()
        hideSoftKeyBoard()
        val requestObject = JsonObject().apply {
            addProperty("user_email", email)
            addProperty("password", password)
            addProperty("first_name", firstName)
            addProperty("last_name", lastName)
            addProperty("phone", phone)
            addProperty("device_id", deviceId)
            addProperty("device_type", deviceType)
            addProperty("login_type", login_type)
            addProperty("facebook_id", fbId)
            addProperty("verified", verified)
            addProperty("c_code", c_code)
            addProperty("country_code",SharedPreferenceUtility.countryCode)
            addProperty("latitude", SharedPreferenceUtility.latitude)
            addProperty("longitude",SharedPreferenceUtility.longitude)
            addProperty("pubid",SharedPreferenceUtility.publisher_id)
            addProperty("ipaddress",SharedPreferenceUtility.ipAddress)
            addProperty("guest_user_id", SharedPreferenceUtility.userId)
        }
        System.out.println("SharedPreferenceUtility.channelId " + SharedPreferenceUtility + ".channelId")
        val service = ApiClient.getRestService()

        GlobalScope.launch(Dispatchers.IO) {
            // Only IOException is caught, and it is turned into null. A null response then takes
            // the same branch as a non-2xx status and shows the generic toast.
            val response = try { service.registerWithEmail(requestObject, "1.0.1") } catch (e: IOException) { null }
            if (response?.isSuccessful == true) {
                val registerWithEmailResponse = response.body()
                registerWithEmailResponse?.let {
                    // A successful status with no data entries ends the flow. The dialog closes,
                    // and a non-empty server message is shown through alert.
                    if (it.data.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) {
                            dialog?.hide()
                            dialog?.dismiss()
                        }
                        if (it.message?.isNotEmpty() == true) {
                            withContext(Dispatchers.Main) {
                                (context as Context?)?.let { context ->
                                    alert(it.message)
                                }
                            }
                        }
                    } else {
                        // Access data properties like user ID
                        val data = it.data?.get(0)
                        // user_id falls back to 0 when the first entry is null. The progress
                        // dialog stays up until showOtpVerificationPage dismisses it.
                        withContext(Dispatchers.Main) {
                            user_id = data?.user_id ?: 0
                            showAlertDialog()
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    dialog?.hide()
                    dialog?.dismiss()
                    Toast.makeText(context, "Something went wrong. Please try again after sometime", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    /**
     * Tells the user to look for the emailed code and opens the OTP dialog when Ok is pressed. It
     * needs TemplateApplication.currentActivity; if that is null, customAlertDialog!! throws. The
     * dialog cannot be cancelled, so Ok is the only way forward.
     */
    internal fun showAlertDialog() {
        val customAlertDialog = TemplateApplication.currentActivity?.let {
            CustomAlertDialog(
                    it, "ok",
                    "Please check your email for verification code. If not found in your Inbox, please check the SPAM folder.",
                    "Ok",
                    "", null, null,
                    object : CustomAlertDialog.OnOkClick {
                        override fun onOkClickNeutral() {
                            showOtpVerificationPage()
                        }
                    }, null
            )
        }
        val window = customAlertDialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customAlertDialog.setCancelable(false)
        customAlertDialog.show()
    }

    /**
     * Dismisses the progress dialog, then shows OtpVerificationDialog with user_id and the email
     * from the field. The dialog returns the server Response in its callback, and this method
     * decides what counts as success.
     */
    private fun showOtpVerificationPage() {
        if (dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        // The email shown is this.email as the sign-up button set it, on its own line below the
        // prompt.
        val messageText = "Please type the verification code sent to\n$email"
        val otpDialog = this.activity?.let {
            OtpVerificationDialog(it, messageText, user_id, object : OtpVerificationDialog.OnSubmitClick {
                override fun onSubmitButtonClick(response: Response<LoginResponseModel>) {
                    // The progress dialog is shown again while the result is handled. Every branch
                    // below either dismisses it or leaves it to the getSessionToken chain.
                    dialog!!.show()
                    val responseCode = response?.code()
                    val loginResponse: LoginResponseModel? = response?.body()
                    // Success needs code 200 and non-empty data. The saved details combine the
                    // server's id and name with the fields email, password and phoneNo and the
                    // empty loginType. guest is cleared before saving.
                    if (responseCode != null && responseCode == 200) {
                        if (!loginResponse?.data.isNullOrEmpty()) {
                            loginResponse?.data?.let { data ->
                                SharedPreferenceUtility.guest = false
                                SharedPreferenceUtility.saveUserDetails(
                                        data[0].user_id,
                                        data[0].user_name,
                                        email,
                                        password,
                                        loginType,
                                        "",
                                        "",
                                        "",
                                        false,
                                        phoneNo,
                                        ""
                                )
                                hideSoftKeyBoard()
                                getSessionToken()
                            }
                        } else {
                            if (dialog!!.isShowing) {
                                dialog!!.dismiss()
                            }
                            // On failure the server message is shown only if there is one. With no
                            // message, the user just sees the progress dialog close.
                            if (!loginResponse?.message.isNullOrEmpty()) {
                                alert(loginResponse?.message)
                            }
                        }
                    } else {
                        if (dialog!!.isShowing) {
                            dialog!!.dismiss()
                        }
                        if (!loginResponse?.message.isNullOrEmpty()) {
                            alert(loginResponse?.message)
                        }
                    }
                }
            }, object : OtpVerificationDialog.ResendOtpClickListener {
                // Resend goes through resendOtp, which reuses the same user_id, so the new code
                // belongs to the account the dialog was opened for.
                override fun onResendOtpClicked() {
                    resendOtp()
                }
            })
        }
        otpDialog?.isCancelable = true
        // Shown on the host's fragment manager; once detached, mainActivity is null and nothing
        // is shown.
        val fragmentManager: FragmentManager? = mainActivity?.supportFragmentManager
        fragmentManager?.let {
            otpDialog?.show(it, otpDialog.tag)
        }
    }

    /**
     * Asks the server to send the code again for user_id. A reply with data only closes the
     * dialog, a reply without data shows its message, and a failed status or IOException shows the
     * generic toast.
     */
    private fun resendOtp() {
        dialog!!.show()
        // fcmToken!! requires a stored token; the value is only logged here.
        val refreshToken = SharedPreferenceUtility.fcmToken!!
        Log.e("RefreshToken", refreshToken)
        val service = ApiClient.create()

        GlobalScope.launch(Dispatchers.IO) {
            val response = try { service.resendOtp(user_id, versionName) } catch (e: IOException) { null }
            if (response?.isSuccessful == true) {
                val resendOtpResponse = response.body()
                resendOtpResponse?.let {
                    if (it.data.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) {
                            dialog?.hide()
                            dialog?.dismiss()
                        }
                        if (it.message?.isNotEmpty() == true) {
                            withContext(Dispatchers.Main) {
                                (context as? Context)?.let { context ->
                                    alert(it.message)
                                }
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            dialog?.dismiss()
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    dialog?.hide()
                    dialog?.dismiss()
                    Toast.makeText(context, "Something went wrong. Please try again after sometime", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Shows server messages from the registration, resend and OTP paths in an alert with a single
     * OK button. The builder uses context, which is null once the fragment is detached.
     */
    fun alert(message: String?) {
        // Ensure ProgressDialog is dismissed before showing alert
        if (dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        builder.setPositiveButton("OK", null)
        Log.d("ALERT", "Showing alert dialog: $message")
        // Show alert dialog
        builder.create().show()
    }


    /**
     * Final step after login. It picks the next screen from pageContext and from whether
     * multi-language selection is enabled. Every branch also refreshes the bottom navigation menu
     * of the host.
     */
    internal fun goToHomeFragment() {
        Log.d("pageContext", pageContext)

        // Dismiss the progress dialog if it's showing
        if (dialog!!.isShowing) {
            dialog!!.dismiss()
        }

        // Handle guest user scenario
        if (SharedPreferenceUtility.guest == true) {
            Log.d("isAdded", isAdded.toString())
            if (isAdded) {
                findNavController(requireActivity(), R.id.fragmentContainerView).apply {
                    navigate(R.id.action_signUpFragment_to_homeFragment)
                    popBackStack(R.id.signUpFragment, true)
                }

                (requireActivity() as MainActivity).removeAllFragmentsFromBackStack()

                (requireActivity() as MainActivity).refreshBottomNavigationMenu()
            }
        }

        // Example: "VideoPlayer" with multi_language_required "false" opens the player.
        // "Upcoming_event" opens home with the arguments. Any other value, including "null" from a
        // missing argument, takes the else branch.
        when (pageContext) {
            "Upcoming_event" -> {
                val bundle = Bundle().apply {
                    putString("PageContext", pageContext)
                    putString("videoId", videoId.toString())
                    putString("videoTitle", videoTitle)
                }
                if(SharedPreferenceUtility.multi_language_required=="true") {
                    findNavController(requireActivity(), R.id.fragmentContainerView).apply {
                        navigate(R.id.action_signUpFragment_to_languageSelectionFragment, bundle)
                        popBackStack(R.id.signUpFragment, true)
                    }
                    (requireActivity() as MainActivity).refreshBottomNavigationMenu()
                }else {
                    findNavController(requireActivity(), R.id.fragmentContainerView).apply {
                        navigate(R.id.action_signUpFragment_to_homeFragment, bundle)
                        popBackStack(R.id.signUpFragment, true)
                    }
                    (requireActivity() as MainActivity).refreshBottomNavigationMenu()
                }
            }
            "VideoPlayer" -> {
                val bundle = Bundle().apply {
                    putString("PageContext", pageContext)
                    putString("videoId", videoId.toString())
                    putString("videoTitle", videoTitle)
                }

                if(SharedPreferenceUtility.multi_language_required=="true") {
                    findNavController(requireActivity(), R.id.fragmentContainerView).apply {
                        navigate(R.id.action_signUpFragment_to_languageSelectionFragment, bundle)
                        popBackStack(R.id.signUpFragment, true)
                    }
                    (requireActivity() as MainActivity).refreshBottomNavigationMenu()
                }else {

                    val bundle_player = Bundle()
                    bundle_player.putString("PageContext", pageContext)
                    // The player takes videoId as an Int, so "42" becomes 42. Text that is not a
                    // whole number makes Integer.parseInt throw NumberFormatException.
                    bundle_player.putInt("videoId", Integer.parseInt(videoId))
                    bundle_player.putString("videoTitle", videoTitle)


                    findNavController(requireActivity(), R.id.fragmentContainerView).apply {
                        navigate(R.id.action_signUpFragment_to_videoPlayerFragment, bundle_player)
                        popBackStack(R.id.signUpFragment, true)
                        // Login is popped as well, so pressing back from the player skips both the
                        // login and sign-up screens.
                        popBackStack(R.id.loginFragment, true)
                    }
                    (requireActivity() as MainActivity).refreshBottomNavigationMenu()
                }
            }
            else -> {
                // isAdded guards this navigation because the call arrives after several network
                // round trips and a delay, and the fragment may have left by then.
                if (isAdded) {
                    val bundle = Bundle().apply {
                        putString("PageContext", pageContext)
                        putString("videoId", videoId.toString())
                        putString("videoTitle", videoTitle)
                    }

                    if(SharedPreferenceUtility.multi_language_required=="true") {
                        // This language-selection path leaves sign-up on the back stack. Only the
                        // home path below clears it.
                        findNavController(requireActivity(), R.id.fragmentContainerView).navigate(R.id.action_signUpFragment_to_languageSelectionFragment, bundle)


                        (requireActivity() as MainActivity).refreshBottomNavigationMenu()
                    }
                    else{

                        // popUpTo the graph inclusive clears the back stack, so home is its only
                        // entry after sign-up.
                        val popUpToGraph =
                                NavOptions.Builder()
                                        .setPopUpTo(R.id.nav_graph, true)
                                        .build()

                        findNavController(requireActivity(), R.id.fragmentContainerView).navigate(R.id.action_signUpFragment_to_homeFragment, bundle,popUpToGraph)


                        (requireActivity() as MainActivity).refreshBottomNavigationMenu()
                    }


                }
            }
        }
    }

    /**
     * Fetches a session token for the stored user id on IO. On success it stores the token and
     * login type, records the time on MainActivity.lastCallTime, and 1500 ms later on the main
     * looper calls getUserSubscription. The progress dialog stays up during the wait. A failed
     * status or IOException closes it with the generic toast.
     */
    internal fun getSessionToken() {
        val refreshToken = SharedPreferenceUtility.fcmToken!!
        Log.e("RefreshToken", refreshToken)
        val service = ApiClient.token()


        GlobalScope.launch(Dispatchers.IO)
        {
            val response = try { service.sessionToken(
                SharedPreferenceUtility.userId,
                "tveioneandroid",
                "com.galvitix.android"
            ) } catch (e: IOException) { null }
            if (response?.isSuccessful == true) {
                val tokenResponse = response.body()
                tokenResponse?.let {
                    // The token must be stored before the delayed subscription call is posted,
                    // since that request is made after it and the token may be needed by it.
                    SharedPreferenceUtility.setToken(it.token)
                    SharedPreferenceUtility.setLogInType(it.login_type)
                    MainActivity.lastCallTime = System.currentTimeMillis()
                    Handler(Looper.getMainLooper()).postDelayed({
                        getUserSubscription()
                    }, 1500)
                }
            } else {
                withContext(Dispatchers.Main)
                {
                    dialog?.hide()
                    dialog?.dismiss()
                    Toast.makeText(
                            context,
                            "Something went wrong. Please try again after sometime",
                            Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


    /**
     * Reads the subscription of the newly logged-in user. With data, it stores the status and
     * product ids from the first entry; with no data, it stores false and empty ids. Both branches
     * clear guest, close the dialog and call goToHomeFragment only while the fragment is still
     * added.
     */
    internal fun getUserSubscription() {
        val refreshToken = SharedPreferenceUtility.fcmToken!!
        Log.e("RefreshToken", refreshToken)
        val service = ApiClient.create()

        GlobalScope.launch(Dispatchers.IO) {
            val response = service.getUserSubscription("1.0.1")

            if (response.isSuccessful) {
                val userSubscriptionResponse = response.body()

                userSubscriptionResponse?.let {
                    if (!it.data.isNullOrEmpty()) {
                        SharedPreferenceUtility.guest = false

                        SharedPreferenceUtility.setUserSubscriptionDetails(
                            it.data[0].subscription_status,
                            it.data[0].products_id,
                            it.data[0].product_id

                        )

                        withContext(Dispatchers.Main) {
                            dialog?.hide()
                            dialog?.dismiss()
                            if (isAdded) goToHomeFragment()
                        }
                    }
                        else
                    {
                        SharedPreferenceUtility.guest = false

                        SharedPreferenceUtility.setUserSubscriptionDetails(
                            false,
                            "",
                            "")
                        withContext(Dispatchers.Main) {
                            dialog?.hide()
                            dialog?.dismiss()
                            if (isAdded) goToHomeFragment()

                        }

                    }
                    }
                } else {
                        // A non-2xx status closes the dialog and shows the generic message. No
                        // navigation happens, so the user stays on this screen.
                        withContext(Dispatchers.Main) {
                            dialog?.hide()
                            dialog?.dismiss()

                            Toast.makeText(context, "Something went wrong. Please try again after sometime", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
    }

    /**
     * Logs this device out on the server. On success it then, on Main, clears stored user data
     * through SharedPreferenceUtility.logout, signs out of Firebase and moves to the login screen
     * with sign-up popped. Both logout dialogs below call it.
     */
    private fun logoutApiCall() {


        dialog!!.show()
        val refreshToken = SharedPreferenceUtility.fcmToken!!
        Log.e("RefreshToken", refreshToken)

        val service = ApiClient.create()

        GlobalScope.launch(Dispatchers.IO) {
            val response = try { service.logoutThisDevice("1.0.1") } catch (e: IOException) { null }
            if (response?.isSuccessful == true) {
                withContext(Dispatchers.Main) {
                    SharedPreferenceUtility.logout()
                    FirebaseAuth.getInstance().signOut()

                    findNavController(requireActivity(), R.id.fragmentContainerView).apply {
                        navigate(R.id.action_signUpFragment_to_loginFragment, null, null)
                        popBackStack(R.id.signUpFragment, true)
                    }
                    (requireActivity() as MainActivity).refreshBottomNavigationMenu()

                    // The progress dialog is dismissed after the navigation, and only if it is
                    // still showing.
                    if (dialog?.isShowing == true) {
                        dialog?.dismiss()
                    }

                }
            } else {
                withContext(Dispatchers.Main) {
                    if (dialog?.isShowing == true) {
                        dialog?.dismiss()
                    }
                    Toast.makeText(context, "Something went wrong. Please try again after sometime", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Offers two actions: onLogoutClicked runs logoutApiCall for this device, and
     * onLogoutAllClicked runs logoutAllApiCall. The fragment needs a context; otherwise
     * customAlertDialog!! throws.
     */
    internal fun loginExceededAlertSubscription() {
        if (dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        val customAlertDialog = context?.let {
            LogoutAlertDialog(
                    it, object : LogoutAlertDialog.onLogoutClickListener {
                override fun onLogoutClicked() {
                    logoutApiCall()
                }

                override fun onLogoutAllClicked() {
                    logoutAllApiCall()
                }
            }, true
            )
        }
        val window = customAlertDialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customAlertDialog.setCancelable(false)
        customAlertDialog.show()
    }

    /**
     * Shows a prompt with a single logout action. Like showAlertDialog, it needs
     * TemplateApplication.currentActivity, or the !! throws.
     */
    internal fun logoutPrompt() {
        val sessionExpiredDialog: SessionExpiredDialogClass? = TemplateApplication.currentActivity?.let {
            SessionExpiredDialogClass(it, object : SessionExpiredDialogClass.onLogoutClickListener {
                override fun onLogoutClicked() {
                    logoutApiCall()
                }
            })
        }

        val window = sessionExpiredDialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        sessionExpiredDialog.setCancelable(false)
        sessionExpiredDialog.show()
    }


    // soft keyboard hide on touch outside of editext
    fun setupUI(view: View) {
        // EditText views get no listener, so tapping a field keeps the keyboard open. The listener
        // returns false, so the touch still goes on to the view's normal handling.
        if (view !is EditText) {
            view.setOnTouchListener { v, _ ->
                hideSoftKeyBoard()
                false
            }
        }
        // Recurses into every child of a ViewGroup, so nested layouts are covered. Views added
        // after this runs get no listener.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView: View = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    // to hide soft keyboard
    internal fun hideSoftKeyBoard() {
        // requireActivity throws IllegalStateException when the fragment is not attached. The
        // catch logs any exception, so hiding the keyboard cannot crash the handler that called
        // it.
        try {
            val imm = requireActivity().getSystemService(
                    Activity.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        } catch (e: Exception) {
            Log.e("Exception", " " + e.message)
        }
    }

    /**
     * Works like logoutApiCall but calls logoutFromAllDevices. It follows the same success and
     * failure handling.
     */
    private fun logoutAllApiCall() {
        dialog!!.show()
        val refreshToken = SharedPreferenceUtility.fcmToken!!
        Log.e("RefreshToken", refreshToken)

        val service = ApiClient.create()

        GlobalScope.launch(Dispatchers.IO) {
            val response = try { service.logoutFromAllDevices("1.0.1") } catch (e: IOException) { null }
            if (response?.isSuccessful == true) {
                withContext(Dispatchers.Main) {
                    SharedPreferenceUtility.logout()
                    FirebaseAuth.getInstance().signOut()
                    findNavController(requireActivity(), R.id.fragmentContainerView).apply {
                        navigate(R.id.action_signUpFragment_to_loginFragment, null, null)
                        popBackStack(R.id.signUpFragment, true)
                    }
                    (requireActivity() as MainActivity).refreshBottomNavigationMenu()
                    if (dialog?.isShowing == true) {
                        dialog?.dismiss()
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    if (dialog?.isShowing == true) {
                        dialog?.dismiss()
                    }
                    Toast.makeText(context, "Something went wrong. Please try again after sometime", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mainActivity is set only when the host is an Activity. Such a host must be a
        // MainActivity, or the cast throws ClassCastException.
        if (context is Activity) {
            this.mainActivity = context as MainActivity
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Once this is null, the Firebase listener and the OTP dialog skip their work, and
        // googleSignInClient creation in onViewCreated would throw.
        mainActivity = null
    }

    companion object {
        /**
         * Nothing in this class assigns width or height, so the analytics call sends "0" for both.
         */
        private var width: Int = 0
        private var height: Int = 0

        private const val EMAIL = "email"

        fun isValidEmail(email: String?): Boolean {
            val pattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*" +
                    "@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*" + "(\\.[A-Za-z]{2,})$")
            val matcher = pattern.matcher(email)
            return matcher.matches()
        }

        //FirstTimeInstall TVE Analytics Api Call
        internal fun firstTimeInstallAnalyticsApiCall(context: Context?) {
            // Fixed user agent, used when WebView cannot supply one.
            val defaultUserAgent = "Mozilla/5.0 (Linux; Android 5.1.1; NEO-U1 Build/LMY47V; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/58.0.3029.83 Safari/537.36"
            val device_make = Build.MANUFACTURER
            val device_model = Build.MODEL
            // advertisingId.toString() yields "null" when no id is stored.
            val did = SharedPreferenceUtility.advertisingId.toString()
            // Seconds since the epoch; choosing the UTC zone does not change the instant.
            // sessionId joins the seconds with the advertising id, so 1000 and "xyz" give
            // "1000xyz".
            val timeStamp = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000L
            val sessionId = timeStamp.toString() + did
            val ipAddressToPass = SharedPreferenceUtility.ipAddress.toString()
            var useragent =""
            var userAgentString: String =""
            // WebView may be unavailable on some devices
            try {
                // A null context makes context!! throw inside the try, so it ends in the default
                // user agent, just like any other WebView failure. An empty agent string also
                // falls back to the default below.
                userAgentString = WebView(context!!).settings.userAgentString
            } catch (e: Exception) {
                useragent = defaultUserAgent
            }


            if (userAgentString.isNotEmpty()) {
                useragent = userAgentString
            } else {
                // Fallback user agent if WebView is not available
                useragent = defaultUserAgent
            }

            val guid = SharedPreferenceUtility.advertisingId.toString()
            // Every value is added as a string property and read from SharedPreferenceUtility at
            // call time, so the body reflects whatever is stored when this runs.
            val data = JsonObject().apply {
                addProperty("timestamp", timeStamp.toString())
                addProperty("user_id", SharedPreferenceUtility.userId.toString())
                addProperty("device_id", guid)
                addProperty("device_type", "Android")
                addProperty("latitude", SharedPreferenceUtility.latitude)
                addProperty("longitude", SharedPreferenceUtility.longitude)
                addProperty("country", SharedPreferenceUtility.country)
                addProperty("city", SharedPreferenceUtility.city)
                addProperty("ua", useragent)
                addProperty("ip_address", ipAddressToPass)
                addProperty("channel_id", SharedPreferenceUtility.channelId)
                addProperty("advertiser_id", SharedPreferenceUtility.advertisingId)
                addProperty("app_id", SharedPreferenceUtility.app_Id)
                addProperty("session_id", sessionId)
                addProperty("width", width.toString())
                addProperty("height", height.toString())
                addProperty("device_make", device_make)
                addProperty("device_model", device_model)

                addProperty("user_name", SharedPreferenceUtility.userName)
                addProperty("user_email", SharedPreferenceUtility.userEmail)
                addProperty("publisherid", SharedPreferenceUtility.publisher_id)
            }

            // The call is fire-and-forget: the response code or the failure is only logged. The
            // outer catch logs errors raised while building or enqueuing the call, so none of them
            // reaches the caller.
            try {
                Log.e("000##", " FRST: api about to call")
                val firstTimeInstallCall = AnalyticsApi.createScalar().firstTimeInstall(data)
                firstTimeInstallCall?.enqueue(object : Callback<String> {
                    override fun onResponse(call: Call<String>, response: Response<String>) {
                        Log.e("000##", " FRST: response " + response.code())
                    }

                    override fun onFailure(call: Call<String>, t: Throwable) {
                        Log.e("000##", " FRST: failure - $t")
                    }
                })
            } catch (e: Exception) {
                Log.e("000##", "exception: FRST - $e")
            }
        }
    }
}
