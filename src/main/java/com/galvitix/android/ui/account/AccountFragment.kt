/*
 * Shows the account page and handles the actions started from it. onViewCreated fills the views
 * from values held in SharedPreferenceUtility, then attaches click handlers that either navigate
 * through the activity's NavController or open dialogs. Logout starts in a confirmation dialog. A
 * guest only has local data cleared. Any other user gets a blocking Retrofit call on a
 * Dispatchers.IO coroutine, and a success is posted back to the main looper to sign out, clear
 * data and open login. guestRegister and getSessionToken follow the same thread pattern and write
 * their results into SharedPreferenceUtility. deviceAnalyticsApiCall sends a JSON device snapshot
 * asynchronously. mainActivity is set in onAttach and must be present before onViewCreated builds
 * the Google client.
 */
package com.galvitix.android.ui.account

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.customviews.ContactUsDialog
import com.galvitix.android.customviews.LogoutDialogClass
import com.galvitix.android.customviews.TVSignInCodeDialogueClass
import com.galvitix.android.customviews.TypefacedTextViewBold
import com.galvitix.android.customviews.TypefacedTextViewLight
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.util.AppUtils
import com.galvitix.android.webservice.AnalyticsApi
import com.galvitix.android.webservice.ApiClient

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Calendar
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Meant to be hosted by MainActivity. onAttach, onViewCreated and goToHomeFragment all cast the
 * host to MainActivity, so any other Activity causes a ClassCastException.
 */
class AccountFragment : Fragment() {
    // initialize the variables
    private var iv_person: CircleImageView? = null
    /**
     * The view fields stay null until onViewCreated binds them. setAccountPageUI uses safe calls
     * and skips any field still null, while onViewCreated dereferences them with !!.
     */
    private var account_main: RelativeLayout? = null
    private var tv_user_name: TypefacedTextViewBold? = null
    private var tv_sign_out: TypefacedTextViewBold? = null
    private var tv_my_list: TypefacedTextViewBold? = null
    private var tv_podcast: TypefacedTextViewBold? = null
    private var tv_premium: TypefacedTextViewBold? = null
    private var tv_about: TypefacedTextViewBold? = null
    private var tv_signin_with_tv: TypefacedTextViewBold? = null
    private var tv_login_type: TypefacedTextViewLight? = null
    private var tv_release: TypefacedTextViewLight? = null
    private var tv_version: TypefacedTextViewLight? = null

    /**
     * The ll_ rows are the tappable containers that get click listeners; the matching tv_ labels
     * only receive text and colors.
     */
    private var ll_my_list: LinearLayout? = null
    private var ll_podcast: LinearLayout? = null
    private var ll_premium: LinearLayout? = null
    private var ll_about: LinearLayout? = null
    private var ll_signin_with_tv: LinearLayout? = null
    private var ll_contact: LinearLayout? = null
    private var tv_contact: TypefacedTextViewBold? = null
    private var ll_terms_of_use: LinearLayout? = null
    private var ll_privacy_policy: LinearLayout? = null

    /**
     * Assigned in onViewCreated. logoutApiCall's main-thread runnable reads it, which would throw
     * UninitializedPropertyAccessException if no view had been created.
     */
    lateinit var firebaseAuth: FirebaseAuth

    // Google SignIn client
    lateinit var googleSignInClient: GoogleSignInClient

    /**
     * Holds the host activity between onAttach and onDetach; googleSignInClient is built from it.
     */
    var mainActivity: MainActivity? = null

