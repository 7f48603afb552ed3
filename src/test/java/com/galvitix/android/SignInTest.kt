/*
 * Robolectric tests drive the sign-in, sign-up, code-verification and sign-out screens of
 * MainActivity against a Backend started for each test, and check navigation destinations,
 * SharedPreferenceUtility values, toasts and dialogs. The top-level helpers fill fields and tap
 * buttons, then poll with waitUntil while advancing the main looper or system clock so delayed
 * steps can run. Verification codes are read from the backend's output in the order it prints
 * them. Each test must therefore call otp() once for every code the backend prints, even codes it
 * never types, so that later reads stay aligned.
 */
package com.galvitix.android

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavDirections
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.customviews.CustomAlertDialog
import com.galvitix.android.customviews.LogoutAlertDialog
import com.galvitix.android.customviews.OtpVerificationDialog
import com.galvitix.android.customviews.SessionExpiredDialogClass
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.homeScreen.HomeFragmentDirections
import com.galvitix.android.ui.login_register.SignInFragment
import com.galvitix.android.ui.login_register.SignInFragmentDirections
import com.galvitix.android.ui.login_register.SignUpFragmentDirections
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The app started with the backend's INITIAL_PAGE LOGIN: the splash lands on sign-in. */
fun openSignIn(): MainActivity {
    // launch() starts MainActivity, and the wait polls until navigation reaches sign-in. The 300
    // ms settle then gives pending main-thread work time to run before the caller touches the
    // screen.
    val activity = launch().get()
    waitUntil { activity.nav.currentDestination?.id == R.id.loginFragment }
    settle(300)
    return activity
}

/**
 * Taps a view by id, then settles 300 ms so that navigation or dialogs started by the tap have run
 * before the next check.
 */
fun MainActivity.click(id: Int) {
    findViewById<View>(id).performClick()
    settle(300)
}

/**
 * Fills both fields and taps sign-in without settling or waiting, so each caller picks what to
 * wait for: a destination, a toast, a field error or a dialog.
 */
private fun MainActivity.signIn(email: String, password: String) {
    findViewById<TextInputEditText>(R.id.et_email).setText(email)
    findViewById<TextInputEditText>(R.id.et_password).setText(password)
    findViewById<View>(R.id.tv_sign_in_main).performClick()
}

/**
 * Polls until a dialog of type T is showing, then returns the most recently shown one that is
 * still showing, so an older dialog of the same type left open is not picked. Fragments such as
 * OtpVerificationDialog are looked up through the fragment manager instead.
 */
private inline fun <reified T : Dialog> shownDialog(): T {
    waitUntil { ShadowDialog.getShownDialogs().any { it is T && it.isShowing } }
    return ShadowDialog.getShownDialogs().filterIsInstance<T>().last { it.isShowing }
}

/** The next verification code that the backend prints as "mailed". */
private fun Backend.otp(): String {
    // An empty code means no matching line has been read yet.
    var code = ""
    waitUntil {
        // Reads only lines already buffered, so a poll never blocks on the stream. Lines that
        // don't match are dropped, and reading stops at the first line starting with "OTP for",
        // keeping its last space-separated word. Later lines stay unread, so two codes printed
        // together come back from two calls in order.
        while (code == "" && output.ready()) output.readLine().let { if (it.startsWith("OTP for")) code = it.substringAfterLast(' ') }
        code != ""
    }
    return code
}

/** Answers the OTP dialog: the code, then Verify. */
private fun MainActivity.enterOtp(code: String) {
    // single() fails the test unless exactly one OtpVerificationDialog is attached, and
    // requireView() fails if it has no view yet.
    val dialog = supportFragmentManager.fragments.filterIsInstance<OtpVerificationDialog>().single().requireView()
    dialog.findViewById<EditText>(R.id.otp_view).setText(code)
    dialog.findViewById<View>(R.id.ll_done).performClick()
}

/** Waits out the resend timer of the OTP dialog (it shows the seconds left), then taps Resend. */
private fun MainActivity.resendOtp() {
    val dialog = supportFragmentManager.fragments.filterIsInstance<OtpVerificationDialog>().single().requireView()
    // After 30 s of looper time the timer must read two seconds left, leading space included, and
    // 3 more seconds carry it past zero before Resend is tapped.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
    assertEquals(" 00:02", dialog.findViewById<TextView>(R.id.tv_timer).text.toString())
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    dialog.findViewById<View>(R.id.ll_resend).performClick()
}

