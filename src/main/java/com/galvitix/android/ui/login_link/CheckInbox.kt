/*
 * Shows a screen saying a login link was emailed, and polls the backend every five seconds to
 * detect when that link has been used. onViewCreated reads the navigation arguments into public
 * fields, wires the close, resend, open-mail and back handlers, and starts polling. onResume
 * restarts polling and onPause stops it; both go through one main-looper handler and one
 * self-rescheduling runnable. Each poll enqueues checkLoginStatus with an ApiRunnableCallback that
 * holds this fragment. The public methods below, such as goToHomeFragment, the session,
 * subscription and logout helpers and the dialog prompts, act on the same fields and choose where
 * the user goes next.
 */
package com.galvitix.android.ui.login_link

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.google.gson.JsonObject
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.customviews.LogoutAlertDialog
import com.galvitix.android.customviews.SessionExpiredDialogClass
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.login_link.model.LoginWithLinkResponseModel
import com.galvitix.android.webservice.AnalyticsApi
import com.galvitix.android.webservice.ApiClient

import java.util.Calendar
import java.util.Objects
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen state lives in plain fields, not in saved instance state. pageContext, videoId,
 * videoTitle, userId and emailId are filled from the arguments in onViewCreated and reused in
 * every bundle built when leaving this screen.
 */
class CheckInbox : Fragment() {