    /**
     * Passes false for attachToRoot because the FragmentManager itself adds the returned view to
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_account, container, false)
    }

    /**
     * Runs in this order: hide the home toolbar, bind views, load the avatar, set premium row
     * visibility, build the Google client, fill texts, then attach listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().let { (it as MainActivity).makeHometoolbarBarGone() }

        // Find the views of the account page
        iv_person = requireView().findViewById(R.id.iv_person)
        account_main = requireView().findViewById(R.id.account_main)
        tv_user_name = requireView().findViewById(R.id.tv_user_name)
        tv_sign_out = requireView().findViewById(R.id.tv_sign_out)
        tv_my_list = requireView().findViewById(R.id.tv_my_list)
        tv_podcast = requireView().findViewById(R.id.tv_podcast)
        tv_premium = requireView().findViewById(R.id.tv_premium)
        tv_about = requireView().findViewById(R.id.tv_about)
        tv_contact = requireView().findViewById(R.id.tv_contact)
        tv_signin_with_tv = requireView().findViewById(R.id.tv_signin_with_tv)
        tv_login_type = requireView().findViewById(R.id.tv_login_type)
        tv_release = requireView().findViewById(R.id.tv_release)
        tv_version = requireView().findViewById(R.id.tv_version)

        ll_my_list = requireView().findViewById(R.id.ll_my_list)
        ll_podcast = requireView().findViewById(R.id.ll_podcast)
        ll_premium = requireView().findViewById(R.id.ll_premium)
        ll_about = requireView().findViewById(R.id.ll_about)
        ll_signin_with_tv = requireView().findViewById(R.id.ll_signin_with_tv)
        ll_contact = requireView().findViewById(R.id.ll_contact)
        ll_terms_of_use = requireView().findViewById(R.id.ll_terms_of_use)
        ll_privacy_policy = requireView().findViewById(R.id.ll_privacy_policy)

        // Glide.with(activity) ties the request to the activity lifecycle. ic_profile shows while
        // loading and stays if the load of user_image fails.
        Glide.with(requireActivity())
            .load(SharedPreferenceUtility.user_image)
            .placeholder(R.drawable.ic_profile)
            .error(R.drawable.ic_profile)
            .circleCrop()
            .into(iv_person!!)

        // Only an explicit false hides the premium row; true or null leaves it visible.
        if (SharedPreferenceUtility.isSubscription_mandatory_flag == false)
            ll_premium!!.visibility = View.GONE

        firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.currentUser

        // Build a GoogleSignIn client with the default sign-in options
        googleSignInClient = (if (mainActivity != null) {
            GoogleSignIn.getClient(mainActivity!!, GoogleSignInOptions.DEFAULT_SIGN_IN)
        } else {
            null
        })!!

        // A string template prints a null tab_title as the text "null". A title X gives "About X"
        // and "X release".
        tv_about?.text = "About ${SharedPreferenceUtility.tab_title}"
        tv_release?.text = "${SharedPreferenceUtility.tab_title} release"

        // userName!! throws if the stored name is null. ifEmpty returns "" for an empty string, so
        // name is simply the trimmed value: "  Guest " becomes "Guest" and is shown, while "   "
        // becomes "" and hides the view.
        val name: String = SharedPreferenceUtility.userName!!.trim().ifEmpty { "" }
        if (name != "") {
            tv_user_name!!.visibility = View.VISIBLE
        } else {
            tv_user_name!!.visibility = View.GONE

        }
        tv_user_name!!.text = name

        // Unlike the name, the email is shown as-is even when empty; only a null email throws,
        // through the !!.
        val email: String = SharedPreferenceUtility.userEmail!!.trim().ifEmpty { "" }
        tv_login_type!!.text = email

        // Version
        tv_version!!.text = " 1.0.1"

        // The pageContext string goes into the navigation arguments; My List and Audio reuse this
        // mechanism with different values.
        ll_my_list!!.setOnClickListener {
            val bundle = Bundle()

            bundle.putString("pageContext","My List")
            goToMylistFragment(bundle)
        }

        ll_podcast!!.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("pageContext","Audio")
            goToPodcastFragment(bundle)
        }

        ll_premium!!.setOnClickListener {
            goToPremiumFragment()
        }

        ll_about!!.setOnClickListener {
            goToAboutPage()
        }

        // Opens the sign-in-code dialog rather than issuing a request from this fragment.
        ll_signin_with_tv!!.setOnClickListener {
            pinGenerationApiCall()
        }

        ll_contact!!.setOnClickListener {
            showContactUsDialog()
        }

        // Sign-out always goes through the confirmation dialog; no logout work starts until
        // onLogoutClicked fires.
        tv_sign_out!!.setOnClickListener {
            logoutPrompt()
        }
    }

    /**
     * Applies the stored theme colors. Each value must be a string Color.parseColor accepts, such
     * as #RRGGBB, otherwise parseColor throws IllegalArgumentException. Called from
     * guestRegister's main-thread runnable.
     */
    private fun setAccountPageUI() {
        account_main?.setBackgroundColor(Color.parseColor(SharedPreferenceUtility.background_color))
        tv_user_name?.setTextColor(Color.parseColor(SharedPreferenceUtility.text_color))
        tv_sign_out?.setTextColor(Color.parseColor(SharedPreferenceUtility.text_color))
        tv_login_type?.setTextColor(Color.parseColor(SharedPreferenceUtility.text_color))
        tv_version?.setTextColor(Color.parseColor(SharedPreferenceUtility.text_color))
        tv_my_list?.setTextColor(Color.parseColor(SharedPreferenceUtility.text_color))
        tv_podcast?.setTextColor(Color.parseColor(SharedPreferenceUtility.text_color))
        tv_premium?.setTextColor(Color.parseColor(SharedPreferenceUtility.text_color))
        tv_about?.setTextColor(Color.parseColor(SharedPreferenceUtility.text_color))
        tv_signin_with_tv?.setTextColor(Color.parseColor(SharedPreferenceUtility.text_color))
        tv_contact?.setTextColor(Color.parseColor(SharedPreferenceUtility.text_color))
        tv_release?.setTextColor(Color.parseColor(SharedPreferenceUtility.text_color))
    }

