/*
 * Runs the sign-in screen: an email and password form, Google and Facebook sign-in, an email-link
 * option, sign-up, password reset and a skip button, each shown or hidden by flags read from
 * SharedPreferenceUtility. Both social providers meet in fbLoginApiCall, which posts to the
 * backend and branches on the HTTP status to open registration, offer account linking, start email
 * verification or continue with a session token. Longer requests run in GlobalScope coroutines on
 * the IO dispatcher and receive this fragment, and the internal methods such as goToHomeFragment,
 * getUserSubscription and the logout prompts can be reached from other code in the module. One
 * shared ProgressDialog is shown when a request starts and dismissed by whichever branch ends it.
 * Fields such as emailAddress, password, first_name, last_name and user_id are set by one step and
 * read by a later one, so the order of calls matters.
 */
package com.galvitix.android.ui.login_register

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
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
import androidx.navigation.Navigation

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.SignInButton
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
import com.galvitix.android.customviews.AlertDialogRegisterScreen
import com.galvitix.android.customviews.CustomAlertDialog
import com.galvitix.android.customviews.LogoutAlertDialog
import com.galvitix.android.customviews.NumberRegistrationAlert
import com.galvitix.android.customviews.OtpVerificationDialog
import com.galvitix.android.customviews.SessionExpiredDialogClass
import com.galvitix.android.customviews.TypefacedTextViewBold
import com.galvitix.android.customviews.TypefacedTextViewLight
import com.galvitix.android.customviews.TypefacedTextViewRegular
import com.galvitix.android.models.LoginResponseModel
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.util.AppUtils
import com.galvitix.android.webservice.AnalyticsApi
import com.galvitix.android.webservice.ApiClient

import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The host must be MainActivity: onAttach casts to it, and onViewCreated hides its toolbar and
 * bottom navigation before anything else runs.
 */
class SignInFragment : Fragment() {

