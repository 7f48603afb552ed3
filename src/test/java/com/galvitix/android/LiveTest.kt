/*
 * Robolectric tests of live channels. They cover the single-channel player, reached from the home
 * live card or the LIVE initial page, and, with MULTI_CHANNELS_REQUIRED, the multi-channel guide
 * with its timeline and per-channel schedule dialog. Expected titles are pulled from the Backend's
 * JSON by titles, so assertions follow the stub data rather than fixed strings. Taps go through
 * tap, which climbs from the visible TextView to the nearest ancestor with a click listener, as a
 * finger on a nested item layout would. openGuide signs in unless told not to, launches the app,
 * and waits for the guide and its first channel title before a test acts on it.
 */
package com.galvitix.android

import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import com.galvitix.android.ui.MainActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LiveTest {
    /**
     * Starts the app on the live page with the multi-channel guide turned on.
     */
    private val guide = arrayOf("--initial-page", "LIVE", "--config", "MULTI_CHANNELS_REQUIRED=true")

    private fun MainActivity.texts() = visibleTexts(window.decorView)

    /** Taps the shown text (under root), as a finger on the view that handles it. */
    private fun MainActivity.tap(text: String, root: View = window.decorView) =
        tap(descendants(root).first { it is TextView && it.isShown && it.text == text })

    /**
     * Walks up the parents until it reaches a view with an OnClickListener. If there is no
     * clickable ancestor, v!! throws instead of the tap doing nothing.
     */
    private fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /**
     * The Media3 player attached to the activity's PlayerView; the !! asserts that one is set.
     */
    private fun MainActivity.player() = findViewById<PlayerView>(R.id.exo_player_view).player!!

    /**
     * Collects every string value of key from the raw response using a regex. It expects the form
     * "key": "value" with one space after the colon and no quote inside the value; for example,
     * "title": "News" yields News.
     */
    private fun titles(backend: Backend, path: String, key: String) =
        Regex("\"$key\": \"([^\"]+)\"").findAll(backend.call("GET", path)).map { it.groupValues[1] }.toList()

    private fun openGuide(signedIn: Boolean = true): MainActivity {
        if (signedIn) signInDemoUser()
        val activity = launch().get()
        waitUntil { activity.nav.currentDestination?.id == R.id.multipleLiveFragment }
        // The channel title fills in only after channel data arrives, so a non-empty title means
        // the guide has content.
        waitUntil { activity.findViewById<TextView>(R.id.tv_channel_title).text.isNotEmpty() }
        return activity
    }

    @Test
    fun theHomeLiveCardPlaysTheChannelAndListsItsSchedule(): Unit = Backend().use { backend ->
        signInDemoUser()
        val activity = launch().get()
        waitUntil { "Trending Now" in activity.texts() }
        val rows = activity.findViewById<RecyclerView>(R.id.rv_categories_home_list)
        // RecyclerView binds only rows that come into view, and the test expects the On Air card
        // among the last rows, so it scrolls to the final position.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        waitUntil { "On Air" in activity.texts() }
        activity.tap("On Air")
        waitUntil { activity.nav.currentDestination?.id == R.id.channelLivePlayerFragment }
        // The channel 1 schedule titles are read from the backend, and all of them must appear on
        // the player page.
        val schedule = titles(backend, "fastchannel/schedule?channel_id=1", "title")
        waitUntil { activity.texts().containsAll(schedule) }
        assertTrue(activity.texts().containsAll(listOf("Galvitix Live") + titles(backend, "fastchannel/home?channel_id=1", "video_title")))
        // The stub backend serves sample.wav as the channel's stream, so the player's media item
        // must point at it.
        assertEquals(backend.url + "media/sample.wav", activity.player().currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(activity.player().playWhenReady)
        assertFalse(activity.findViewById<View>(R.id.live_media_route_button).isShown)
    }

    @Test
    fun anEmptyChannelListShowsNoResults(): Unit {
        // Uses project.basedir when the build sets it; otherwise the path resolves against the
        // working directory.
        val root = System.getProperty("project.basedir") ?: "."
        // Copies the stub data with channels replaced by an empty array; both backends below read
        // this copy through --data.
        val data = File.createTempFile("data", ".json").apply {
            writeText(JSONObject(File(root, "stubs/backend/data.json").readText()).put("channels", JSONArray()).toString())
        }
        // The single-channel page, with no channels, is expected to show its no-results text.
        Backend("--data", data.path, "--initial-page", "LIVE").use {
            val activity = launch().get()
            waitUntil { activity.nav.currentDestination?.id == R.id.channelLivePlayerFragment }
            waitUntil { "No results found" in activity.texts() }
        }
        // The guide, with no channels, is expected to still show its epg view.
        Backend("--data", data.path, *guide).use {
            signInDemoUser()
            val activity = launch().get()
            waitUntil { activity.nav.currentDestination?.id == R.id.multipleLiveFragment }
            waitUntil { activity.findViewById<View>(R.id.epg).isShown }  // an empty guide
        }
    }

    @Test
    fun aPremiumChannelSendsAGuestToLogin(): Unit = Backend("--initial-page", "LIVE", "--config", "FAST_CHANNEL_ID=3").use {
        val activity = launch().get()
        waitUntil { activity.nav.currentDestination?.id == R.id.loginFragment }
    }

    @Test
    fun theGuideListsTheChannelsTheTimelineAndWhatEachAirsAndPlaysTheFirst(): Unit = Backend(*guide).use { backend ->
        val activity = openGuide()
        val channels = listOf("Galvitix Live", "Docs Channel", "Premium Channel")
        // The current programme of channels 1 to 3 in that order, which must match the order of
        // program_title views in the guide.
        val now = (1..3).flatMap { titles(backend, "fastchannel/home?channel_id=$it", "video_title") }
        assertEquals(now, findAll(activity.window.decorView, R.id.program_title).map { (it as TextView).text.toString() })
        // Floors the current minute to its half hour, so 10:47 becomes 10:30. The timeline is
        // expected to label that time in US hh:mm a form, such as 10:30 AM.
        val halfHour = Calendar.getInstance().apply { set(Calendar.MINUTE, get(Calendar.MINUTE) / 30 * 30) }
        assertTrue(activity.texts().containsAll(channels + SimpleDateFormat("hh:mm a", Locale.US).format(halfHour.time)))
        assertEquals("Galvitix Live", activity.findViewById<TextView>(R.id.tv_channel_title).text.toString())
        assertFalse(activity.findViewById<View>(R.id.media_route_button).isShown)
        assertEquals(backend.url + "media/sample.wav", activity.player().currentMediaItem!!.localConfiguration!!.uri.toString())

        activity.tap("Docs Channel")
        waitUntil { activity.findViewById<TextView>(R.id.tv_channel_title).text == "Docs Channel" }

        // The second program_title under the epg view belongs to the second channel, matching
        // channel_id=2 below. Tapping it opens the schedule dialog.
        tap(findAll(activity.findViewById(R.id.epg), R.id.program_title)[1])
        // The dialog's list fills asynchronously, hence the wait for at least one child.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.doalogue_adapter)
        waitUntil { list.childCount > 0 }
        // Local midnight today. A schedule entry's end is taken as seconds after midnight, so an
        // end of 3600 means 01:00 today.
        val midnight = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        // Keeps only programmes whose end is still in the future, in backend order; these are the
        // ones the dialog should list.
        val upcoming = JSONObject(backend.call("GET", "fastchannel/schedule?channel_id=2")).getJSONArray("data").let { a ->
            (0 until a.length()).map { a.getJSONObject(it) }
                .filter { midnight.timeInMillis + it.getInt("end") * 1000L > System.currentTimeMillis() }.map { it.getString("title") }
        }
        val shown = findAll(list, R.id.program_title).map { (it as TextView).text.toString() }
        // Only bound rows are found in the list, so just the first shown.size upcoming titles are
        // compared.
        assertEquals(upcoming.take(shown.size), shown)
    }

    @Test
    fun theChannelThatSearchHandsOverPlaysFirstInTheGuide(): Unit = Backend("--config", "MULTI_CHANNELS_REQUIRED=true").use {
        signInDemoUser()
        val activity = openExplore()
        activity.findViewById<TextView>(R.id.et_explore).text = "docs"
        waitUntil { "Docs Channel" in activity.texts() }
        clickItem(activity.window.decorView, "Docs Channel")
        waitUntil { activity.nav.currentDestination?.id == R.id.multipleLiveFragment }
        waitUntil { activity.findViewById<TextView>(R.id.tv_channel_title).text == "Docs Channel" }
        activity.tap("Galvitix Live")
        waitUntil { activity.findViewById<TextView>(R.id.tv_channel_title).text == "Galvitix Live" }
    }

    @Test
    fun aPremiumChannelInTheGuideSendsAUserToTheSubscriptionsAndAGuestToLogin(): Unit = Backend(*guide).use {
        val user = openGuide()
        // the subscription screen (issue 10) may not be in the graph yet: an empty fragment stands in
        if (user.nav.graph.findNode(R.id.subscriptionFragment) == null)
            // The navigator builds a plain Fragment destination under the subscriptionFragment id,
            // so navigate() to that id can instantiate something.
            user.nav.graph.addDestination(user.nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
                .createDestination().apply { id = R.id.subscriptionFragment; setClassName(Fragment::class.java.name) })
        user.tap("Premium Channel")
        waitUntil { user.nav.currentDestination?.id == R.id.subscriptionFragment }
        // The premium channel's id, 3, travels as the Long argument LIVE_VIDEO_ID.
        assertEquals(3L, user.nav.currentBackStackEntry?.arguments?.getLong("LIVE_VIDEO_ID"))

        // The session is cleared between the two halves, so the second launch opens as a guest.
        com.galvitix.android.common.SharedPreferenceUtility.logout()
        val guest = openGuide(signedIn = false)
        guest.tap("Premium Channel")
        // A guest gets a dialog whose tv_negative button leads to login; the test waits until that
        // button shows.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_negative)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_negative).performClick()
        waitUntil { guest.nav.currentDestination?.id == R.id.loginFragment }
    }

    @Test
    fun fullScreenHidesTheBarsAndComesBack(): Unit = Backend(*guide).use {
        val activity = openGuide()
        val bottom = activity.findViewById<View>(R.id.bottom_navigation)
        val bars = listOf(bottom, activity.findViewById(R.id.home_toolbar), activity.findViewById(R.id.rl_toolbar_main))
        val player = activity.findViewById<View>(R.id.exo_player_view)
        // Lets pending work settle, then reads the player view's on-screen y position; it is used
        // to prove the layout returns to its original place.
        fun playerTop() = settle().let { IntArray(2).also(player::getLocationOnScreen)[1] }
        val top = playerTop()
        activity.findViewById<View>(R.id.exo_fullscreen_button).performClick()
        // Full screen hides the bottom navigation and both toolbars.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), bars.map { it.visibility })
        // Back leaves full screen without leaving the guide, restores the bars, and keeps
        // portrait.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.multipleLiveFragment, activity.nav.currentDestination?.id)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), bars.map { it.visibility })
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        activity.findViewById<View>(R.id.exo_fullscreen_button).performClick()
        // Full screen entered again also turns to landscape and sets FLAG_FULLSCREEN on the
        // window.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        // A second click on the same button leaves full screen; the bars, the portrait orientation
        // and the player's top position must all come back.
        activity.findViewById<View>(R.id.exo_fullscreen_button).performClick()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), bars.map { it.visibility })
        assertEquals(top, playerTop())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
    }
}