    /**
     * Each navigation helper looks up the NavController of fragmentContainerView. navigate throws
     * IllegalArgumentException if the current destination has no such action, for example once
     * another page has replaced this one.
     */
    private fun goToAboutPage() {
        val navController =
            Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
        navController.navigate(R.id.action_accountFragment_to_aboutFragment)
    }

    private fun goToPremiumFragment() {
        val navController =
            Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
        navController.navigate(R.id.action_accountFragment_to_premiumFragment)
    }

    /**
     * The bundle becomes the destination's arguments, carrying pageContext from the click handler.
     */
    private fun goToMylistFragment(bundle : Bundle) {
        val navController =
            Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
        navController.navigate(R.id.action_accountFragment_to_myListFragment,bundle)
    }

    private fun goToPodcastFragment(bundle: Bundle) {
        val navController =
            Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
        navController.navigate(R.id.action_accountFragment_to_podcastFragment,bundle)
    }

    private fun goToBottomSheetFragment() {
        val navController =
            Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
        navController.navigate(R.id.action_accountFragment_to_bottomSheetFragment)
    }


    /**
     * Built on TemplateApplication.currentContext rather than this fragment's context. The
     * transparent window background lets the dialog layout's own background show instead of the
     * default window frame.
     */
    private fun showContactUsDialog() {
        val contactUsDialog = ContactUsDialog(TemplateApplication.currentContext)
        contactUsDialog.getWindow()!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contactUsDialog.show()
    }

    /**
     * Shared by both logout paths; it runs before goToLoginPage so the login flow starts with the
     * stored user data already wiped.
     */
    internal fun clearData() {
        AppUtils.clearData()
    }

    /**
     * requireContext() is the host activity here, so the cast holds while attached.
     * setCancelable(false) stops back presses and outside taps from closing the dialog, so it has
     * to dismiss itself.
     */
    private fun pinGenerationApiCall() {
        val tvSignInCodeDialogueClass =
            TVSignInCodeDialogueClass(requireContext() as Activity)
        tvSignInCodeDialogueClass.getWindow()!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        tvSignInCodeDialogueClass.setCancelable(false)
        tvSignInCodeDialogueClass.show()

    }

    /**
     * guest == true takes the local-only path with no server call; false or null calls
     * logoutApiCall.
     */
    private fun logoutPrompt() {
        val logoutDialogClass = LogoutDialogClass(TemplateApplication.currentContext as Activity,
            object : LogoutDialogClass.onLogoutClickListener {
                override fun onLogoutClicked() {
                    if (SharedPreferenceUtility.guest == true) {
                        clearData()
                        goToLoginPage()
                    } else {
                        logoutApiCall()
                    }
                }
            })

        logoutDialogClass.getWindow()!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        logoutDialogClass.setCancelable(false)
        logoutDialogClass.show()
    }