    private var btLogin: TypefacedTextViewRegular? = null
    private var et_email: TextInputEditText? = null
    private var et_password: TextInputEditText? = null
    private var tv_have_account: TypefacedTextViewLight? = null
    private var cl_or: LinearLayout? = null
    private lateinit var firebaseAuth: FirebaseAuth
    private var fbLoginButton: LoginButton? = null
    private lateinit var callbackManager: CallbackManager
    /**
     * pageContext, videoId and videoTitle come from the arguments and are passed on unchanged in
     * every navigation bundle, so the screen after login knows where the user came from.
     */
    var pageContext: String = ""
    var videoId: String = ""
    var videoTitle: String = ""
    /**
     * Set in onAttach and cleared in onDetach. Null-safe uses tolerate the gap, but creating the
     * Google client in onViewCreated needs it to be set.
     */
    var mainActivity: MainActivity? = null
    /**
     * emailAddress and password hold the last credentials submitted. The OTP dialog message and
     * saveUserDetails read them later, so they must be set before those steps run. Every social
     * path sets password to an empty string.
     */
    private var emailAddress = ""
    private var password = ""
    /**
     * Filled from the Google account before fbLoginApiCall and linkSocialAccountApiCall read them.
     * The Facebook path never sets them, so there they keep whatever an earlier Google attempt
     * left, or stay empty.
     */
    private var first_name = ""
    private var last_name = ""
    private var tl_email: TextInputLayout? = null
    private var tl_password: TextInputLayout? = null
    /**
     * The progress dialog shared by every request. Each call shows it unless it is already
     * showing, and each final branch dismisses it. Success paths that go on to getSessionToken
     * leave it showing.
     */
    internal var dialog: ProgressDialog? = null
    /**
     * The user id returned with a 201 status. showOtpVerificationPage passes it to the
     * verification dialog.
     */
    internal var user_id: Int = 0
    /**
     * Screen size read in onViewCreated. If mainActivity is null at that point, getMetrics is
     * skipped and both values stay 0.
     */
    private var displayMetrics: DisplayMetrics? = null
    private var displayHeight:Int = 0
    private var displayWidth:Int=0
    /**
     * Built in onViewCreated and used by the Google button handler, so nothing may use it before
     * the view exists.
     */
    lateinit var googleSignInClient: GoogleSignInClient
    private val RC_SIGN_IN = 123
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching, because the fragment manager adds the returned view to
        // container itself.
        return inflater.inflate(R.layout.activity_sign_in, container, false)
    }

    /**
     * Sets up the whole screen in one pass: it reads the arguments, starts background setup, shows
     * or hides the login options from stored flags, installs the click handlers and registers the
     * Facebook callback. requireView() works here because onCreateView has already returned the
     * view.
     */
    @SuppressLint("LongLogTag", "UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).makeHometoolbarBarGone()
        (requireActivity() as MainActivity).makeHomeNavigationBarGone()

        // The dialog is created here, so methods that use dialog!! must not run before
        // onViewCreated.
        dialog = ProgressDialog(context)
        dialog?.setMessage("Please wait.")



        displayMetrics=DisplayMetrics()
        mainActivity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Example: on a 1080 by 2340 display, displayHeight becomes 2340 and displayWidth becomes
        // 1080.
        displayHeight= displayMetrics?.heightPixels!!
        displayWidth=displayMetrics?.widthPixels!!

        // Stored so that callbacks with no direct context, such as the offline toast in the
        // Facebook flow, still have one.
        TemplateApplication.currentContext = context
        if (arguments != null) {
            // getString returns null for a missing key, and toString turns that into the text
            // "null". For example, arguments without videoId leave videoId equal to "null", and
            // that text is what gets forwarded.
            pageContext = arguments?.getString("PageContext").toString()
            videoId = arguments?.getString("videoId").toString()
            videoTitle = arguments?.getString("videoTitle").toString()
        }


        // Call AdvertisingAsyncTask if advertisingId is empty
        if (SharedPreferenceUtility.getAdvertisingId()!!.isEmpty()) {
            // Only runs when nothing is stored yet. The task finishes in the background, so
            // requests made soon afterwards may still read an empty advertising id.
            AdvertisingIdAsyncTask()
                .execute()
        }

        // Call Update API if ip Address is empty
        if (SharedPreferenceUtility.getIpAddress()!!.isEmpty()) {
            // Same pattern for the IP address: it is only fetched when none is stored, and the
            // call does not wait for the result.
            AppUtils.ipAddressApiCall()
        }

        // Instantiate the FirebaseAuth object
        firebaseAuth = FirebaseAuth.getInstance()

        // Check if the user is already signed in
        val currentUser = firebaseAuth.currentUser

        // All lookups go through requireView(). The fields keep references for the click handlers
        // and the text watcher defined below.
        val rlSignInMain: ConstraintLayout = requireView().findViewById(R.id.cl_sign_in)
        val llSignUp: LinearLayout = requireView().findViewById(R.id.ll_signup)
        val tvSignUp: Button = requireView().findViewById(R.id.tv_sign_up)
        val ll_skip: LinearLayout = requireView().findViewById(R.id.ll_skip)
        val tv_skip: TypefacedTextViewBold = requireView().findViewById(R.id.tv_skip)
        btLogin = requireView().findViewById(R.id.tv_sign_in_main)
        et_email = requireView().findViewById(R.id.et_email)
        tl_email = requireView().findViewById(R.id.tl_email)
        et_password = requireView().findViewById(R.id.et_password)
        tl_password = requireView().findViewById(R.id.tl_password)
        tv_have_account = requireView().findViewById(R.id.tv_have_account)
        cl_or = requireView().findViewById(R.id.cl_or)
        fbLoginButton = requireView().findViewById(R.id.fb_login_button)
        val forgotPassword: Button = requireView().findViewById(R.id.tv_forgot_password)
        val signInButton = requireView().findViewById<SignInButton>(R.id.google_sign_in_button)
        val email_link_login = requireView().findViewById<Button>(R.id.email_link_login)

        // Fills the email-link button with the stored selection colour. Color.parseColor accepts
        // forms such as #RRGGBB and throws IllegalArgumentException on text it cannot parse.
        var gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(
            Color.parseColor(
                SharedPreferenceUtility.getButton_selection_color()
            )
        )
        // Rounds the corners using the dimension resource, which is already converted to pixels.
        gradientDrawable.setCornerRadius(resources.getDimension(R.dimen.dimen_7dp))
        email_link_login?.background = gradientDrawable

        // Set up touch listener for non-text box views to hide keyboard
        setupUI(rlSignInMain)


        // The flag is compared with == true, so a null value counts as off and hides the sign-up
        // row.
        if (SharedPreferenceUtility.getSignup_required() == true) {
            llSignUp.visibility = View.VISIBLE
        } else {
            llSignUp.visibility = View.GONE
        }

        // Same rule for skip: a null or false flag hides the skip row.
        if (SharedPreferenceUtility.getSkip_login_required() == true) {
            ll_skip.visibility = View.VISIBLE
        } else {
            ll_skip.visibility = View.GONE
        }

        val tab_name = SharedPreferenceUtility.getTab_title()
        // Example: tab name Home and colour #FF0000 give New to <font color='#FF0000'>Home</font>,
        // which Html.fromHtml renders with only Home coloured.
        val tab_title = "<font color='" + SharedPreferenceUtility.getButton_selection_color() + "'>$tab_name</font>"

        tv_have_account?.setText(Html.fromHtml("New to $tab_title"))


        // Both the fields and their wrapping layouts are cleared, because the handlers below set
        // or clear errors on either one.
        et_email?.setError(null)
        tl_email?.setError(null)
        tl_password?.setError(null)
        et_password?.setError(null)




        // The Facebook button is hidden in both branches, so only the divider row cl_or depends on
        // the social and Facebook flags.
        if (SharedPreferenceUtility.getSocial_login_required()
                .equals("true")&&SharedPreferenceUtility.getFacebook_login_required().equals("true")
        ) {
            cl_or?.visibility = View.VISIBLE
            fbLoginButton?.visibility = View.GONE
        } else {
            cl_or?.visibility = View.GONE
            fbLoginButton?.visibility = View.GONE
        }

        // This block and the two checks below run in order, and each can overwrite cl_or. Example:
        // with Facebook on, Google off and the magic link on, the first shows the divider, this
        // one hides it and the magic-link block shows it again. With the magic link off, this
        // block's choice stands.
        if (SharedPreferenceUtility.getSocial_login_required().equals("true")&&SharedPreferenceUtility.getGoogle_login_required().equals("true")) {
            signInButton?.visibility = View.VISIBLE
            cl_or?.visibility = View.VISIBLE
        } else {
            cl_or?.visibility = View.GONE
            signInButton?.visibility = View.GONE
        }

        // Configure Google Sign In
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_client_id))
            .requestEmail()
            .build()
        // Asks for an ID token for the configured client id plus the email, so the result can be
        // exchanged for a Firebase credential in onActivityResult. mainActivity!! requires the
        // fragment to be attached.
        googleSignInClient = GoogleSignIn.getClient(mainActivity!!, googleSignInOptions)

        signInButton?.setOnClickListener {
            val signInIntent = googleSignInClient.getSignInIntent()
            // Request code 100 is the value onActivityResult checks, so the two must stay in step.
            startActivityForResult(signInIntent, 100)
        }
        // The string flag must equal "true" exactly; in that case the divider is shown as well.
        if (SharedPreferenceUtility.getLogin_with_magic_link_required().equals("true")) {
            email_link_login?.visibility = View.VISIBLE
            cl_or?.visibility = View.VISIBLE
        } else {
            email_link_login?.visibility = View.GONE
        }

        email_link_login?.setOnClickListener {
            // Opens the email-link screen with the same three routing values received in the
            // arguments.
            val bundle = Bundle()
            bundle.putString("PageContext", pageContext)
            bundle.putString("videoId", videoId.toString())
            bundle.putString("videoTitle", videoTitle)
            Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
                .navigate(R.id.action_loginFragment_to_login_through_email, bundle)
        }


        // Sign In Button Functionality
        btLogin?.setOnClickListener {
            // The checks run in order and stop at the first failure: empty email, then pattern,
            // then empty password. trim { it <= ' ' } removes leading and trailing spaces and
            // control characters, so an entry of three spaces counts as empty.
            if (et_email?.text.toString().trim { it <= ' ' }.isEmpty()) {
                tl_email?.error = "Please enter your email Address"
                tl_email?.requestFocus()
            } else if (!isValidEmail(et_email?.text.toString().trim { it <= ' ' })) {
                tl_email?.error = "Invalid Email"
                tl_email?.requestFocus()
            } else if (et_password?.text.toString().trim { it <= ' ' }.isEmpty()) {
                // isErrorEnabled is switched on here so that the text watcher below can switch it
                // off again.
                tl_password?.isErrorEnabled = true
                tl_password?.error = "Please enter your password"
                tl_password?.requestFocus()
            } else {
                hideSoftKeyBoard()
                emailAddress = et_email?.text.toString().trim{it<=' '}.lowercase(Locale.getDefault())
                password = et_password?.text.toString().trim{it<=' '}

                // loginApiCall shows the progress dialog and hands the credentials to a coroutine.
                loginApiCall(emailAddress,password)

            }
        }


        // Clears the password error once the field holds at least six characters. Typing the sixth
        // character of abcdef removes the message, while five characters leave it in place.
        et_password?.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The test is length >= 6. Deleting back to five characters does not bring the
                // error back, because only the Sign In handler sets it.
                if (s.length > 6 || s.length == 6) {
                    et_password?.error = null
                    tl_password?.error = null
                    tl_password?.isErrorEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Uses the same bundle as the email-link handler, so the sign-up screen can send the user
        // back to where login was requested.
        tvSignUp.setOnClickListener {

                val bundle = Bundle()
                bundle.putString("PageContext", pageContext)
                bundle.putString("videoId", videoId.toString())
                bundle.putString("videoTitle", videoTitle)
                Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
                    .navigate(R.id.action_loginFragment_to_signUpFragment, bundle)

        }

        forgotPassword.setOnClickListener {

                // Navigates without a bundle, so the page context does not reach the reset screen.
                Navigation.findNavController(
                    requireActivity(),
                    R.id.fragmentContainerView
                )
                    .navigate(R.id.action_loginFragment_to_resetFragment)

        }
        tv_skip.setOnClickListener {

                // Skipping still makes a request through skipLogin instead of simply navigating
                // away.
                skipLogin()

        }







        // Logging out of Facebook first clears any current access token, so every visit starts a
        // fresh Facebook login.
        LoginManager.getInstance().logOut()
        // Callback registration
        callbackManager = CallbackManager.Factory.create()
        // Only the email permission is requested explicitly.
        fbLoginButton!!.setReadPermissions(Arrays.asList(EMAIL))


        // Results arrive through callbackManager. On success the code asks the Graph API for the
        // user's id, name and email before it contacts the backend.
        fbLoginButton!!.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    Log.e("FACB", "onSuccess")
                    Log.e("FACB", "onSuccess" + loginResult.accessToken)
                    Log.e("FACB", "onSuccess" + loginResult.recentlyDeniedPermissions)
                    Log.e("FACB", "onSuccess" + loginResult.recentlyGrantedPermissions)


                    // newMeRequest queries the logged-in user. The lambda runs when the response
                    // arrives, after executeAsync below.
                    val request: GraphRequest = GraphRequest.newMeRequest(
                        loginResult.accessToken
                    ) { `object`, response ->
                        if (`object` != null) {
                            // afterLogin only stores the current access token string in fbtoken.
                            afterLogin(`object`)
                        }
                        val jsonObject: JSONObject? = response?.jsonObject
                        if (jsonObject != null) {
                            try {
                                Log.e("FACB", "onSuccess" + jsonObject)
                                // A user who does not share an email returns no email key. The
                                // placeholder "null" is turned into an empty string a few lines
                                // down, so the backend then receives an empty email.
                                if (jsonObject.has("email")) {
                                    val email: String = jsonObject.getString("email")
                                    fbEmailID = email
                                } else fbEmailID = "null"

                                // getString throws JSONException when name or id is missing, which
                                // skips the backend call and only logs the error.
                                fbUserName = jsonObject.getString("name")
                                fbId = jsonObject.getString("id")
                                if (fbEmailID == null || fbEmailID == "null") fbEmailID = ""

                                val name = fbUserName.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                                // Connectivity is checked only now, after the Graph response.
                                // Offline users see a toast and nothing is sent.
                                if (AppUtils.isOnline() == true) {
                                    emailAddress = fbEmailID
                                    if (emailAddress.isNotEmpty()) {
                                        emailAddress = fbEmailID.lowercase(Locale.getDefault()).trim { it <= ' ' }
                                    }
                                    // Social logins store no password, so the field is cleared
                                    // before saveUserDetails reads it.
                                    password = ""
                                    dialog!!.show()
                                    Log.e("FACB", "onSuccess>>fbLoginApiCall")
                                    Log.e("FACB", "onSuccess>>fbLoginApiCall>>fbId" + fbId)

                                    // The Facebook id goes in the first slot and the Google id is
                                    // empty. fbLoginApiCall serves both providers and tells them
                                    // apart by login_type.
                                    fbLoginApiCall(fbId, "", "facebook", emailAddress, fbUserName)
                                } else {
                                    Log.e("FACB", "onSuccess>>no internet")
                                    Toast.makeText(
                                        TemplateApplication.currentContext,
                                        "Please check your Internet connection.",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            } catch (e: JSONException) {
                                Log.e("FACB", "JSONException>>" + e.message)
                                e.printStackTrace()
                            }
                        }
                    }
                    // Limits the Graph response to these three fields, which are the only ones
                    // read above.
                    val parameters = Bundle()
                    parameters.putString("fields", "id,name,email")
                    request.parameters = parameters
                    request.executeAsync()
                }

                // A cancelled Facebook login is only logged, so the screen stays as it was.
                override fun onCancel() {
                    Log.e("FACB", "onCancel>>")
                }


                // Errors are also only logged, and the user sees no message.
                override fun onError(error: FacebookException) {
                    Log.e("FACB", "onError>>")
                }
            })


    }


    /**
     * Handles the Google sign-in result for request code 100 and ignores every other code. On a
     * successful task it first sends the account to the backend and then signs in to Firebase with
     * the ID token. A failed task does nothing.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100){

            val signInAccountTask = GoogleSignIn.getSignedInAccountFromIntent(data)
            if(signInAccountTask.isSuccessful){

                password = ""
                 // Splitting the display name on a space gives a first and last name; Ada Lovelace
                 // becomes Ada and Lovelace, and a single word leaves last_name empty.
                 val fullName = signInAccountTask.result.displayName.toString()
                val array = fullName.split(" ")
                first_name = array[0]
                last_name = array.getOrElse(1) { "" }

                // The given and family names then replace those values, so these are what the
                // request sends. toString turns a missing part into the text "null".
                first_name = signInAccountTask.result.givenName.toString()
                last_name = signInAccountTask.result.familyName.toString()
                Log.e("FirstName",first_name)
                Log.e("LastName",last_name)
                password = ""
                // The Google account id goes in the second slot, with an empty Facebook id.
                val googleId = signInAccountTask.result.id.toString()
                fbLoginApiCall("", googleId,"google",
                    signInAccountTask.result.email.toString(),
                    signInAccountTask.result.displayName.toString())
                try {
                    // getResult with ApiException rethrows a task failure as that type. The task
                    // has already succeeded here, so it returns the account.
                    val account = signInAccountTask.getResult(ApiException::class.java)
                    if (account != null) {
                        val idToken = account.idToken
                        // The second argument is an access token, which is not needed when an ID
                        // token is supplied.
                        val credential = GoogleAuthProvider.getCredential(idToken, null)

                        mainActivity?.let {
                            // The listener is tied to mainActivity, so it is removed when that
                            // activity stops. Its result is not used.
                            firebaseAuth.signInWithCredential(credential).addOnCompleteListener(
                                it
                            ) { task -> task.isSuccessful }
                        }

                    }
                } catch (e: ApiException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Filled by the Facebook Graph callback and read when that flow calls fbLoginApiCall.
     * afterLogin sets fbtoken.
     */
    private var fbEmailID = ""
    private var fbtoken = ""
    private var fbUserName = ""
    private var fbId = ""

    /**
     * Reads the SDK's current access token, not the JSON passed in. A missing token leaves fbtoken
     * unchanged, and any exception is only printed.
     */
    private fun afterLogin(fbobject: JSONObject) {
        try {
            val token: AccessToken? = AccessToken.getCurrentAccessToken()
            if (token != null) {
                fbtoken = token.token
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Backend login shared by Facebook and Google. The body combines the parameters with the
     * first_name and last_name fields and sends the stored user id as guest_user_id. That id and
     * the stored device values also go along as extra call arguments. The HTTP status decides the
     * outcome: 203 opens sign-up, 204 offers linking, 500 shows a toast, 200 saves the user and
     * asks for a session token, 201 starts email verification, and anything else shows the server
     * message.
     */
    private fun fbLoginApiCall(
        fbId: String,
        googleId: String,
        login_type: String,
        emailAddress: String,
        fbUserName: String
    ) {
        // Shows the progress dialog only if it is not already showing, because the Facebook path
        // shows it before this call.
        if(dialog != null){
            if (!dialog!!.isShowing) {
                dialog!!.show()
            }
        }


        val jsonObject = JsonObject()
        jsonObject.addProperty("facebook_id", fbId)
        jsonObject.addProperty("google_id", googleId)
        jsonObject.addProperty("login_type", login_type)
        jsonObject.addProperty("first_name", first_name)
        jsonObject.addProperty("last_name", last_name)
        jsonObject.addProperty("email", emailAddress)
        jsonObject.addProperty("guest_user_id", SharedPreferenceUtility.getUserId())


        // Webservice call
        val call = ApiClient.getRestService()
            .loginViaSocialMedia(jsonObject, SharedPreferenceUtility.getUserId(),
                SharedPreferenceUtility.getCountryCode(),
                SharedPreferenceUtility.getPublisher_id(),
                "android-phone",
                SharedPreferenceUtility.getAdvertisingId(),
                SharedPreferenceUtility.getIpAddress(),
                SharedPreferenceUtility.getChannelId(),
                "1.0.1",
                SharedPreferenceUtility.getUserAgent())

        // Retrofit delivers these callbacks on the Android main thread, so the UI can be updated
        // directly.
        call!!.enqueue(object : Callback<LoginResponseModel> {

            override fun onResponse(
                call: Call<LoginResponseModel>,
                response: Response<LoginResponseModel>
            ) {
                val code: Int = response.code()

                // 203 and 204 are checked before the body, because Retrofit returns a null body
                // for 204. Checking the body first would send 204 to the generic error branch.
                if (code == 203) {
                    if (dialog!!.isShowing) {
                        dialog!!.dismiss()
                    }
                    // On 203 the user goes to sign-up with the same page context and video values.
                    goToRegisterScreen(pageContext)
                } else if (code == 204) {
                    if (dialog!!.isShowing) {
                        dialog!!.dismiss()
                    }
                    // On 204 the user is asked whether to link the account. The provider ids and
                    // email are passed on for linkSocialAccountApiCall.
                    showAlertForLinkingAccount(fbId, googleId, login_type, emailAddress)

                } else if (code == 500) {
                    if (dialog!!.isShowing) {
                        dialog!!.dismiss()
                    }
                    Toast.makeText(context, "Internal Server Error", Toast.LENGTH_SHORT).show()
                } else if (response.body() != null) {
                    val loginResponseModel = response.body()!!
                    // A 200 needs at least one entry in data, and index 0 is taken as the
                    // signed-in user. The progress dialog stays up because getSessionToken
                    // continues the flow.
                    if (code == 200) {
                        SharedPreferenceUtility.saveUserDetails(
                            loginResponseModel.data!![0].user_id,
                            fbUserName,
                            emailAddress,
                            password,
                            loginResponseModel.data!![0].login_type,
                            "",
                            "",
                            "",
                            false,
                            loginResponseModel.data!![0].phone,loginResponseModel.data!![0].image
                        )
                        SharedPreferenceUtility.setGuest(false)
                        getSessionToken()
                    } else if (code == 201) {
                        // 201 stores the returned user id for the verification dialog. The
                        // progress dialog stays showing until showOtpVerificationPage dismisses
                        // it.
                        user_id = loginResponseModel.data!![0].user_id
                        showAlertDialog()
                    } else {
                        if (dialog!!.isShowing) {
                            dialog!!.dismiss()
                        }

                        // Only a non-empty server message is shown; otherwise the failure passes
                        // without any message.
                        if (loginResponseModel.message != null) {
                            if (loginResponseModel.message?.isNotEmpty() == true) {
                                Toast.makeText(
                                    context,
                                    "" + loginResponseModel.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else {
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

            // Network errors and response-conversion errors arrive here, not in onResponse.
            override fun onFailure(call: Call<LoginResponseModel>, t: Throwable) {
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
     * Uses the same action as the sign-up link, so the register screen receives the three routing
     * values.
     */
    private fun goToRegisterScreen(pageContext: String) {
        val bundle = Bundle()
        bundle.putString("PageContext", pageContext)
        bundle.putString("videoId", videoId.toString())
        bundle.putString("videoTitle", videoTitle)
        Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
            .navigate(R.id.action_loginFragment_to_signUpFragment, bundle)
    }




    /**
     * Shown after a 204. Choosing No puts the email into the email field so the user can sign in
     * with a password instead. Choosing Yes runs linkSocialAccountApiCall with the same ids.
     */
    private fun showAlertForLinkingAccount(
        fbId: String,
        googleId: String,
        loginType: String,
        emailAddress: String
    ) {
        if (dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        hideSoftKeyBoard()
        val alertLinking = object : NumberRegistrationAlert.OnNumberRegisterUserNegative {
            override fun onNumberRegisterNegativeClick() {
                et_email?.setText(emailAddress)
            }
        }
        val linkAlert = NumberRegistrationAlert(
            requireActivity(), "Do you want to link your account?",
            "Yes",
            "No",
            alertLinking,
            object : NumberRegistrationAlert.OnNumberRegisterUserPositive {
                override fun onNumberRegisterPositiveClick() {
                    linkSocialAccountApiCall(fbId, googleId, loginType, emailAddress)
                }
            }
        )

        // A transparent window background lets the dialog's own rounded layout show without the
        // default rectangle behind it.
        Objects.requireNonNull(linkAlert.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Back presses and taps outside the dialog do not close it, so the user must choose Yes or
        // No.
        linkAlert.setCancelable(false)
        linkAlert.show()
    }

    /**
     * message must not be null because of the !!, so callers check it before calling.
     */
    fun alert(message: String?) {
        if (dialog!!.isShowing) {
            dialog!!.dismiss()
        }

        val alertDialog = AlertDialogRegisterScreen(requireActivity(), message!!)

        // Set transparent background to hide the rectangle ends
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        alertDialog.show()

    }


    /**
     * Sends the same body as fbLoginApiCall except guest_user_id. Success needs a 200 with a
     * non-empty data list and then follows the same save-and-session-token path. Any other reply,
     * or a failure, dismisses the progress dialog.
     */
    private fun linkSocialAccountApiCall(
        fbId: String,
        googleId: String,
        login_type: String,
        emailAddress: String
    ) {
        if(dialog!=null) {
            if(!dialog!!.isShowing){
                dialog!!.show()
            }

        }

        val jsonObject = JsonObject()
        jsonObject.addProperty("facebook_id", fbId)
        jsonObject.addProperty("google_id", googleId)
        jsonObject.addProperty("login_type", login_type)
        jsonObject.addProperty("first_name", first_name)
        jsonObject.addProperty("last_name", last_name)
        jsonObject.addProperty("email", emailAddress)

        // Webservice call
        val call: Call<LoginResponseModel?>? = ApiClient.getRestService()
            .linkSocialAccount(jsonObject, SharedPreferenceUtility.getUserId(),
                SharedPreferenceUtility.getCountryCode(),
                SharedPreferenceUtility.getPublisher_id(),
                "android-phone",
                SharedPreferenceUtility.getAdvertisingId(),
                SharedPreferenceUtility.getIpAddress(),
                SharedPreferenceUtility.getChannelId(),
                "1.0.1",
                SharedPreferenceUtility.getUserAgent())
        call!!.enqueue(object : Callback<LoginResponseModel?> {
            override fun onResponse(
                call: Call<LoginResponseModel?>,
                response: Response<LoginResponseModel?>
            ) {
                val loginResponseModel: LoginResponseModel? = response.body()
                val data = loginResponseModel?.data
                // Unlike fbLoginApiCall, this checks the status, the body and an empty list
                // together, so a 200 with no data falls to the message branch.
                if (response.code() == 200 && data != null && data.isNotEmpty()) {
                    // password is empty here, because both social paths clear it before reaching
                    // this call.
                    SharedPreferenceUtility.saveUserDetails(
                        data[0].user_id,
                        fbUserName,
                        emailAddress,
                        password,
                        data[0].login_type,
                        "",
                        "",
                        "",
                        false,
                        data[0].phone, data[0].image
                    )
                    SharedPreferenceUtility.setGuest(false)
                    getSessionToken()
                } else {
                    if (dialog!!.isShowing) {
                        dialog!!.dismiss()
                    }
                    if (loginResponseModel?.message?.isNotEmpty() == true) {
                        Toast.makeText(context, "" + loginResponseModel.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFailure(call: Call<LoginResponseModel?>, t: Throwable) {
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                Toast.makeText(
                    context,
                    "Something went wrong. Please try again after sometime",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }



    /**
     * Reads the advertising id and the REST service on the calling thread, then hands them to
     * skipLoginCoroutine on the IO dispatcher along with this fragment. GlobalScope is not tied to
     * the fragment's lifecycle, so the work continues if the user leaves the screen.
     */
    private fun skipLogin() {
        if(dialog!=null) {
            if(!dialog!!.isShowing){
                dialog!!.show()
            }

        }
        val advertisingId = SharedPreferenceUtility.getAdvertisingId()
        val restService = ApiClient.getRestService()

        GlobalScope.launch(Dispatchers.IO) {
            skipLoginCoroutine(restService,advertisingId,"1.0.1",this@SignInFragment)
        }
    }



    /**
     * The next step after every successful login, called while the progress dialog is still
     * showing. The FCM token must already be stored, because the !! throws when it is null. Only
     * its length is logged.
     */
    internal fun getSessionToken() {
        val refreshToken=SharedPreferenceUtility.getFcmToken()
        Log.e("RefreshToken","FCM token length " + refreshToken!!.length)
        // Uses the token client instead of the general REST service.
        val tokenApi =ApiClient.token()
        val call= GlobalScope.launch(Dispatchers.IO) {

            getSessionTokenCoroutine(tokenApi,"YOUR_CLIENT_SECRET","com.galvitix.android",
                "1.0.1",
                this@SignInFragment)
        }
    }



    /**
     * Shows progress and passes the trimmed, lowercased email and the password to loginCoroutine
     * on the IO dispatcher. The FCM token must be stored, because of the !! on it.
     */
    private fun loginApiCall( email: String, password: String) {
        dialog?.show()
        val refreshToken=SharedPreferenceUtility.getFcmToken()
        Log.e("RefreshToken","FCM token length " + refreshToken!!.length)
        val restService =ApiClient.getRestService()
        GlobalScope.launch(Dispatchers.IO) {
            loginCoroutine(restService,email,password,"1.0.1",this@SignInFragment)
        }
    }

    /**
     * Built on TemplateApplication.currentActivity, and its OK button leads to
     * showOtpVerificationPage. The local dialog here is this alert, which hides the progress
     * dialog field inside the method.
     */
    internal fun showAlertDialog() {
        val dialog = TemplateApplication.currentActivity?.let {
            CustomAlertDialog(
                it, "ok",
                "Please check your email for verification code. If not found in your Inbox, please check the SPAM folder.",
                "Ok",
                "",
                null,
                null,
                object :
                    CustomAlertDialog.OnOkClick {
                    override fun onOkClickNeutral() {
                        showOtpVerificationPage()
                    }
                },
                null
            )
        }

        Objects.requireNonNull(dialog?.window)!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Cannot be cancelled, so only OK closes it and moves the flow on to verification.
        dialog?.setCancelable(false)
        dialog?.show()

    }



    private fun showOtpVerificationPage() {
        if (dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        // loginType and phoneNumber stay empty and are saved that way.
        var loginType = ""
        var phoneNumber = ""
        val message: String =
            "Please type the verification code sent to\n" + emailAddress

        // The dialog is only built while the fragment has an activity; otherwise dialogCustom is
        // null and nothing is shown.
        val dialogCustom = if (activity != null) OtpVerificationDialog(
            activity!!,
            message, this.user_id,
            object : OtpVerificationDialog.OnSubmitClick {
                override fun onSubmitButtonClick(response: Response<LoginResponseModel>) {
                    // The progress dialog is shown again for the save and session-token step. The
                    // failure branches dismiss it.
                    dialog!!.show()
                    val code: Int? = response?.code()
                    val loginResponseModel: LoginResponseModel? = response?.body()
                    if (code == 200) {
                        if (loginResponseModel?.data != null && loginResponseModel.data!!.isNotEmpty()) {
                            SharedPreferenceUtility.setGuest(false)
                            // Unlike the social paths, the user name here comes from the
                            // verification response.
                            SharedPreferenceUtility.saveUserDetails(
                                loginResponseModel.data!!.get(
                                    0
                                ).user_id,
                                loginResponseModel.data!!.get(0).user_name,
                                emailAddress,
                                password,
                                loginType,
                                "",
                                "",
                                "",
                                false,
                                phoneNumber,
                                loginResponseModel.data!!.get(0).image
                            )

                            hideSoftKeyBoard()
                            getSessionToken()
                        } else {
                            if (dialog!!.isShowing) {
                                dialog!!.dismiss()
                            }
                            if (loginResponseModel != null) {
                                if (loginResponseModel.message != null && loginResponseModel.message?.isNotEmpty() == true) {
                                    alert(loginResponseModel.message)
                                }
                            }
                        }
                    } else {
                        if (dialog!!.isShowing) {
                            dialog!!.dismiss()
                        }
                        if (loginResponseModel != null) {
                            if (loginResponseModel.message != null && loginResponseModel.message?.isNotEmpty() == true) {
                                alert(loginResponseModel.message)
                            }
                        }
                    }
                }
            },
            object : OtpVerificationDialog.ResendOtpClickListener {
                override fun onResendOtpClicked() {
                    resendOtp()
                }
            }) else null
        dialogCustom?.setCancelable(true)
        // Shown through the activity's fragment manager. Without mainActivity the dialog is never
        // displayed.
        if (mainActivity != null) {
            val fm = mainActivity!!.supportFragmentManager
            if (fm != null && dialogCustom != null) {
                dialogCustom.show(fm, dialogCustom.tag)
            }
        }
    }

    /**
     * Shows progress and has resendOtpCoroutine request a new code. It uses ApiClient.create()
     * rather than getRestService().
     */
    private fun resendOtp() {

        dialog!!.show()
        val refreshToken=SharedPreferenceUtility.getFcmToken()
        Log.e("RefreshToken","FCM token length " + refreshToken!!.length)
        val restService =ApiClient.create()

        GlobalScope.launch(Dispatchers.IO) {
            resendOtpCoroutine(restService,this@SignInFragment)
        }
    }






    /**
     * Final routing after login. This class never calls it; because it is internal, other code in
     * the module can. Guests are routed by the multi-language flag and the selected language.
     * Signed-in users are routed by pageContext, and the three routing values are passed on.
     */
    internal fun goToHomeFragment() {
        if (dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        if(dialog!!.isShowing){
            dialog!!.dismiss()
        }

        if (SharedPreferenceUtility.getGuest() == true) {
            if (SharedPreferenceUtility.getMulti_language_required().equals("true")) {
                // A null or non-zero selected language id goes home, and exactly 0 opens language
                // selection. For example, id 3 goes home and id 0 opens the picker.
                if (SharedPreferenceUtility.getSelected_language_id() == null || SharedPreferenceUtility.getSelected_language_id() != 0) {
                    // Navigation needs requireActivity(), which throws once the fragment is
                    // detached, so this branch checks isAdded first.
                    if (isAdded) {
                        Navigation.findNavController(
                            requireActivity(),
                            R.id.fragmentContainerView
                        )
                            .navigate(R.id.action_loginFragment_to_homeFragment)
                        (requireActivity() as MainActivity).removeAllFragmentsFromBackStack()
                        (requireActivity() as MainActivity).refreshBottomNavigationMenu()
                        // Popping loginFragment inclusively after navigating removes this screen,
                        // so Back does not return to it.
                        Navigation.findNavController(
                            requireActivity(),
                            R.id.fragmentContainerView
                        )
                            .popBackStack(R.id.loginFragment, true)
                    }
                } else {
                    Navigation.findNavController(
                        requireActivity(),
                        R.id.fragmentContainerView
                    )
                        .navigate(R.id.action_loginFragment_to_languageSelectionFragment)
                }
            } else {
                // A guest without multi-language goes straight home, and the back stack is cleared
                // through MainActivity.
                Navigation.findNavController(
                    requireActivity(),
                    R.id.fragmentContainerView
                )
                    .navigate(R.id.action_loginFragment_to_homeFragment)
                (requireActivity() as MainActivity).removeAllFragmentsFromBackStack()
                (requireActivity() as MainActivity).refreshBottomNavigationMenu()
            }
        } else {
            // Upcoming_event and VideoPlayer keep this screen's arguments for the next screen and
            // remove the login screen from the stack.
            if (pageContext == "Upcoming_event") {
                val bundle = Bundle()
                bundle.putString("PageContext", pageContext)
                bundle.putString("videoId", videoId.toString())
                bundle.putString("videoTitle", videoTitle)
                if (SharedPreferenceUtility.getMulti_language_required().equals("true")) {
                    Navigation.findNavController(
                        requireActivity(),
                        R.id.fragmentContainerView
                    )
                        .navigate(R.id.action_loginFragment_to_languageSelectionFragment, bundle)
                    Navigation.findNavController(
                        requireActivity(),
                        R.id.fragmentContainerView
                    )
                        .popBackStack(R.id.loginFragment, true)
                } else {
                    Navigation.findNavController(
                        requireActivity(),
                        R.id.fragmentContainerView
                    )
                        .navigate(R.id.action_loginFragment_to_homeFragment, bundle)
                    Navigation.findNavController(
                        requireActivity(),
                        R.id.fragmentContainerView
                    )
                        .popBackStack(R.id.loginFragment, true)
                }
            } else if (pageContext == "VideoPlayer") {
                // Same as Upcoming_event, but it also refreshes the bottom navigation menu after
                // the pop.
                val bundle = Bundle()
                bundle.putString("PageContext", pageContext)
                bundle.putString("videoId", videoId.toString())
                bundle.putString("videoTitle", videoTitle)
                if (SharedPreferenceUtility.getMulti_language_required().equals("true")) {
                    Navigation.findNavController(
                        requireActivity(),
                        R.id.fragmentContainerView
                    )
                        .navigate(R.id.action_loginFragment_to_languageSelectionFragment, bundle)
                    Navigation.findNavController(
                        requireActivity(),
                        R.id.fragmentContainerView
                    )
                        .popBackStack(R.id.loginFragment, true)
                    (requireActivity() as MainActivity).refreshBottomNavigationMenu()
                    Log.d("SignIntolanguage selection", "language selection")
                } else {
                    Navigation.findNavController(
                        requireActivity(),
                        R.id.fragmentContainerView
                    )
                        .navigate(R.id.action_loginFragment_to_homeFragment, bundle)
                    Navigation.findNavController(
                        requireActivity(),
                        R.id.fragmentContainerView
                    )
                        .popBackStack(R.id.loginFragment, true)
                    (requireActivity() as MainActivity).refreshBottomNavigationMenu()
                    Log.d("SignIntolanguage selection", "language selection")
                }
            } else {
                // Any other context clears the back stack through MainActivity after navigating.
                // It only runs while the fragment is attached.
                if (isAdded) {
                    val bundle = Bundle()
                    bundle.putString("PageContext", pageContext)
                    bundle.putString("videoId", videoId.toString())
                    bundle.putString("videoTitle", videoTitle)
                    if (SharedPreferenceUtility.getMulti_language_required().equals("true")) {
                        Navigation.findNavController(
                            requireActivity(),
                            R.id.fragmentContainerView
                        )
                            .navigate(R.id.action_loginFragment_to_languageSelectionFragment, bundle)
                        (requireActivity() as MainActivity).removeAllFragmentsFromBackStack()
                        (requireActivity() as MainActivity).refreshBottomNavigationMenu()
                    } else {
                        Log.d("App logger", "loginfragment")
                        Navigation.findNavController(
                            requireActivity(),
                            R.id.fragmentContainerView
                        )
                            .navigate(R.id.action_loginFragment_to_homeFragment, bundle)
                        Navigation.findNavController(
                            requireActivity(),
                            R.id.fragmentContainerView
                        )
                            .popBackStack(R.id.loginFragment, true)
                        (requireActivity() as MainActivity).removeAllFragmentsFromBackStack()
                        (requireActivity() as MainActivity).refreshBottomNavigationMenu()
                    }
                }
            }
        }
    }

    // Get user Subscription details
     internal fun getUserSubscription() {

        // Dismisses the progress dialog before starting the request. The coroutine receives this
        // fragment and the app version string.
        if (dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        val refreshToken=SharedPreferenceUtility.getFcmToken()
        Log.e("RefreshToken","FCM token length " + refreshToken!!.length)
        val restService =ApiClient.create()
        val call= GlobalScope.launch(Dispatchers.IO) {
            getUserSubscriptionCoroutine(restService,"1.0.1",this@SignInFragment)
        }
    }


    /**
     * Logout after session exhausted
     */

     internal fun logoutPrompt() {
        // A session-expired dialog built on the current activity. Its only action runs
        // logoutApiCall.
        val logoutAlertDialog=TemplateApplication.currentActivity?.let {
            SessionExpiredDialogClass(it,object :SessionExpiredDialogClass.onLogoutClickListener{
                override fun onLogoutClicked() {

                    logoutApiCall()
                }

            })
        }

        // Set transparent background to hide the rectangle ends
        Objects.requireNonNull(logoutAlertDialog?.window)!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        logoutAlertDialog?.setCancelable(false)
        logoutAlertDialog?.show()

    }

    /**
     * Alert when login is exceeded
     */

    internal  fun loginExceededAlertSubscription() {
        // Offers logging out on this device or on all devices, and each choice starts its own
        // request.
        if (dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        // context!! requires the fragment to be attached.
        val logoutAlertDialog=LogoutAlertDialog(context!!,object :LogoutAlertDialog.onLogoutClickListener{
            override fun onLogoutClicked() {
                logoutApiCall()
            }

            override fun onLogoutAllClicked() {
               logoutAllApiCall()
            }

        },true)


        // Set transparent background to hide the rectangle ends
        Objects.requireNonNull(logoutAlertDialog.window)!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        logoutAlertDialog.setCancelable(false)
        logoutAlertDialog.show()
    }

    /**
     * Logout API from this device Only
     */
    private fun logoutApiCall() {
        // Shows progress before the logout coroutine starts; nothing in this method dismisses it.
        dialog!!.show()
        val refreshToken=SharedPreferenceUtility.getFcmToken()
        Log.e("RefreshToken","FCM token length " + refreshToken!!.length)
        val restService =ApiClient.create()
        GlobalScope.launch(Dispatchers.IO) {
            logoutCoroutine(restService,"1.0.1",this@SignInFragment)
        }
    }

    /**
     * Logout user from all devices API
     */
    private fun logoutAllApiCall() {
        // Same as logoutApiCall, but it runs logoutAllCoroutine.
        dialog!!.show()
        val refreshToken=SharedPreferenceUtility.getFcmToken()
        Log.e("RefreshToken","FCM token length " + refreshToken!!.length)
        val restService =ApiClient.create()
        GlobalScope.launch(Dispatchers.IO) {
            logoutAllCoroutine(restService,"1.0.1",this@SignInFragment)
        }
    }

    /**
     * Walks the view tree from the given root, so every view created by the layout so far gets the
     * listener.
     */
    fun setupUI(view: View) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (view !is EditText) {
            // Returning false leaves the touch unconsumed, so buttons still receive their clicks.
            // setOnTouchListener replaces any touch listener the view already had.
            view.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    hideSoftKeyBoard()
                    return false
                }
            })
        }

        //If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            // Recursion reaches nested layouts. Edit texts nested inside a ViewGroup are still
            // skipped by the check above.
            for (i in 0 until view.childCount) {
                val innerView: View = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    /**
     * Uses the fragment's root view for the window token. requireActivity() throws when the
     * fragment is detached, and that exception is only logged.
     */
    private fun hideSoftKeyBoard() {
        try {
            val inputMethodManager = requireActivity().getSystemService(
                Activity.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                view?.getWindowToken(),
                0
            )
        } catch (e: Exception) {
            Log.e("Exception", " " + e.message)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            // Any host activity is cast to MainActivity, so a different activity makes this throw
            // ClassCastException.
            mainActivity = context as MainActivity
        }
    }
    override fun onDetach() {
        super.onDetach()
        // Clearing the reference means later null-safe calls do nothing once the fragment is gone.
        mainActivity = null
    }


    companion object {
        /**
         * The Facebook permission requested by the login button.
         */
        private const val EMAIL = "email"
        /**
         * Sent as width and height in the install event. No code in this class assigns them, so
         * they keep their initial 0.
         */
        private var height: Int = 0
        private var width: Int = 0


    fun isValidEmail(email: String): Boolean {
        val emailId = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
        val pat = Pattern.compile(emailId)
        val matcher = pat.matcher(email)
        return matcher.matches()
    }


        /**
         * firstTimeInstall Analytics
         *
         */
        fun firstTimeInstallAnalyticsApiCall(context: Context) {
            // Builds and sends a first-install analytics event from stored preferences and device
            // details. The literal user agent is used when WebView cannot supply one.
            var userAgent="Mozilla/5.0 (Linux; Android 5.1.1; NEO-U1 Build/LMY47V; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/58.0.3029.83 Safari/537.36"
            var manufacturer = Build.MANUFACTURER
            var model = Build.MODEL

            val advertisingID = SharedPreferenceUtility.getAdvertisingId().toString()


            // Whole seconds in UTC. Integer division drops the milliseconds, so 1500 ms becomes 1.
            var requestTimeStamp = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000


            // The timestamp and advertising id are joined with no separator; a timestamp of 1000
            // and the id abc give 1000abc.
            var sessionId = requestTimeStamp.toString() + advertisingID
            var ipAddress = SharedPreferenceUtility.getIpAddress().toString()

           userAgent = try {
                // Creating a WebView needs the UI thread and the WebView package. Any exception
                // keeps the literal user agent.
                WebView(context).settings.userAgentString
            } catch (e: java.lang.Exception) {
                userAgent
            }

            // An empty result also falls back to the literal user agent.
            if (userAgent.isEmpty()) {
                userAgent="Mozilla/5.0 (Linux; Android 5.1.1; NEO-U1 Build/LMY47V; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/58.0.3029.83 Safari/537.36"
            }
            val deviceID = SharedPreferenceUtility.getAdvertisingId().toString()
            val jsonObject = JsonObject()
            jsonObject.addProperty("timestamp", requestTimeStamp.toString())
            jsonObject.addProperty("user_id", SharedPreferenceUtility.getUserId().toString())
            jsonObject.addProperty("device_id", deviceID)
            jsonObject.addProperty("device_type", "Android")
            jsonObject.addProperty("latitude", SharedPreferenceUtility.getLatitude())
            jsonObject.addProperty("longitude", SharedPreferenceUtility.getLongitude())
            jsonObject.addProperty("country", SharedPreferenceUtility.getCountry())
            jsonObject.addProperty("city", SharedPreferenceUtility.getCity())
            jsonObject.addProperty("ua", userAgent)
            jsonObject.addProperty("ip_address", ipAddress)
            jsonObject.addProperty("channel_id", SharedPreferenceUtility.getChannelId())
            jsonObject.addProperty("advertiser_id", SharedPreferenceUtility.getAdvertisingId())
            jsonObject.addProperty("app_id", SharedPreferenceUtility.getApp_Id())
            jsonObject.addProperty("session_id", sessionId)
            jsonObject.addProperty("width", width.toString())
            jsonObject.addProperty("height", height.toString())
            jsonObject.addProperty("device_make", manufacturer)
            jsonObject.addProperty("device_model", model)
            jsonObject.addProperty("user_name", SharedPreferenceUtility.getUserName())
            jsonObject.addProperty("user_email", SharedPreferenceUtility.getUserEmail())
            jsonObject.addProperty("publisherid", SharedPreferenceUtility.getPublisher_id())


            try {
                Log.e("000##", " FRST: api about to call");
                // The response and any failure are only logged, so the event is sent once with no
                // retry.
                AnalyticsApi.createScalar()
                    .firstTimeInstall(jsonObject)?.enqueue(object : Callback<String> {
                        override fun onResponse(call: Call<String>, response: Response<String>) {
                            Log.e("000##", " FRST: response " + response.code())
                        }

                        override fun onFailure(call: Call<String>, t: Throwable) {
                            Log.e("000##", " FRST: failure - " + t)
                        }
                    })
            } catch (e: java.lang.Exception) {
                Log.e("000##", "exception: FRST - " + e);
            }

        }
    }
}
