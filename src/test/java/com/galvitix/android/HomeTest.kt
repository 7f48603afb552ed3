/*
 * Robolectric tests of the home screen against a Backend, with the demo user signed in. They cover
 * the rows and menus, the banner's My List button, and removing Continue Watching items with and
 * without a network. They also cover pull to refresh. openHome waits for the home destination and
 * the "Trending Now" row before returning. The home getter reaches the HomeFragment through the
 * nav host fragment, so tests can call onRefresh and read its binding. Backend state is read back
 * through call to confirm that taps reached the server.
 */
package com.galvitix.android

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.homeScreen.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private fun openHome(): MainActivity {
        signInDemoUser()
        val activity = launch().get()
        waitUntil { activity.nav.currentDestination?.id == R.id.homeFragment }
        waitUntil { "Trending Now" in visibleTexts(activity.window.decorView) }
        return activity
    }

    /**
     * Takes the first child of the nav host fragment, so it holds only while home is the fragment
     * on view.
     */
    private val MainActivity.home get() =
        supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager.fragments[0] as HomeFragment

    @Test
    fun homeShowsTheBackendRowsAndTheConfigMenus(): Unit = Backend().use {
        val activity = openHome()
        val texts = visibleTexts(activity.window.decorView)
        assertTrue(texts.containsAll(listOf("Continue Watching", "Trending Now", "Drama", "Harbour Lights")))
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
        // The tab and drawer titles must match in order.
        assertEquals(listOf("Home", "Explore", "Account"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
        val drawer = activity.findViewById<NavigationView>(R.id.navigation_view).menu
        assertEquals(listOf("Home", "My List", "About", "Log out", "Log out everywhere"), (0 until drawer.size()).map { drawer.getItem(it).title.toString() })
        // leaving home ends the banner's auto-advance
        fun timers() = Thread.getAllStackTraces().keys.filter { it.javaClass.name == "java.util.TimerThread" }
        // java.util.Timer runs on a TimerThread, so one found by class name shows the banner timer
        // is running; none after switching tabs shows it has stopped.
        assertTrue(timers().isNotEmpty())
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.exploreFragment
        waitUntil { timers().isEmpty() }
    }

    @Test
    fun bannerMyListButtonAddsAndRemovesTheShowAtTheBackend(): Unit = Backend().use { backend ->
        val activity = openHome()
        // Reads watchlist_flag of the first show in the first home row at the backend; inMyList
        // takes 1 as meaning added.
        fun inMyList() = JSONObject(backend.call("GET", "home")).getJSONArray("data").getJSONObject(0)
            .getJSONArray("shows").getJSONObject(0).getInt("watchlist_flag") == 1
        fun button() = findAll(activity.window.decorView, R.id.tv_mylists).first { it.isShown }
        assertFalse(inMyList())
        button().performClick()
        waitUntil { inMyList() }
        // The same button toggles, so the second tap removes the show again.
        button().performClick()
        waitUntil { !inMyList() }
    }

    @Test
    fun removingAContinueWatchingItemAsksThenCallsTheBackend(): Unit = Backend().use { backend ->
        val activity = openHome()
        findAll(activity.window.decorView, R.id.ll_remove_icon).first { it.isShown }.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Are you sure to remove it?", dialog.findViewById<TextView>(R.id.tv_msg).text.toString())
        dialog.findViewById<TextView>(R.id.tv_positive).performClick()
        // Removing the first shown item drops video 1011 from the backend's home.
        waitUntil { !backend.call("GET", "home").contains("\"video_id\": 1011") }
        // One of the two items remains on screen.
        waitUntil { findAll(activity.window.decorView, R.id.ll_remove_icon).count { it.isShown } == 1 }
        // removing the last one drops the row, and the rows after it still open their own category
        findAll(activity.window.decorView, R.id.ll_remove_icon).first { it.isShown }.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_positive).performClick()
        waitUntil { "Continue Watching" !in visibleTexts(activity.window.decorView) }
        val row = findAll(activity.window.decorView, R.id.rlLayout).first { "Drama" in visibleTexts(it) }
        findAll(row, R.id.iv_category_redirect).first().performClick()
        // Once the row is gone, later rows move up; the Drama row's arrow must still pass its own
        // categoryTitle.
        assertEquals("Drama", activity.nav.currentBackStackEntry?.arguments?.getString("categoryTitle"))
    }

    @Test
    fun withoutNetworkRemovingAContinueWatchingItemOrRefreshingKeepsTheRows(): Unit = Backend().use { backend ->
        val activity = openHome()
        // CopyOnWriteArrayList, because exceptions may be added from threads other than the
        // test's.
        val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e } // where a coroutine's crash goes
        backend.close() // the network goes away
        findAll(activity.window.decorView, R.id.ll_remove_icon).first { it.isShown }.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_positive).performClick()
        settle()
        // Set by hand because no gesture is made; onRefresh must clear it even when the request
        // fails.
        activity.home.binding.swipeToRefresh.isRefreshing = true // pulled to refresh
        activity.home.onRefresh()
        waitUntil { !activity.home.binding.swipeToRefresh.isRefreshing }
        // Restored before asserting, so a failed assertion does not leave the collector installed.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(listOf<Throwable>(), crashes)
        // Both items still show: neither the failed removal nor the failed refresh changed the
        // rows.
        assertEquals(2, findAll(activity.window.decorView, R.id.ll_remove_icon).count { it.isShown })
    }

    @Test
    fun removingAContinueWatchingItemAfterScrollingTheRowsRemovesThatItem(): Unit = Backend().use { backend ->
        val activity = openHome()
        val rows = activity.findViewById<RecyclerView>(R.id.rv_categories_home_list)
        // Scrolling to the end and back makes the rows be recycled and bound again, so the remove
        // icon must still act on the item it shows.
        while (rows.canScrollVertically(1)) { rows.scrollBy(0, 200); settle(50) }
        rows.scrollToPosition(0)
        waitUntil { "Continue Watching" in visibleTexts(rows) }
        // Item views inside an inner list that show The Northern Line; the first shown remove icon
        // among them is tapped.
        descendants(rows).filter { it.parent is RecyclerView && it.parent != rows && "The Northern Line" in visibleTexts(it) }
            .map { it.findViewById<View>(R.id.ll_remove_icon) }.first { it.isShown }.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_positive).performClick()
        waitUntil { !backend.call("GET", "home").contains("\"video_id\": 1011") }
    }

    @Test
    fun pullToRefreshLoadsTheRowsAgain(): Unit = Backend().use { backend ->
        val activity = openHome()
        // Both Continue Watching items are removed at the backend directly, so only the refresh
        // can drop the row from the screen.
        backend.call("POST", "continue-watching/remove", "{\"video_id\": 1011}")
        backend.call("POST", "continue-watching/remove", "{\"video_id\": 1031}")
        activity.home.onRefresh()
        waitUntil { "Continue Watching" !in visibleTexts(activity.window.decorView) }
        assertFalse(activity.home.binding.swipeToRefresh.isRefreshing)
    }
}
