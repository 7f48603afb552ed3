package com.galvitix.android

import android.view.View
import android.widget.TextView
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.homeScreen.HomeFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private val multiLanguage = arrayOf("--config", "MULTI_LANGUAGE_REQUIRED=true")

    /** Signs in by e-mail link with the config's MULTI_LANGUAGE_REQUIRED "true", picks a tile; answers where it lands. */
    private fun chooseSpanish(backend: Backend, start: (MainActivity) -> Unit = {}): Int {
        val activity = openCheckInbox(start)
        backend.confirmLink(activity, R.id.languageSelectionFragment)
        waitUntil { "Español" in visibleTexts(activity.window.decorView) }
        assertTrue(visibleTexts(activity.window.decorView).containsAll(listOf("English", "Français", "Hindi")))
        (findAll(activity.window.decorView, R.id.tv_language_title).first { (it as TextView).text == "Español" }.parent as View)
            .performClick()
        waitUntil { activity.nav.currentDestination?.id != R.id.languageSelectionFragment }
        assertTrue(backend.call("GET", "session/token").contains("\"language_id\": \"2\""))
        return activity.nav.currentDestination!!.id
    }

    @Test
    fun theChosenLanguageIsStoredAndHomeOpens(): Unit = Backend("--initial-page", "LOGIN", *multiLanguage).use {
        assertEquals(R.id.homeFragment, chooseSpanish(it))
    }

    @Test
    fun aGuestSentToLoginByAPremiumVideoGoesOnToThePlayer(): Unit = Backend(*multiLanguage).use {
        val player = chooseSpanish(it) { activity ->
            waitUntil { activity.nav.currentDestination?.id == R.id.homeFragment }
            activity.nav.navigate(HomeFragmentDirections.actionHomeFragmentToVideoPlayerFragment().apply { videoId = 1021 })
        }
        assertEquals(R.id.videoPlayerFragment, player)
    }
}
