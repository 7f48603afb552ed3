/*
 * Robolectric tests of the language step that follows an e-mail-link sign-in when the Backend is
 * started with MULTI_LANGUAGE_REQUIRED=true. Each test reaches the language list, taps the Español
 * tile, and then checks two things: the value the backend stored in the session, and the
 * destination the navigation lands on. The cases cover a plain sign-in, a pending premium video
 * carried through the step, pressing Back while the choice is still being sent, and a failed
 * language list whose progress dialog must still close.
 */
package com.galvitix.android

import android.app.ProgressDialog
import android.view.View
import android.widget.TextView
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.homeScreen.HomeFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    /**
     * Backend arguments shared by the tests. They are spread with * so a test can put its own
     * flags in front of them.
     */
    private val multiLanguage = arrayOf("--config", "MULTI_LANGUAGE_REQUIRED=true")

    /** Signs in by e-mail link with the config's MULTI_LANGUAGE_REQUIRED "true", picks a tile; answers where it lands. */
    private fun chooseSpanish(backend: Backend, start: (MainActivity) -> Unit = {}): Int {
        // The start callback runs against the activity before the link is confirmed, so a caller
        // can first set up a pending destination; by default it does nothing.
        val activity = openCheckInbox(start)
        backend.confirmLink(activity, R.id.languageSelectionFragment)
        // The list arrives asynchronously, so the test first waits for one known entry and only
        // then checks the others.
        waitUntil { "Español" in visibleTexts(activity.window.decorView) }
        assertTrue(visibleTexts(activity.window.decorView).containsAll(listOf("English", "Français", "Hindi")))
        (findAll(activity.window.decorView, R.id.tv_language_title).first { (it as TextView).text == "Español" }.parent as View)
            .performClick()
        // The session is read only once the navigation has left the list, so the choice has been
        // handled.
        waitUntil { activity.nav.currentDestination?.id != R.id.languageSelectionFragment }
        // Español is expected to be stored as "2". The check matches the raw JSON text, so it
        // relies on that exact spacing and quoting.
        assertTrue(backend.call("GET", "session/token").contains("\"language_id\": \"2\""))
        // The destination is returned rather than asserted, so each test states where the choice
        // should lead.
        return activity.nav.currentDestination!!.id
    }

    @Test
    fun theChosenLanguageIsStoredAndHomeOpens(): Unit = Backend("--initial-page", "LOGIN", *multiLanguage).use {
        // With the app started on LOGIN and no pending target, the choice leads to home.
        assertEquals(R.id.homeFragment, chooseSpanish(it))
    }

    @Test
    fun aGuestSentToLoginByAPremiumVideoGoesOnToThePlayer(): Unit = Backend(*multiLanguage).use {
        // The callback sends the user from home toward video 1021; after login and the language
        // step the user should land on the player.
        val player = chooseSpanish(it) { activity ->
            waitUntil { activity.nav.currentDestination?.id == R.id.homeFragment }
            activity.nav.navigate(HomeFragmentDirections.actionHomeFragmentToVideoPlayerFragment().apply { videoId = 1021 })
        }
        assertEquals(R.id.videoPlayerFragment, player)
    }

    @Test
    fun leavingWhileTheChoiceIsSentStaysOnHome(): Unit = Backend(*multiLanguage).use {
        // Uncaught exceptions are gathered here so they can be asserted after the back press
        // instead of ending the run.
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e } // as on a device, where they end the app
        val activity = openCheckInbox { activity ->
            waitUntil { activity.nav.currentDestination?.id == R.id.homeFragment }
            activity.nav.navigate(HomeFragmentDirections.actionHomeFragmentToVideoPlayerFragment().apply { videoId = 1021 })
        }
        it.confirmLink(activity, R.id.languageSelectionFragment)
        waitUntil { "Español" in visibleTexts(activity.window.decorView) }
        (findAll(activity.window.decorView, R.id.tv_language_title).first { (it as TextView).text == "Español" }.parent as View)
            .performClick()
        // Back is pressed straight after the tap, while the choice is still on its way to the
        // backend.
        activity.onBackPressedDispatcher.onBackPressed()
        // The test waits until the backend holds language 2, so the send has completed before the
        // screen is checked.
        waitUntil { it.call("GET", "session/token").contains("\"language_id\": \"2\"") }
        settle()
        // The default handler is cleared before the asserts so it does not leak into other tests.
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertEquals(R.id.homeFragment, activity.nav.currentDestination?.id)
        // Only IllegalStateException counts as a failure here; any other throwable gathered during
        // the wait is ignored.
        assertEquals(listOf<Throwable>(), crashes.filterIsInstance<IllegalStateException>())
    }

    @Test
    fun aFailedLanguageListClosesTheProgressDialog(): Unit = Backend().use {
        signInDemoUser()
        val activity = launch().get()
        waitUntil { activity.nav.currentDestination?.id == R.id.homeFragment }
        // The API base is redirected only after home has loaded, so sign-in and home still work
        // and only the language list request fails.
        System.setProperty("galvitix.api.url", it.url + "missing/")
        activity.nav.navigate(R.id.languageSelectionFragment)
        // Passes once no ProgressDialog is still showing among the dialogs Robolectric has
        // recorded.
        waitUntil { ShadowDialog.getShownDialogs().none { d -> d is ProgressDialog && d.isShowing } }
    }
}
