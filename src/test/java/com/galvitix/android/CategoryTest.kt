/*
 * Robolectric tests of the category screen, reached either from Explore or from a home row's
 * arrow. They cover the banner, the grid of show titles, sorting through the popup menu, opening a
 * show, and loads that fail or finish after the screen is left. Each test waits on the UI, because
 * the backend's replies reach the main thread asynchronously.
 */
package com.galvitix.android

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvitix.android.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    /**
     * Reads only the child views the RecyclerView has laid out, so it shows what is on screen
     * rather than the whole adapter.
     */
    private val MainActivity.grid: List<String>
        get() = findViewById<RecyclerView>(R.id.rv_video_list).let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_show_title).text.toString() }
        }

    /**
     * Opens the sort popup and picks an item by id, then gives the list time to re-bind.
     */
    private fun MainActivity.sortBy(item: Int) {
        findViewById<View>(R.id.iv_sort).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
        settle(300)
    }

    @Test
    fun exploreCategoryShowsItsBannerAndGridAndSortsIt(): Unit = Backend().use {
        val activity = openExplore()
        clickItem(activity.window.decorView, "Drama")
        val screens = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager
        screens.executePendingTransactions() // the shows start loading
        Thread.sleep(500) // they arrive and wait for the main thread, while the screen is left
        // Leaving now means the pending results are delivered to a screen that is gone.
        activity.nav.popBackStack()
        screens.executePendingTransactions()
        settle(500)
        // The loading dialog must still close even though its screen was left before the results
        // arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        clickItem(activity.window.decorView, "Drama")
        assertEquals(R.id.categoryViewFragment, activity.nav.currentDestination?.id)
        waitUntil { activity.grid.size == 3 }
        assertEquals("Drama", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("STORIES OF PEOPLE UNDER PRESSURE.", activity.findViewById<TextView>(R.id.tv_synopsis_banner).text.toString())
        assertTrue(activity.findViewById<View>(R.id.rlbanner).isShown)
        // The default order is the backend's. Alphabetical order and date order each rearrange the
        // same three shows, and action_default restores the first order.
        assertEquals(listOf("The Northern Line", "Harbour Lights", "City of Glass"), activity.grid)
        activity.sortBy(R.id.action_sort_alphabetical)
        assertEquals(listOf("City of Glass", "Harbour Lights", "The Northern Line"), activity.grid)
        activity.sortBy(R.id.action_sort_date)
        assertEquals(listOf("Harbour Lights", "The Northern Line", "City of Glass"), activity.grid)
        activity.sortBy(R.id.action_default)
        assertEquals(listOf("The Northern Line", "Harbour Lights", "City of Glass"), activity.grid)

        clickItem(activity.findViewById(R.id.rv_video_list), "City of Glass")
        assertEquals(R.id.showDetailsFragment, activity.nav.currentDestination?.id)
        // Tapping "City of Glass" passes its id, 104, as the showId argument.
        assertEquals(104, activity.nav.currentBackStackEntry?.arguments?.getInt("showId"))
    }

    @Test
    fun aCategoryThatCannotLoadClosesItsDialogAndItsSortDoesNothing(): Unit = Backend().use {
        val activity = openExplore()
        it.close() // the network goes away
        clickItem(activity.window.decorView, "Drama")
        // A failed load must still close the loading dialog.
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        activity.sortBy(R.id.action_sort_alphabetical)
        // Sorting with no loaded shows leaves the grid empty.
        assertEquals(listOf<String>(), activity.grid)
    }

    @Test
    fun homeMoreOpensTheCategoryWithoutABannerWhenItHasNone(): Unit = Backend().use {
        signInDemoUser()
        val activity = launch().get()
        waitUntil { "Trending Now" in visibleTexts(activity.window.decorView) }
        // Scrolling to row 4 makes the RecyclerView bind the Documentaries row, which it would not
        // create while off screen.
        activity.findViewById<RecyclerView>(R.id.rv_categories_home_list).scrollToPosition(4)
        waitUntil { "Documentaries" in visibleTexts(activity.window.decorView) }
        // Several rows share the rlLayout id, so the test picks the one whose texts include
        // Documentaries.
        val row = findAll(activity.window.decorView, R.id.rlLayout).first { "Documentaries" in visibleTexts(it) }
        findAll(row, R.id.iv_category_redirect).first().performClick()
        assertEquals(R.id.categoryViewFragment, activity.nav.currentDestination?.id)
        waitUntil { activity.grid == listOf("Deep Blue", "Wild Peaks") }
        assertEquals("Documentaries", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // A category with no banner keeps the banner area hidden.
        assertFalse(activity.findViewById<View>(R.id.rlbanner).isShown)
    }
}
