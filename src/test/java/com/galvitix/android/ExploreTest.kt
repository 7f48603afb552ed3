/*
 * Robolectric tests of the Explore search screen against a Backend, with helpers shared by other
 * tests. descendants walks a view tree depth-first, clickItem taps the deepest RecyclerView child
 * showing a text, and openExplore switches the bottom navigation to Explore and waits for its
 * genres. Tests type into et_explore through search, which waits for one expected result text.
 * They cover result tabs, recent searches, short keywords, lost network, leaving mid-search,
 * opening results by type, Back keeping results, guests, and opening with a tag. Several steps
 * check that a late reply does not replace newer state.
 */
package com.galvitix.android

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galvitix.android.customviews.LoginRegisterAlert
import com.galvitix.android.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Every view under v, v first. */
fun descendants(v: View): List<View> =
    listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { descendants(v.getChildAt(it)) } else emptyList()

/** Taps the innermost list item that shows the text. */
fun clickItem(root: View, text: String) = descendants(root).filterIsInstance<RecyclerView>()
    .flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.last { text in visibleTexts(it) }.performClick()

/** Launches the app and opens Explore from the bottom navigation; its genres show. */
fun openExplore(): MainActivity {
    val activity = launch().get()
    waitUntil { activity.nav.currentDestination?.id == R.id.homeFragment }
    val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
    // The Explore item may be added to the menu only after launch, so it is selected once it
    // exists.
    waitUntil { tabs.menu.findItem(R.id.exploreFragment) != null }
    tabs.selectedItemId = R.id.exploreFragment
    // These genre names come from the backend; seeing them means the screen has loaded.
    waitUntil { visibleTexts(activity.window.decorView).containsAll(listOf("Drama", "Documentaries")) }
    return activity
}

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    /**
     * Getters, so each use reads the current window and field again instead of views captured
     * once.
     */
    private val MainActivity.texts get() = visibleTexts(window.decorView)
    private val MainActivity.field get() = findViewById<EditText>(R.id.et_explore)

    /**
     * Setting the text alone starts the search; the wait ends when shown appears anywhere in the
     * window.
     */
    private fun MainActivity.search(keyword: String, shown: String) {
        field.setText(keyword)
        waitUntil { shown in texts }
    }

    @Test
    fun typedKeywordShowsMatchesInTabsKeepsTheLastThreeSearchesAndClearEmptiesThem(): Unit = Backend().use {
        val activity = openExplore()
        activity.search("coast", "Harbour Lights")
        // A match brings up the Shows, Videos and Podcasts tabs.
        assertTrue(activity.texts.containsAll(listOf("Shows", "Videos", "Podcasts")))
        activity.field.setText("zzzz")
        // A keyword with no match shows the no-result message naming it.
        waitUntil { activity.texts.any { it.startsWith("We couldn't find any results for") && "zzzz" in it } }
        activity.search("mystery", "The Northern Line")
        activity.search("ocean", "Deep Blue")
        activity.search("Mountains", "Wild Peaks")
        // Emptying the field shows the recents. After five searches only the last three remain, in
        // lower case: "mountains", "ocean" and "mystery", while "coast" and "zzzz" are dropped.
        activity.field.setText("")
        waitUntil { "mountains" in activity.texts }
        assertTrue(activity.texts.containsAll(listOf("mystery", "ocean")))
        assertFalse("coast" in activity.texts || "zzzz" in activity.texts)

        // Clear empties the recents and brings the genres back.
        activity.findViewById<View>(R.id.tv_clear).performClick()
        waitUntil { "Drama" in activity.texts }
        // Read before refocusing, which reads the recent searches again.
        val observers = (activity.lifecycle as LifecycleRegistry).observerCount
        activity.field.clearFocus()
        activity.field.requestFocus()
        settle()
        // With the recents cleared, focusing the field shows no suggestion panel.
        assertFalse(activity.findViewById<View>(R.id.rl_search_suggestion).isShown)
        // the read of the recent searches leaves no observer on the activity
        assertEquals(observers, (activity.lifecycle as LifecycleRegistry).observerCount)
    }

    @Test
    fun shortKeywordSearchesOnlyFromTheKeyboardSearchKey(): Unit = Backend().use {
        val activity = openExplore()
        // A three-letter keyword is not searched on typing.
        activity.field.setText("pea")
        settle()
        assertFalse("Wild Peaks" in activity.texts)
        // onEditorAction stands in for the keyboard's search key, which does search it.
        activity.field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { "Wild Peaks" in activity.texts }
    }

    @Test
    fun aSearchThatCannotReachTheServerEndsWithTheNoResultMessage(): Unit = Backend().use {
        val activity = openExplore()
        it.close() // the network goes away
        activity.field.setText("coast")
        // A request that fails ends like an empty result: the message shows and the progress bar
        // is hidden.
        waitUntil { activity.texts.any { it.startsWith("We couldn't find any results for") && "coast" in it } }
        assertFalse(activity.findViewById<View>(R.id.pb_progressbar_search).isShown)
    }

    @Test
    fun leavingWhileASearchIsPendingDropsItsReply(): Unit = Backend().use {
        val activity = openExplore()
        // The request is sent as soon as the text changes.
        activity.field.setText("coast")
        Thread.sleep(500) // the reply arrives and waits for the main thread, while Home is chosen
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.homeFragment
        // Runs the pending fragment switch now, so Explore is gone before the queued reply is
        // handled.
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager.executePendingTransactions()
        settle()
        // Still on home, so the dropped reply caused no navigation.
        assertEquals(R.id.homeFragment, activity.nav.currentDestination?.id)
    }

    @Test
    fun tappingAResultOpensItsDestinationByType(): Unit = Backend().use {
        // Signed in, so a video result plays instead of prompting login as it does for a guest.
        signInDemoUser()
        val activity = openExplore()
        activity.search("coast", "Harbour Lights")
        clickItem(activity.window.decorView, "Harbour Lights")
        assertEquals(R.id.showDetailsFragment, activity.nav.currentDestination?.id)
        // A show result opens show details with its showId, 102 for Harbour Lights.
        assertEquals(102, activity.nav.currentBackStackEntry?.arguments?.getInt("showId"))

        activity.nav.popBackStack()
        waitUntil { "Harbour Lights" in activity.texts }
        // The pages follow the tabs: 0 Shows, 1 Videos, 2 Podcasts.
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        waitUntil { "Harbour Lights - Episode 2" in activity.texts }
        clickItem(activity.window.decorView, "Harbour Lights - Episode 2")
        assertEquals(R.id.videoPlayerFragment, activity.nav.currentDestination?.id)
        assertEquals(1022, activity.nav.currentBackStackEntry?.arguments?.getInt("videoId"))
        // The player's title loads after navigation, so it is waited for.
        waitUntil { "Harbour Lights - Episode 2" in visibleTexts(activity.findViewById(R.id.tv_video_title)) }

        activity.nav.popBackStack()
        waitUntil { "Podcasts" in activity.texts }
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 2
        waitUntil { "Harbour Talk" in activity.texts }
        clickItem(activity.window.decorView, "Harbour Talk")
        assertEquals(R.id.podcastPlayerFragment, activity.nav.currentDestination?.id)
        // The podcast player gets Url built from the backend's base url.
        assertEquals(it.url + "media/sample.wav", activity.nav.currentBackStackEntry?.arguments?.getString("Url"))

        activity.nav.popBackStack()
        // A live channel result opens the live player.
        activity.search("live", "Galvitix Live")
        clickItem(activity.window.decorView, "Galvitix Live")
        assertEquals(R.id.channelLivePlayerFragment, activity.nav.currentDestination?.id)
    }

    @Test
    fun backFromAResultKeepsTheResults(): Unit = Backend().use {
        signInDemoUser()
        val activity = openExplore()
        activity.search("harbour", "Harbour Lights")
        clickItem(activity.window.decorView, "Harbour Lights")
        // The field being gone means the details screen has replaced Explore's views.
        waitUntil { activity.findViewById<View>(R.id.et_explore) == null }
        activity.nav.popBackStack()
        waitUntil { "Harbour Lights" in activity.texts }
        // Checked again after settling, so a reply that arrives late cannot have hidden the
        // restored results.
        settle()
        assertTrue("Harbour Lights" in activity.texts)
        // the genres are not even fetched, so no late reply of theirs can hide the results
        assertNull(activity.findViewById<RecyclerView>(R.id.rv_category).adapter)
    }

    @Test
    fun crewNamesFindTheirShowAndFoundEventsAndNewsOpenWithTheirDetails(): Unit = Backend().use {
        signInDemoUser()
        val activity = openExplore()
        activity.search("Ines Varga", "The Northern Line")
        // Both crew names appear in that show's credits, so each search finds the show.
        activity.search("Paul Okafor", "The Northern Line")
        for ((keyword, name, text) in listOf(
                Triple("premiere", "Harbour Lights Premiere Night", "The cast answers questions live before the finale."),
                Triple("science award", "Deep Blue wins a science award", "The ocean series was named best documentary of the year."))) {
            activity.search(keyword, name)
            clickItem(activity.window.decorView, name)
            // Each event or news result opens its details, which show its body text.
            waitUntil { text in activity.texts }
            activity.nav.popBackStack()
            waitUntil { activity.nav.currentDestination?.id == R.id.exploreFragment }
            settle() // the restored keyword searches again: its late answers must not replace the next search's
        }
    }

    @Test
    fun guestTappingAVideoGetsTheLoginPrompt(): Unit = Backend().use {
        val activity = openExplore()
        activity.search("mystery", "The Northern Line")
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        waitUntil { "The Northern Line - Episode 1" in activity.texts }
        clickItem(activity.window.decorView, "The Northern Line - Episode 1")
        assertTrue(ShadowDialog.getLatestDialog() is LoginRegisterAlert)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The guest gets the login prompt and stays on Explore.
        assertEquals(R.id.exploreFragment, activity.nav.currentDestination?.id)
    }

    @Test
    fun openedWithATagShowsItsMatchesAndCloseClearsThem(): Unit = Backend().use {
        val activity = launch().get()
        waitUntil { activity.nav.currentDestination?.id == R.id.homeFragment }
        // With type "tag", Explore fills the field with the tag and searches it.
        activity.nav.navigate(R.id.exploreFragment, bundleOf("videotag" to "Mystery", "type" to "tag"))
        waitUntil { "The Northern Line" in activity.texts }
        assertEquals("Mystery", activity.field.text.toString())
        assertTrue(activity.texts.containsAll(listOf("Shows", "Videos")))
        settle() // read first, then cleared by hand: the recent searches show
        activity.field.setText("")
        // The tag was saved among the recents in lower case.
        waitUntil { "mystery" in activity.texts }
        activity.findViewById<View>(R.id.iv_explore_close).performClick()
        // Close empties the field and hides the results panel at once, with no wait.
        assertEquals("", activity.field.text.toString())
        assertFalse(activity.findViewById<View>(R.id.rl_search_result).isShown)
        // a tag of three letters is searched too
        activity.nav.navigate(R.id.exploreFragment, bundleOf("videotag" to "Doc", "type" to "tag"))
        waitUntil { "Docs Channel" in activity.texts }
    }
}