/** Waits for a destination, letting the clock run for delayed steps (such as sign-up's 1.5 s pause). */
private fun MainActivity.waitFor(destination: Int) = waitUntil {
    // Each poll moves the system clock 100 ms, so a 1.5 s delay is passed after about 15 polls.
    ShadowSystemClock.advanceBy(Duration.ofMillis(100))
    nav.currentDestination?.id == destination
}

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * LOGIN as the initial page makes the splash hand over to sign-in instead of home.
     */
    private fun backend() = Backend("--initial-page", "LOGIN")

    @Test
    fun splashLandsOnSignInAndARegisteredUserSignsInToHome(): Unit = backend().use {
        val activity = openSignIn()
        // The mixed-case address signs in the same demo user that other tests reach in lowercase:
        // id 1, not a guest, with a token and subscription id "1".
        activity.signIn("Demo@galvitix.example", "demo1234")
        activity.waitFor(R.id.homeFragment)
        assertEquals(1, SharedPreferenceUtility.userId)
        assertEquals(false, SharedPreferenceUtility.guest)
        assertNotEquals("", SharedPreferenceUtility.getToken())
        assertEquals(listOf("1"), TemplateApplication.sub_id)
    }

    @Test
    fun theScreenRefusesAnEmptyOrMalformedEmailAndShowsTheBackendsAnswerToAWrongPassword(): Unit = backend().use {
        val activity = openSignIn()
        val email = activity.findViewById<TextInputLayout>(R.id.tl_email)
        // The empty and malformed addresses set their field errors at once, with no wait and no
        // request. Only the wrong password reaches the backend, and its message comes back as a
        // toast while the screen stays on sign-in.
        activity.signIn("", "demo1234")
        assertEquals("Please enter your email Address", email.error)
        activity.signIn("demo@galvitix", "demo1234")
        assertEquals("Invalid Email", email.error)
        activity.signIn("demo@galvitix.example", "wrong")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Incorrect email or password" }
        assertEquals(R.id.loginFragment, activity.nav.currentDestination?.id)
    }

    @Test
    fun withMultiLanguageTheSignedInUserChoosesALanguageFirst(): Unit = Backend("--initial-page", "LOGIN", "--config", "MULTI_LANGUAGE_REQUIRED=true").use {
        val activity = openSignIn()
        activity.signIn("demo@galvitix.example", "demo1234")
        activity.waitFor(R.id.languageSelectionFragment)
    }

    @Test
    fun skipLoginMakesAGuestOnHome(): Unit = backend().use {
        val activity = openSignIn()
        // Skipping sets the guest flag, yet a nonzero user id is still stored.
        activity.click(R.id.tv_skip)
        activity.waitFor(R.id.homeFragment)
        assertEquals(true, SharedPreferenceUtility.guest)
        assertNotEquals(0, SharedPreferenceUtility.userId)
    }

    @Test
    fun googleSignInWithoutPlayServicesEndsQuietlyAndFacebookIsHiddenOnBothScreens(): Unit = backend().use {
        val activity = openSignIn()
        // The loop runs once on sign-in, then taps tv_sign_up and runs again on sign-up. The null
        // entry ends the loop without another tap, leaving the test on sign-up.
        for (next in listOf(R.id.tv_sign_up, null)) {
            assertFalse(activity.findViewById<View>(R.id.fb_login_button).isShown)
            assertTrue(activity.findViewById<View>(R.id.google_sign_in_button).isShown)
            val google = activity.findViewById<View>(R.id.google_sign_in_button)
            (if (google is ViewGroup) google.getChildAt(0) else google).performClick()
            val request = shadowOf(activity).nextStartedActivityForResult
            // Answering with RESULT_CANCELED and no data must leave the current screen in place,
            // which the final assertion checks after the second pass.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
            settle(300)
            next?.let { activity.click(it) }
        }
        assertEquals(R.id.signUpFragment, activity.nav.currentDestination?.id)
    }

    @Test
    fun signUpMailsACodeAWrongCodeIsRefusedAndAResentCodeSignsInThenSignOutAndInAgainLandOnHome(): Unit = backend().use { backend ->
        val activity = openSignIn()
        activity.click(R.id.tv_sign_up)
        // submit always uses the same e-mail address, so only the name and password vary between
        // cases.
        fun submit(name: String, password: String) {
            activity.findViewById<EditText>(R.id.et_name).setText(name)
            activity.findViewById<EditText>(R.id.et_email).setText("new@galvitix.example")
            activity.findViewById<EditText>(R.id.et_password).setText(password)
            activity.click(R.id.tv_sign_up_main)
        }
        // An empty name and then a five-character password are stopped by field errors. Only the
        // third submit reaches the backend and has a code mailed.
        submit("", "secret1")
        assertEquals("Please enter your Name", activity.findViewById<TextInputLayout>(R.id.tl_name).error)
        submit("New Viewer", "12345")
        assertEquals("Minimum 6 letters required.", activity.findViewById<TextInputLayout>(R.id.tl_password).error)
        submit("New Viewer", "secret1")
        val first = backend.otp()
        // The alert's positive button leads on to the OTP dialog, and the settle lets that dialog
        // attach before enterOtp looks for it.
        shownDialog<CustomAlertDialog>().findViewById<View>(R.id.tv_positive).performClick()
        settle(300)
        // The wrong code is picked to differ from the mailed one: if the backend sent 000000 the
        // test types 111111, otherwise it types 000000.
        activity.enterOtp(if (first == "000000") "111111" else "000000")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid verification code" }
        // Resending prints a second code, which the next otp() returns because the first code was
        // already read.
        activity.resendOtp()
        activity.enterOtp(backend.otp())
        activity.waitFor(R.id.homeFragment)
        assertEquals("New Viewer", SharedPreferenceUtility.userName)
        assertEquals(false, SharedPreferenceUtility.guest)
        // No previous back-stack entry means sign-in and sign-up were cleared, so Back from home
        // cannot return to them.
        assertNull(activity.nav.previousBackStackEntry)
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.accountFragment
        activity.waitFor(R.id.accountFragment)
        activity.click(R.id.tv_sign_out)
        // tv_yes confirms sign-out in the most recently shown dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()
        activity.waitFor(R.id.loginFragment)
        assertNull(activity.nav.previousBackStackEntry)
        // The account registered above now signs in directly, with no code step.
        activity.signIn("new@galvitix.example", "secret1")
        activity.waitFor(R.id.homeFragment)
        assertNull(activity.nav.previousBackStackEntry)
    }

    /** Opens sign-up; the returned function fills and submits its form for an e-mail address. */
    private fun openSignUp(activity: () -> MainActivity): (String) -> Unit {
        // Waits for sign-in first, since the caller's activity may have only just launched or may
        // still be on another screen.
        waitUntil { activity().nav.currentDestination?.id == R.id.loginFragment }
        activity().click(R.id.tv_sign_up)
        // The activity is taken as a function and read again on every call. After recreate() the
        // returned submitter therefore fills the new activity's form, not the destroyed one.
        return { email -> activity().run {
            findViewById<EditText>(R.id.et_name).setText("New Viewer")
            findViewById<EditText>(R.id.et_email).setText(email)
            findViewById<EditText>(R.id.et_password).setText("secret1")
            click(R.id.tv_sign_up_main)
        } }
    }

    @Test
    fun signUpWithoutNetworkSaysSoBeforeAndAfterTheCode(): Unit = backend().use { backend ->
        val activity = launch().get()
        val submit = openSignUp { activity }
        // Pointing galvitix.api.url at noNetwork makes the next request fail, and restoring
        // backend.url lets the following one through. These steps rely on the switches taking
        // effect between requests within a single launch.
        val noNetwork = "http://127.0.0.1:1/"
        System.setProperty("galvitix.api.url", noNetwork)
        submit("new@galvitix.example")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Something went wrong. Please try again after sometime" }
        System.setProperty("galvitix.api.url", backend.url)
        submit("new@galvitix.example")
        val code = backend.otp()
        shownDialog<CustomAlertDialog>().findViewById<View>(R.id.tv_positive).performClick()
        settle(300)
        // The expected toast text is the same as the earlier failure's, so without the reset that
        // old toast would satisfy the final wait at once.
        ShadowToast.reset()
        activity.enterOtp(code)
        // The address is broken right after the Verify tap, so the failure the wait sees comes
        // from a request made after the code step.
        System.setProperty("galvitix.api.url", noNetwork)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Something went wrong. Please try again after sometime" }
    }

    @Test
    fun aRecreatedAppClosesTheCodeDialogAndLeavingSignUpBeforeItsLookupStaysOnSignIn(): Unit = Backend().use { backend ->
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e } // as on a device, where they end the app
        // Without LOGIN as the initial page, the app lands on home as a guest.
        val controller = launch()
        waitUntil { controller.get().nav.currentDestination?.id == R.id.homeFragment }
        // The video player is opened with videoId 1021. openSignUp then waits until the app has
        // moved from it to sign-in.
        controller.get().nav.navigate(HomeFragmentDirections.actionHomeFragmentToVideoPlayerFragment().apply { videoId = 1021 })
        val submit = openSignUp { controller.get() }
        submit("new@galvitix.example")
        // This first code is never typed, but it must be read so the next otp() returns the code
        // from the second submit.
        backend.otp()
        shownDialog<CustomAlertDialog>().findViewById<View>(R.id.tv_positive).performClick()
        settle(300)
        // After recreate(), the sign-up screen must come back but the OTP dialog must not.
        controller.recreate()
        settle(300)
        val activity = controller.get()
        assertEquals(R.id.signUpFragment, activity.nav.currentDestination?.id)
        assertTrue(activity.supportFragmentManager.fragments.none { it is OtpVerificationDialog })
        // submit reads controller.get(), so this second submit goes to the recreated activity.
        submit("new@galvitix.example")
        val code = backend.otp()
        shownDialog<CustomAlertDialog>().findViewById<View>(R.id.tv_positive).performClick()
        settle(300)
        activity.enterOtp(code)
        // guest turning false shows that verification signed the new user in. The latest dialog is
        // then cancelled and Back is pressed.
        waitUntil { SharedPreferenceUtility.guest == false }
        ShadowDialog.getLatestDialog().cancel()
        activity.onBackPressedDispatcher.onBackPressed()
        // Forty steps of 100 ms clock time, each with a 50 ms settle, give delayed work 4 s to run
        // after sign-up is left.
        repeat(40) { ShadowSystemClock.advanceBy(Duration.ofMillis(100)); settle(50) }
        // The global handler is cleared before the assertions, so a failing assertion cannot leave
        // it in place for later tests.
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertEquals(R.id.loginFragment, activity.nav.currentDestination?.id)
        // Only IllegalStateException crashes fail the test; other uncaught exceptions are
        // collected but not checked.
        assertEquals(listOf<Throwable>(), crashes.filterIsInstance<IllegalStateException>())
    }

    @Test
    fun aGuestSentToLoginByAShowsPlayButtonSignsInToHome(): Unit = Backend("--config", "REGISTRATION_MANDATORY=true").use {
        val activity = launch().get()
        // The item is found by its visible title, and its description showing marks that its
        // detail screen is open.
        waitUntil { "Deep Blue" in visibleTexts(activity.window.decorView) }
        clickItem(activity.window.decorView, "Deep Blue")
        waitUntil { "Life in the open ocean, from plankton to whales." in visibleTexts(activity.window.decorView) }
        activity.click(R.id.play_card_watch)
        activity.waitFor(R.id.loginFragment)
        activity.signIn("demo@galvitix.example", "demo1234")
        activity.waitFor(R.id.homeFragment)
        // The extra settle checks that home is still the destination after any delayed navigation
        // that follows sign-in.
        settle(300)
        assertEquals(R.id.homeFragment, activity.nav.currentDestination?.id)
    }

    @Test
    fun theVideoPlayerActionsLeftWithoutAVideoIdCompareHashAndPrint() {
        // Both actions are built without setting videoId, so it keeps 0. Two separate builds must
        // be equal, hash alike and print that 0.
        for (make in listOf<() -> NavDirections>({ SignInFragmentDirections.actionLoginFragmentToVideoPlayerFragment() },
                { SignUpFragmentDirections.actionSignUpFragmentToVideoPlayerFragment() })) {
            assertEquals(make(), make())
            assertEquals(make().hashCode(), make().hashCode())
            assertTrue("videoId=0" in make().toString())
        }
    }

    @Test
    fun anUnverifiedAccountSigningInGetsTheCodeDialogAndAResentCodeSignsIn(): Unit = backend().use { backend ->
        backend.call("POST", "register", "{\"user_email\": \"late@galvitix.example\", \"password\": \"secret1\", \"first_name\": \"Late\"}")
        // Registering through the backend directly mails one code, which is read and discarded, so
        // the account stays unverified.
        backend.otp()
        val activity = openSignIn()
        activity.signIn("late@galvitix.example", "secret1")
        // Signing in to the unverified account mails another code, which is also skipped. Only the
        // code from the resend is typed, and the earlier two are read just to keep the stream in
        // order.
        backend.otp()
        shownDialog<CustomAlertDialog>().findViewById<View>(R.id.tv_positive).performClick()
        settle(300)
        activity.resendOtp()
        activity.enterOtp(backend.otp())
        activity.waitFor(R.id.homeFragment)
        assertEquals("Late", SharedPreferenceUtility.userName)
    }

    @Test
    fun anExpiredSessionAsksToLogOutAndTheLogoutStaysOnSignIn(): Unit = backend().use {
        val activity = openSignIn()
        signInDemoUser()
        // With the stored token replaced by "expired", calling getUserSubscription on the sign-in
        // fragment directly must bring up the session-expired dialog.
        SharedPreferenceUtility.setToken("expired")
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
            .childFragmentManager.fragments[0] as SignInFragment).getUserSubscription()
        shownDialog<SessionExpiredDialogClass>().findViewById<View>(R.id.tv_positive).performClick()
        // Confirming the dialog logs out, which sets userId back to 0, and the app stays on
        // sign-in.
        waitUntil { SharedPreferenceUtility.userId == 0 }
        assertEquals(R.id.loginFragment, activity.nav.currentDestination?.id)
    }

    /** Two other devices hold the demo user's two places; the phone's login gets the limit dialog. */
    private fun pastTheDeviceLimit(button: Int, otherDeviceAfterwards: Int): Unit = backend().use { backend ->
        assertEquals(200, backend.loginFrom("tv"))
        // The tv and tablet logins, each answered with 200, take the demo user's two places, so
        // the phone's login gets the limit dialog.
        assertEquals(200, backend.loginFrom("tablet"))
        val activity = openSignIn()
        activity.signIn("demo@galvitix.example", "demo1234")
        shownDialog<LogoutAlertDialog>().findViewById<View>(button).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Logged out" }
        assertEquals(R.id.loginFragment, activity.nav.currentDestination?.id)
        activity.click(R.id.tv_sign_in_main)
        // The fields still hold the demo credentials, so tapping sign-in again retries the same
        // login.
        activity.waitFor(R.id.homeFragment)
        // After Logout, the oldest device (tv) is dropped and the phone takes its place, so tablet
        // and phone hold both places and a new tv login gets 403. After Logout all, only the phone
        // holds a place, so the tv gets 200.
        assertEquals(otherDeviceAfterwards, backend.loginFrom("tv"))
    }

    @Test
    fun pastTheDeviceLimitLogoutSignsOutTheOldestDeviceThenSignInWorks() = pastTheDeviceLimit(R.id.tv_logout, 403)

    @Test
    fun pastTheDeviceLimitLogoutAllSignsOutEveryDeviceThenSignInWorks() = pastTheDeviceLimit(R.id.tv_logoutall, 200)

    @Test
    fun theLinksReachSignUpSignInForgotPasswordAndEmailLink(): Unit = backend().use {
        val activity = openSignIn()
        // Each destination is checked right after click's settle. Back returns from reset to
        // sign-in before the email-link tap.
        activity.click(R.id.tv_sign_up)
        assertEquals(R.id.signUpFragment, activity.nav.currentDestination?.id)
        activity.click(R.id.tv_sign_in)
        assertEquals(R.id.loginFragment, activity.nav.currentDestination?.id)
        activity.click(R.id.tv_forgot_password)
        assertEquals(R.id.resetFragment, activity.nav.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        settle(300)
        activity.click(R.id.email_link_login)
        // The email-link destination has the same id as the view that opens it.
        assertEquals(R.id.email_link_login, activity.nav.currentDestination?.id)
    }
}
