/*
 * Helpers and tests for logging in by e-mail link. openEmailLinkScreen goes from login to the link
 * screen, submitEmail types an address and presses next, and openCheckInbox does both with the
 * demo address and waits for check inbox. confirmLink confirms the address at the backend, then
 * advances the main looper so the app's pending poll runs. The tests cover refused addresses,
 * sign-in on confirmation, resend and close stopping the poll, and the logout prompt shown past
 * the device limit.
 */
package com.galvitix.android

import android.os.Looper
import android.view.View
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.customviews.LogoutAlertDialog
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.login_link.CheckInbox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Login's "log in by e-mail link" (the backend's INITIAL_PAGE is LOGIN, or [start] led to login). */
fun openEmailLinkScreen(start: (MainActivity) -> Unit = {}): MainActivity {
    val activity = launch().get()
    start(activity)
    // start may navigate to login itself; otherwise the backend's initial page must lead there.
    waitUntil { activity.nav.currentDestination?.id == R.id.loginFragment }
    // settle(300) gives the login screen time to finish before its link button is tapped, and the
    // link screen time to appear after.
    settle(300)
    activity.findViewById<View>(R.id.email_link_login).performClick()
    settle(300)
    return activity
}

fun MainActivity.submitEmail(email: String) {
    findViewById<TextInputEditText>(R.id.et_email).setText(email)
    // No wait here: the outcome depends on the address, so callers check it themselves.
    findViewById<View>(R.id.nextButton).performClick()
}

fun openCheckInbox(start: (MainActivity) -> Unit = {}): MainActivity = openEmailLinkScreen(start).apply {
    // The demo address is known to the backend, so submitting it leads on to check inbox.
    submitEmail("demo@galvitix.example")
    waitUntil { nav.currentDestination?.id == R.id.checkInbox }
}

/** Confirms the link as the person would in the mail, then lets the next poll (5 s) run. */
fun Backend.confirmLink(activity: MainActivity, destination: Int) {
    // Tells the backend directly that the address confirmed, as following the mailed link would.
    call("GET", "email-link/confirm?email=demo@galvitix.example")
    // Robolectric's main looper runs posted tasks only when advanced; idling five seconds of
    // virtual time lets the waiting poll fire.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    waitUntil { activity.nav.currentDestination?.id == destination }
}

@RunWith(RobolectricTestRunner::class)
class EmailLinkTest {
    @Test
    fun aKnownEmailSendsTheLinkAndOpensCheckInboxOthersAreRefused(): Unit = Backend("--initial-page", "LOGIN").use {
        val activity = openEmailLinkScreen()
        // A malformed address gets a field error at once, checked without waiting for any request.
        activity.submitEmail("not-an-email")
        assertEquals("Invalid Email", activity.findViewById<TextInputLayout>(R.id.tl_email).error)
        activity.submitEmail("nobody@galvitix.example")
        waitUntil { ShadowToast.getTextOfLatestToast() == "No account is registered with this email" }
        // A refused address keeps the app on the link screen.
        assertEquals(R.id.email_link_login, activity.nav.currentDestination?.id)
        activity.submitEmail("demo@galvitix.example")
        waitUntil { activity.nav.currentDestination?.id == R.id.checkInbox }
        // startsWith, because the message continues after the address.
        assertTrue(visibleTexts(activity.window.decorView).any { it.startsWith("We emailed demo@galvitix.example a log in link") })
    }

    @Test
    fun confirmingTheLinkSignsInAndLandsOnHome(): Unit = Backend("--initial-page", "LOGIN").use { backend ->
        val activity = openCheckInbox()
        settle(300)
        // Without confirmation, the app is still on check inbox after the pause.
        assertEquals(R.id.checkInbox, activity.nav.currentDestination?.id)
        backend.confirmLink(activity, R.id.homeFragment)
        assertEquals(1, SharedPreferenceUtility.userId)
        assertEquals(false, SharedPreferenceUtility.guest)
        // No previous entry, so Back cannot return to login or the link screens.
        assertNull(activity.nav.previousBackStackEntry)
    }

    @Test
    fun resendSendsAgainAndCloseReturnsToTheEmailScreenAndStopsPolling(): Unit = Backend("--initial-page", "LOGIN").use {
        val activity = openCheckInbox()
        // The last child of the nav host fragment is the check-inbox screen on view; it is kept so
        // its handler can be inspected after leaving.
        val inbox = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
            .childFragmentManager.fragments.last() as CheckInbox
        activity.findViewById<View>(R.id.postButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Mail successfully sent!" }
        activity.findViewById<View>(R.id.bt_close).performClick()
        waitUntil { activity.nav.currentDestination?.id == R.id.email_link_login }
        // Closing must remove the pending poll, or it would keep calling the backend after the
        // screen is gone.
        assertFalse(inbox.handler.hasCallbacks(inbox.apiRunnable))
    }

    @Test
    fun pastTheDeviceLimitTheLinkOffersLogoutAndLogoutAllReturnsToTheEmailScreen(): Unit = Backend("--initial-page", "LOGIN").use {
        // Two password logins from other dev-id values take up the account's devices before the
        // link is confirmed.
        for (device in listOf("tv", "tablet")) (URL(it.url + "login").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            setRequestProperty("dev-id", device)
            doOutput = true
            outputStream.use { out -> out.write("{\"email\": \"demo@galvitix.example\", \"password\": \"demo1234\"}".toByteArray()) }
            assertEquals(200, responseCode)
        }
        val activity = openCheckInbox()
        // Confirmed by hand rather than through confirmLink, because the app shows a dialog here
        // instead of navigating.
        it.call("GET", "email-link/confirm?email=demo@galvitix.example")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitUntil { ShadowDialog.getShownDialogs().any { d -> d is LogoutAlertDialog && d.isShowing } }
        // last picks the newest LogoutAlertDialog when more than one was shown.
        ShadowDialog.getShownDialogs().last { d -> d is LogoutAlertDialog }.findViewById<View>(R.id.tv_logoutall).performClick()
        waitUntil { activity.nav.currentDestination?.id == R.id.email_link_login }
        // After logging out everywhere, userId is 0 rather than the demo user's 1.
        assertEquals(0, SharedPreferenceUtility.userId)
    }
}