    /**
     * View references stay null until onViewCreated binds them, and every later use goes through
     * safe calls.
     */
    private var btResendEmail: Button? = null
    private var btOpenEmail: Button? = null
    private var btClose: ImageView? = null
    private var tvMsg: TextView? = null
    /**
     * Non-cancelable dialog used only around the resend request, through showProgressDialog and
     * hideProgressDialog; it is separate from dialog.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Used only to capture the pixel width and height that firstTimeInstallAnalyticsApiCall sends.
     */
    private var displayMetrics: DisplayMetrics? = null
    /**
     * Stay 0 unless mainActivity is set before onViewCreated, because a new DisplayMetrics
     * starts with zero sizes. Those zeros are then sent as "0" in the analytics width/height.
     */
    private var height = 0
    private var width = 0
    /**
     * "Please wait." dialog shown by the logout calls and dismissed in goToHomeFragment and
     * loginExceededAlertSubscription; those calls use !!, so they throw if onViewCreated has not
     * yet created it.
     */
    var dialog: ProgressDialog? = null
    /**
     * Picks the branch in goToHomeFragment: "Upcoming_event" and "VideoPlayer" each have their own
     * branch, and any other value, including empty, takes the default branch.
     */
    var pageContext: String = ""
    var videoId: String = ""
    var videoTitle: String = ""
    /**
     * Id sent with every checkLoginStatus poll; getInt gives 0 when the "userId" argument is
     * missing.
     */
    var userId = 0
    var mainActivity: MainActivity? = null
    /**
     * Shown in bold in the message and sent as the address when the resend button is tapped.
     */
    var emailId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_check_inbox, container, false)
    }

    /**
     * Setup order: hide the home toolbar and navigation bar, bind views, build both dialogs, read
     * the arguments, render the message and start polling, then attach the listeners. Both casts
     * to MainActivity throw ClassCastException if the fragment is hosted by any other activity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).makeHometoolbarBarGone()
        (requireActivity() as MainActivity).makeHomeNavigationBarGone()
        super.onViewCreated(view, savedInstanceState)

        btResendEmail = view.findViewById(R.id.postButton)
        btOpenEmail = view.findViewById(R.id.open_email)
        btClose = view.findViewById(R.id.bt_close)
        tvMsg = view.findViewById(R.id.tv_msg)
        dialog = ProgressDialog(context)
        dialog?.setMessage("Please wait.")
        progressDialog = ProgressDialog(context, R.style.MyTheme).apply {
            setCancelable(false)
        }
        // Rounded rectangle filled with the stored selection color; Color.parseColor throws
        // IllegalArgumentException if that stored string is not a parsable color.
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(Color.parseColor(SharedPreferenceUtility.button_selection_color))
        drawable.cornerRadius = resources.getDimension(R.dimen.dimen_10dp)
        btOpenEmail?.setBackground(drawable)

        displayMetrics = DisplayMetrics()
        // Safe calls skip getMetrics entirely when mainActivity is null.
        mainActivity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        height = displayMetrics!!.heightPixels
        width = displayMetrics!!.widthPixels

        // A missing string argument comes back as null, and toString() turns it into the text
        // "null", not an empty string; a missing PageContext therefore still falls to the default
        // branch of goToHomeFragment.
        arguments?.let {
            pageContext = it.getString("PageContext").toString()
            videoId = it.getString("videoId").toString()
            videoTitle = it.getString("videoTitle").toString()
            emailId = it.getString("emailId").toString()
            userId = it.getInt("userId")
        }

        // Html.fromHtml turns the <strong> tag into bold styling around the address.
        val textToShow =
            "We emailed <strong>$emailId</strong> a log in link. Tap it and you'll be logged into the app automatically"
        tvMsg?.text = Html.fromHtml(textToShow)
        // Starts the first poll; onResume calls startApiCall again, and because that call clears
        // any pending post first, only one polling chain runs.
        startApiCall()

        // Close goes back to the email-link login screen with the video context only (no emailId
        // or userId) and then cancels the next pending poll.
        btClose?.setOnClickListener {
            val bundle = Bundle().apply {
                putString("PageContext", pageContext)
                putString("videoId", videoId.toString())
                putString("videoTitle", videoTitle)
            }
            Navigation.findNavController(
                requireActivity(),
                R.id.fragmentContainerView
            ).navigate(
                R.id.action_checkInbox_to_email_link_login,
                bundle
            )
            stopApiCall()
        }

        // Resends to the address from the arguments, not to any text the user can edit here.
        btResendEmail?.setOnClickListener {
            sendEmailLoginLink(emailId)
        }

        // ACTION_MAIN with CATEGORY_APP_EMAIL opens the main screen of a mail app. When no
        // activity matches, startActivity throws ActivityNotFoundException and a toast is shown
        // instead.
        btOpenEmail?.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_APP_EMAIL)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    requireContext(),
                    "There is no email client installed.", Toast.LENGTH_SHORT
                ).show()
            }

        }

        // Tied to viewLifecycleOwner, so the callback is removed together with the view. While the
        // view exists it replaces the default back handling: it stops polling and pops this
        // screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Toast.makeText(context, "backpress", Toast.LENGTH_LONG).show()
            stopApiCall()
            findNavController().popBackStack()
        }

    }

    /**
     * Polling stops whenever the fragment pauses, for example when the mail app is opened, so no
     * status checks are scheduled while the screen is hidden.
     */
    override fun onPause() {
        stopApiCall()
        super.onPause()
    }

    /**
     * Restarts polling on return, for example after the user has tapped the link in the mail app.
     */
    override fun onResume() {
        startApiCall()
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Resends the login link to the given address. The progress dialog is shown first and hidden
     * on failure and on any response.
     */
    private fun sendEmailLoginLink(email: String) {
        showProgressDialog()
        val jsonobject = JsonObject()

        jsonobject.addProperty("email", email)


        // Besides the email body, the request carries stored preference values and fixed platform
        // and version strings as its remaining arguments.
        val call = ApiClient.getRestService().emailLinkLogin(
            jsonobject, SharedPreferenceUtility.getUserId(),
            SharedPreferenceUtility.getCountryCode(),
            SharedPreferenceUtility.getPublisher_id(), "android-phone",
            SharedPreferenceUtility.getAdvertisingId(),
            SharedPreferenceUtility.getIpAddress(),
            SharedPreferenceUtility.getChannelId(), "1.0.1",
            SharedPreferenceUtility.getUserAgent()
        )

        call!!.enqueue(object : Callback<LoginWithLinkResponseModel> {
            override fun onResponse(
                call: Call<LoginWithLinkResponseModel>,
                response: Response<LoginWithLinkResponseModel>
            ) {

                // Retrofit leaves body() null for non-2xx responses, so those responses, like an
                // empty body, only hide the dialog and show no message.
                if (response.body() == null) {
                    hideProgressDialog()
                } else {
                    val loginWithLinkResponseModel = response.body()
                    val code = response.code()

                    // With a non-null body, only code 200 counts as success; any other code just
                    // hides the dialog.
                    if (code == 200) {
                        val bundle = Bundle().apply {
                            putString("PageContext", pageContext)
                            putString("videoId", videoId.toString())
                            putString("videoTitle", videoTitle)
                            putString("emailId", email)
                            // The !! chain throws NullPointerException if the response has no data
                            // or no id.
                            putInt("userId", loginWithLinkResponseModel!!.data!!.id!!)
                        }
                        Toast.makeText(activity, "Mail successfully sent!", Toast.LENGTH_SHORT)
                            .show()
                        // Re-renders the message from the field emailId rather than the email
                        // parameter; the two are equal because the resend button passes emailId.
                        val textToShow =
                            "We emailed <b>$emailId</b> a log in link. Tap it and you'll be logged into the app automatically"
                        tvMsg?.text = Html.fromHtml(textToShow)
                        hideProgressDialog()

                    } else {
                        hideProgressDialog()
                    }
                }
            }

            // Reached on a network error or a failure to process the response; the toast is shown
            // before the dialog is hidden.
            override fun onFailure(call: Call<LoginWithLinkResponseModel>, t: Throwable) {
                Toast.makeText(
                    context,
                    "Something went wrong. Please try again after sometime",
                    Toast.LENGTH_SHORT
                ).show()
                hideProgressDialog()
            }
        })
    }

    /**
     * Bound to the main looper, so each poll and its rescheduling run on the UI thread, while
     * Retrofit's enqueue performs the network work off it.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Each run enqueues one status check and posts itself again 5000 ms later. Polls therefore
     * repeat every five seconds until stopApiCall removes the pending post. Responses are not
     * awaited, so a slow reply can overlap the next poll.
     */
    val apiRunnable = object : Runnable {
        override fun run() {
            Log.d("App logger", "Api call run")

            val call = ApiClient.getRestService().checkLoginStatus(
                userId,
                SharedPreferenceUtility.getUserId(),
                SharedPreferenceUtility.getCountryCode(), SharedPreferenceUtility.getPublisher_id(),
                "android-phone",
                SharedPreferenceUtility.getAdvertisingId(), SharedPreferenceUtility.getIpAddress(),
                SharedPreferenceUtility.getChannelId(), "1.0.1",
                SharedPreferenceUtility.getUserAgent()
            )
            // A new ApiRunnableCallback holding this fragment is created for each poll.
            call!!.enqueue(ApiRunnableCallback(this@CheckInbox))


            // Schedule the next execution of the task in 5 seconds
            handler.postDelayed(this, 5000)
        }
    }

    /**
     * Removing before posting leaves a single chain even when this is called from both
     * onViewCreated and onResume. post runs the first poll on a later pass of the main loop, not
     * inline.
     */
    fun startApiCall() {
        Log.d("App logger", "Api call started")
        handler.removeCallbacks(apiRunnable)
        handler.post(apiRunnable)
    }

    /**
     * Only the pending next run is cancelled; a request already enqueued still completes and its
     * callback still fires.
     */
    fun stopApiCall() {
        Log.d("App logger", "Api call stopped")
        handler.removeCallbacks(apiRunnable)
    }

    /**
     * Chooses where to go once login has happened. Guests go home or to language selection. Other
     * users are routed by pageContext and the multi-language flag and carry the video context
     * bundle along. The !! on dialog throws if the view was never created.
     */
    fun goToHomeFragment() {


        if (dialog!!.isShowing) {
            dialog!!.dismiss()
        }

        // The comparison == true treats a null guest flag as not a guest.
        if (SharedPreferenceUtility.getGuest() == true) {



            // Only the exact text "true" turns on the language step; any other value, including
            // null, goes straight home.
            if (SharedPreferenceUtility.getMulti_language_required().equals("true")) {

                // Goes home when no language id is stored or the stored id is nonzero; only a
                // stored 0 sends the guest to language selection. Example: a stored id of 3 goes
                // home, a stored 0 goes to language selection.
                if (SharedPreferenceUtility.getSelected_language_id() == null || SharedPreferenceUtility.getSelected_language_id() != 0) {

                    // isAdded guards only this path. The other navigate calls in this method use
                    // requireActivity, which throws IllegalStateException when the fragment is not
                    // attached.
                    if (isAdded) {
                        Navigation.findNavController(
                            requireActivity(), R.id.fragmentContainerView
                        ).navigate(R.id.action_checkInbox_to_homeFragment)

                        (requireActivity() as MainActivity).removeAllFragmentsFromBackStack()
                        (requireActivity() as MainActivity).refreshBottomNavigationMenu()
                    }

                } else {
                    Navigation.findNavController(
                        requireActivity(),
                        R.id.fragmentContainerView
                    ).navigate(R.id.action_checkInbox_to_languageSelectionFragment)
                }


            } else {
                Navigation.findNavController(
                    requireActivity(),
                    R.id.fragmentContainerView
                ).navigate(R.id.action_checkInbox_to_homeFragment)

                (requireActivity() as MainActivity).removeAllFragmentsFromBackStack()
                (requireActivity() as MainActivity).refreshBottomNavigationMenu()
            }


        } else {


            // For Upcoming_event, as for VideoPlayer below, the bundle is passed on and then
            // loginFragment and everything above it are popped. popBackStack does nothing and
            // returns false if loginFragment is not on the back stack.
            if (pageContext.equals("Upcoming_event")) {
                val bundle = Bundle().apply {
                    putString("PageContext", pageContext)
                    putString("videoId", videoId.toString())
                    putString("videoTitle", videoTitle)
                }

                if (SharedPreferenceUtility.getMulti_language_required().equals("true")) {

                    Navigation.findNavController(
                        requireActivity(),
                        R.id.fragmentContainerView
                    ).navigate(
                        R.id.action_checkInbox_to_languageSelectionFragment,
                        bundle
                    )

                    Navigation.findNavController(
                        requireActivity(),
                        R.id.fragmentContainerView
                    ).popBackStack(R.id.loginFragment, true)


                } else {
                    Navigation.findNavController(
                        requireActivity(),
                        R.id.fragmentContainerView
                    ).navigate(
                        R.id.action_checkInbox_to_homeFragment,
                        bundle
                    )

                    Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
                        .popBackStack(R.id.loginFragment, true)
                }
            } else if (pageContext.equals("VideoPlayer")) {
                val bundle = Bundle().apply {
                    putString("PageContext", pageContext)
                    putString("videoId", videoId.toString())
                    putString("videoTitle", videoTitle)
                }

                if (SharedPreferenceUtility.getMulti_language_required().equals("true")) {

                    Navigation.findNavController(
                        requireActivity(),
                        R.id.fragmentContainerView
                    ).navigate(
                        R.id.action_checkInbox_to_languageSelectionFragment,
                        bundle
                    )

                    Navigation.findNavController(
                        requireActivity(),
                        R.id.fragmentContainerView
                    ).popBackStack(R.id.loginFragment, true)

                    Log.d("SignIntolanguage selection", "language selection")


                } else {
                    Navigation.findNavController(
                        requireActivity(),
                        R.id.fragmentContainerView
                    ).navigate(
                        R.id.action_checkInbox_to_homeFragment,
                        bundle
                    )

                    Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
                        .popBackStack(R.id.loginFragment, true)

                    Log.d("SignIntolanguage selection", "language selection")
                }
            } else {
                // Default branch: after navigating, it pops back through checkInbox inclusively,
                // then MainActivity clears its fragment back stack and refreshes the bottom menu.
                if (isAdded) {

                    val bundle = Bundle().apply {
                        putString("PageContext", pageContext)
                        putString("videoId", videoId.toString())
                        putString("videoTitle", videoTitle)
                    }


                    if (SharedPreferenceUtility.getMulti_language_required().equals("true")) {

                        Navigation.findNavController(
                            requireActivity(),
                            R.id.fragmentContainerView
                        )
                            .navigate(R.id.action_checkInbox_to_languageSelectionFragment, bundle)

                        Navigation.findNavController(
                            requireActivity(),
                            R.id.fragmentContainerView
                        )
                            .popBackStack(R.id.checkInbox, true)

                        (requireActivity() as MainActivity).removeAllFragmentsFromBackStack()
                        (requireActivity() as MainActivity).refreshBottomNavigationMenu()

                        Log.d("SignIntolanguage selection", "language selection")


                    } else {

                        Navigation.findNavController(
                            requireActivity(),
                            R.id.fragmentContainerView
                        )
                            .navigate(R.id.action_checkInbox_to_homeFragment, bundle)

                        Navigation.findNavController(
                            requireActivity(),
                            R.id.fragmentContainerView
                        )
                            .popBackStack(R.id.checkInbox, true)

                        (requireActivity() as MainActivity).removeAllFragmentsFromBackStack()
                        (requireActivity() as MainActivity).refreshBottomNavigationMenu()

                        Log.d("SignIntolanguage selection", "language selection")
                    }

                }
            }

        }
    }

    /**
     * Runs GetSessionToken on the IO dispatcher in GlobalScope, so the work is not cancelled when
     * this fragment goes away. getFcmToken()!! throws before anything is launched if no token is
     * stored.
     */
    fun getSessionToken() {
        val refreshedToken = SharedPreferenceUtility.getFcmToken()!!
        Log.e("RefreshToken", "FCM token loaded")
        val apiService = ApiClient.token()
        val scope = GlobalScope
        scope.launch(Dispatchers.IO) {
            GetSessionToken(
                apiService,
                "YOUR_APP_KEY",
                "com.galvitix.android",
                "1.0.1",
                this@CheckInbox
            )
        }

    }

    /**
     * Same pattern as getSessionToken, but it builds the service with ApiClient.create() instead
     * of ApiClient.token() and passes no key or package name.
     */
    fun getUserSubscription() {
        val refreshedToken = SharedPreferenceUtility.getFcmToken()!!
        Log.e("RefreshToken", "FCM token loaded")
        val apiService = ApiClient.create()
        val scope = GlobalScope
        scope.launch(Dispatchers.IO) {
            GetUserSubscription(
                apiService, "1.0.1",
                this@CheckInbox
            )
        }

    }

    /**
     * Builds the first-install analytics payload and enqueues it with FirstTimeInstallCallback.
     * userAgent starts as a fixed fallback and is replaced by the WebView user agent when a
     * WebView can be created. If that string is empty, the fallback is restored.
     */
    fun firstTimeInstallAnalyticsApiCall(context: Context) {

        var userAgent =
            "Mozilla/5.0 (Linux; Android 5.1.1; NEO-U1 Build/LMY47V; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/58.0.3029.83 Safari/537.36"
        val deviceMake = Build.MANUFACTURER
        val deviceModel = Build.MODEL
        val advertisingId = SharedPreferenceUtility.getAdvertisingId().toString()
        // Seconds since the epoch in UTC. sessionId is that number followed directly by the
        // advertising id; for example 1700000000 and "abc" give "1700000000abc", and a null id
        // appends the text "null".
        val timestamp = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000
        val sessionId = timestamp.toString() + advertisingId
        val ipAddress = SharedPreferenceUtility.getIpAddress().toString()
        try {
            // Any exception while creating the WebView is swallowed, and the fallback user agent
            // is kept.
            val webView = WebView(context)
            val customUserAgent = webView.settings.userAgentString
            userAgent = customUserAgent
        } catch (e: Exception) {

        }

        if (userAgent.isEmpty()) {

            userAgent =
                "Mozilla/5.0 (Linux; Android 5.1.1; NEO-U1 Build/LMY47V; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/58.0.3029.83 Safari/537.36"

        }

        var deviceId = SharedPreferenceUtility.getAdvertisingId().toString()

        val jsonModel = JsonObject().apply {

            addProperty("timestamp", timestamp.toString())

            addProperty(
                "user_id",
                SharedPreferenceUtility.getUserId().toString()
            )

            addProperty("device_id", deviceId)

            addProperty("device_type", "Android")

            addProperty("latitude", SharedPreferenceUtility.getLatitude())

            addProperty("longitude", SharedPreferenceUtility.getLongitude())

            addProperty("country", SharedPreferenceUtility.getCountry())

            addProperty("city", SharedPreferenceUtility.getCity())

            addProperty("ua", userAgent)

            addProperty("ip_address", ipAddress)

            addProperty(
                "channel_id",
                SharedPreferenceUtility.getChannelId()
            )


            addProperty("advertiser_id", SharedPreferenceUtility.getAdvertisingId())

            addProperty("app_id", SharedPreferenceUtility.getApp_Id())

            addProperty("session_id", sessionId)

            // Width and height go out as strings of the pixel values captured in onViewCreated.
            addProperty("width", width.toString())

            addProperty("height", height.toString())

            addProperty("device_make", deviceMake)

            addProperty("device_model", deviceModel)

            addProperty("user_name", SharedPreferenceUtility.getUserName())

            addProperty("user_email", SharedPreferenceUtility.getUserEmail())


            addProperty("publisherid", SharedPreferenceUtility.getPublisher_id())
        }

        // An exception from creating or enqueuing the request is only logged, and a null call is
        // skipped without logging.
        try {

            Log.e("000##", " FRST: api about to call")
            val call: Call<String>? =
                AnalyticsApi.createScalar().firstTimeInstall(jsonModel)


            if (call != null) {

                call.enqueue(FirstTimeInstallCallback())
            }

        } catch (e: Exception) {
            Log.e("000##", "exception: FRST - " + e)

        }
    }

    /**
     * Shows dialog and then runs LogoutApiCall on the IO dispatcher in GlobalScope; nothing in
     * this method hides the dialog again. dialog!! throws if the view was never created.
     */
    private fun logoutApiCall() {
        dialog!!.show()
        val refreshedToken = SharedPreferenceUtility.getFcmToken()!!
        Log.e("RefreshToken", "FCM token loaded")
        val apiService = ApiClient.create()
        GlobalScope.launch(Dispatchers.IO) {
            LogoutApiCall(
                apiService, "1.0.1",
                this@CheckInbox
            )


        }
    }

    /**
     * Builds the session-expired dialog on the activity that TemplateApplication reports as
     * current, not on this fragment's context. Its logout button calls logoutApiCall, and the
     * dialog is made non-cancelable, so logout is the only action it offers.
     */
    fun logoutPrompt() {
        val sessionExpiredDialog = TemplateApplication.getCurrentActivity()?.let {
            SessionExpiredDialogClass(
                it,
                object : SessionExpiredDialogClass.onLogoutClickListener {
                    override fun onLogoutClicked() {
                        logoutApiCall()
                    }
                })
        }

        val window = sessionExpiredDialog?.getWindow()

        // Throws NullPointerException when there is no current activity, since the dialog and its window
        // are then null. The null checks below are never reached in that case.
        Objects.requireNonNull(window)
        // A transparent window background leaves only the dialog's own layout visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (sessionExpiredDialog != null) {

            sessionExpiredDialog.setCancelable(false)
            sessionExpiredDialog.show()
        }
    }

    /**
     * Dismisses the wait dialog first, then shows the LogoutAlertDialog with its two buttons wired
     * to logoutApiCall and logoutAllApiCall. The dialog is built only when the fragment has a
     * context.
     */
    fun loginExceededAlertSubscription() {
        if (dialog!!.isShowing) {
            dialog!!.dismiss()
        }

        val logoutAlertDialog = context?.let {
            LogoutAlertDialog(
                it,
                object : LogoutAlertDialog.onLogoutClickListener {
                    override fun onLogoutClicked() {
                        logoutApiCall()
                    }

                    override fun onLogoutAllClicked() {
                        logoutAllApiCall()
                    }
                }, true
            )
        }


        val window = logoutAlertDialog?.getWindow()

        // Same as in logoutPrompt: a null context leaves the dialog null, and this line throws.
        Objects.requireNonNull(window)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (logoutAlertDialog != null) {

            logoutAlertDialog.setCancelable(false)

            logoutAlertDialog.show()
        }
    }

    /**
     * Same pattern as logoutApiCall, but it runs LogoutAllApiCall.
     */
    private fun logoutAllApiCall() {
        dialog!!.show()

        val refreshedToken = SharedPreferenceUtility.getFcmToken()!!
        Log.e("RefreshToken", "FCM token loaded")
        val apiService = ApiClient.create()
        GlobalScope.launch(Dispatchers.IO) {
            LogoutAllApiCall(
                apiService, "1.0.1",
                this@CheckInbox
            )
        }


    }

    fun showProgressDialog() {
        progressDialog?.show()
    }

    /**
     * Checking isShowing first means a second call, or a call made before the dialog was shown,
     * does nothing.
     */
    fun hideProgressDialog() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }
}