    /**
     * The fcmToken!! throws if no token is stored, and only its presence is logged. execute()
     * blocks, so the call runs on Dispatchers.IO. A non-success response or a false status does
     * nothing: the user stays signed in and sees no message.
     */
    private fun logoutApiCall() {
        val refreshToken = SharedPreferenceUtility.fcmToken
        Log.e("RefreshToken", "token present: ${refreshToken!!.isNotEmpty()}")
        val apiInterface = ApiClient.create()
        val versionName = "1.0.1"
        //HIT THE API ON A SEPARATE THREAD USING COROUTINES
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = apiInterface.logoutApiCall(versionName).execute()
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()?.getStatus() == true) {
                        // Firebase sign-out, Google revoke and navigation touch the UI and SDK
                        // objects, so they are posted to the main looper. Data is cleared before
                        // navigating to login.
                        Handler(Looper.getMainLooper()).post {
                            // Sign Out the google account
                            firebaseAuth.signOut()

                            // google revoke access
                            googleSignInClient.revokeAccess()

                            // delete all the data
                            clearData()

                            goToLoginPage()
                        }
                    }
                }
            } catch (e: Exception) {
                // Catches network or parsing failures thrown by execute(). The toast uses the
                // application-wide context because this fragment may already be gone.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        TemplateApplication.currentContext,
                        "Something went wrong",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Registers a guest session. userId and the name "Guest" are written from the IO thread before
     * anything is posted. A successful body with a null userId throws at the !!; that is caught
     * and shows "Something went wrong".
     */
    internal fun guestRegister() {
        val advertisingId = SharedPreferenceUtility.advertisingId
        val apiInterface = ApiClient.getRestService()
        val versionName = "1.0.1"

        //HIT THE API ON A SEPARATE THREAD USING COROUTINES
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = apiInterface.guestRegister(
                    advertisingId,
                    versionName
                ).execute()
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()?.getStatus() == true) {
                        SharedPreferenceUtility.userId = response.body()?.userId!!
                        SharedPreferenceUtility.userName = "Guest"

                        Handler(Looper.getMainLooper()).post {
                            // This runnable runs later on the main thread, outside the try; the
                            // fragment may have been detached by then.
                            activity?.let {
                                (it as MainActivity).refreshBottomNavigationMenu() }

                            // setAccountPageUI skips any view field still null, and
                            // goToHomeFragment checks isAdded before touching the activity.
                            setAccountPageUI()

                            goToHomeFragment()
                        }
                    } else Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            TemplateApplication.currentContext,
                            response.body()?.getMessage(), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } catch (e: Exception) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        TemplateApplication.currentContext,
                        "Something went wrong",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Stores a new sessionToken when the status is true. A non-success response or a false status
     * is ignored silently; only an exception shows a toast.
     */
    internal fun getSessionToken() {
        val refreshToken = SharedPreferenceUtility.fcmToken
        Log.e("RefreshToken", "token present: ${refreshToken!!.isNotEmpty()}")
        val apiInterface = ApiClient.token()
        val appId = "YOUR_APP_ID"
        val appPackageName = "com.galvitix.android"
        val versionName = "1.0.1"
        //HIT THE API ON A SEPARATE THREAD USING COROUTINES
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = apiInterface.getSessionToken(
                    appId,
                    appPackageName,
                    versionName
                ).execute()
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()?.getStatus() == true) {
                        SharedPreferenceUtility.sessionToken = response.body()?.sessionToken
                    }
                }
            } catch (e: Exception) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        TemplateApplication.currentContext,
                        "Something went wrong",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Builds a JSON snapshot of device, user and location values and enqueues it. Both callbacks
     * are empty, so the response and any failure are discarded.
     */
    fun deviceAnalyticsApiCall(context: Context) {

        val defaultUA = "Mozilla/5.0 (Linux; Android 5.1.1; NEO-U1 Build/LMY47V; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/58.0.3029.83 Safari/537.36"

        val deviceMake = Build.MANUFACTURER
        val deviceModel = Build.MODEL
        // toString on a null advertisingId gives the text "null", which then ends up in sessionId
        // and device_id.
        val sessionIdInitial = SharedPreferenceUtility.advertisingId.toString()
        // Current UTC time in seconds
        val sessionTimestamp = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000L
        // Concatenated with no separator: a seconds value of 42 and an advertisingId of "a1" give
        // "42a1".
        val sessionId = (sessionTimestamp.toString() + sessionIdInitial)

        val ipAddress = SharedPreferenceUtility.ipAddress.toString()

        // Creating a WebView can throw, for example when no WebView implementation is available.
        // Either an exception or an empty agent string falls back to defaultUA.
        var ua = try {
            WebView(context).settings.userAgentString
        } catch (e: Exception) {
            defaultUA
        }
        if (ua.isEmpty()) {
            ua = defaultUA
        }

        val deviceId = SharedPreferenceUtility.advertisingId.toString()
        val jsonObject = JsonObject()
        jsonObject.addProperty("timestamp", sessionTimestamp.toString())
        jsonObject.addProperty("user_id", SharedPreferenceUtility.userId.toString())
        jsonObject.addProperty("device_id", deviceId)
        jsonObject.addProperty("device_type", "Android")
        // These values are passed without toString. Gson writes a null here as JSON null, whereas
        // the toString fields carry the text "null".
        jsonObject.addProperty("latitude", SharedPreferenceUtility.latitude)
        jsonObject.addProperty("longitude", SharedPreferenceUtility.longitude)
        jsonObject.addProperty("country", SharedPreferenceUtility.country)
        jsonObject.addProperty("city", SharedPreferenceUtility.city)
        jsonObject.addProperty("ua", ua)
        jsonObject.addProperty("ip_address", ipAddress)
        jsonObject.addProperty("channel_id", SharedPreferenceUtility.channelId)
        jsonObject.addProperty("advertiser_id", SharedPreferenceUtility.advertisingId)
        jsonObject.addProperty("app_id", SharedPreferenceUtility.app_Id)
        jsonObject.addProperty("session_id", sessionId)
        jsonObject.addProperty("width", SharedPreferenceUtility.screenWidth.toString())
        jsonObject.addProperty("height", SharedPreferenceUtility.screenHeight.toString())
        jsonObject.addProperty("device_make", deviceMake)
        jsonObject.addProperty("device_model", deviceModel)
        jsonObject.addProperty("user_name", SharedPreferenceUtility.userName)
        jsonObject.addProperty("user_email", SharedPreferenceUtility.userEmail)
        jsonObject.addProperty("publisherid", SharedPreferenceUtility.publisher_id)


        // The try covers only building and enqueueing the call; the request itself runs
        // asynchronously on Retrofit's callback path.
        try {
            Log.e("000##", " FRST: api about to call")
            val call: Call<String>? = AnalyticsApi.createScalar().firstTimeInstall(jsonObject)
            call?.enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                }
            })
        } catch (e: Exception) {
            Log.e("000##", "exception: FRST - $e")
        }
    }



    /**
     * Acts only for guests and only while the fragment is added. The posted runnable in
     * guestRegister may run after detach, and requireActivity would then throw. After navigating,
     * it clears the back stack and refreshes the bottom menu.
     */
    internal fun goToHomeFragment() {
        if (SharedPreferenceUtility.guest == true) {
            if (isAdded) {
                val navController =
                    Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
                navController.navigate(R.id.action_accountFragment_to_homeFragment)

                (requireActivity() as MainActivity).removeAllFragmentsFromBackStack()
                (requireActivity() as MainActivity).refreshBottomNavigationMenu()
            }
        }
    }

    /**
     * Marks the session as guest before navigating. popBackStack with inclusive true removes the
     * account page, so pressing back on login does not return here. Being posted from background
     * work, it throws IllegalStateException through requireActivity if the fragment is detached.
     */
    fun goToLoginPage() {
        SharedPreferenceUtility.guest = true
        val navController =
            Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
        navController.navigate(R.id.action_accountFragment_to_loginFragment)
        navController.popBackStack(R.id.accountFragment, true)
    }

    // Fragment Lifecycle methods
    override fun onAttach(context: Context) {
        // The is-Activity check does not guard the cast: any Activity other than MainActivity
        // throws ClassCastException here.
        super.onAttach(context)
        if (context is Activity) {
            mainActivity = context as MainActivity
        }
    }

    /**
     * Clearing the reference here means mainActivity is null whenever the fragment is not
     * attached.
     */
    override fun onDetach() {
        super.onDetach()
        // Release the reference to the activity
        mainActivity = null
    }

}
