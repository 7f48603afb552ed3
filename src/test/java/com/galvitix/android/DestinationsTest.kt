/*
 * Robolectric tests that drive MainActivity through its navigation graph against a Backend. Each
 * test taps a card, an arrow or a menu entry, or fires a navigate action, then checks that the
 * expected destination is reached and shows the expected texts. openHome optionally saves the demo
 * user and waits for home. opens records the current destination, runs the trigger, waits for the
 * target and its texts, presses Back and waits to return, so calls to opens chain from one
 * starting point. Every test runs inside Backend().use, so the backend is closed when the test
 * ends.
 */
package com.galvitix.android

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.homeScreen.HomeFragmentDirections
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DestinationsTest {
    /**
     * Reads texts from the whole window, not one fragment, so a destination's texts count wherever
     * they are laid out.
     */
    private fun MainActivity.texts() = visibleTexts(window.decorView)

    private fun openHome(signedIn: Boolean = true): MainActivity {
        // Saved before launch, so the activity starts as user 1, "Demo Viewer", whose name the
        // bottom sheet shows later; with signedIn false this call saves nothing.
        if (signedIn) SharedPreferenceUtility.saveUserDetails(1, "Demo Viewer", "demo@galvitix.example", "", "email", "", "", "", false, "", "")
        val activity = launch().get()
        // The activity may not be on home yet when launch returns, so the test waits here instead
        // of asserting.
        waitUntil { activity.nav.currentDestination?.id == R.id.homeFragment }
        return activity
    }

    /** fire() opens the destination, which comes to show the texts; Back returns to where it was fired. */
    private fun MainActivity.opens(destination: Int, vararg texts: String, fire: () -> Unit) {
        // Read before fire so the return after Back can be checked; the !! means opens needs a
        // current destination to exist.
        val from = nav.currentDestination!!.id
        fire()
        // Reaching the destination is not enough; its data must also be shown. With no texts, as
        // in the loginFragment case, containsAll of an empty list is true and only the destination
        // counts.
        waitUntil { nav.currentDestination?.id == destination && texts().containsAll(texts.toList()) }
        // Back goes through the dispatcher, so a callback a fragment registered handles it first,
        // as a real press would.
        onBackPressedDispatcher.onBackPressed()
        waitUntil { nav.currentDestination?.id == from }
    }

    /** Taps the home card with this title, in the row at position row. */
    private fun MainActivity.tapHomeCard(row: Int, title: String) {
        val rows = findViewById<RecyclerView>(R.id.rv_categories_home_list)
        // The adapter fills from the backend, so the row may not exist yet; a missing adapter
        // counts as zero items.
        waitUntil { (rows.adapter?.itemCount ?: 0) > row }
        // Only a row that is laid out has child views for visibleTexts and clickItem to find.
        rows.scrollToPosition(row)
        waitUntil { title in visibleTexts(rows) }
        clickItem(rows, title)
    }

    /** Taps the "more" arrow of the row at position row, once it shows. */
    private fun MainActivity.tapMore(row: Int) {
        val rows = findViewById<RecyclerView>(R.id.rv_categories_home_list)
        rows.scrollToPosition(row)
        // A local function, not a value, so the view holder is looked up afresh on each call; one
        // found before the scroll lands may be null.
        fun arrow() = rows.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<View>(R.id.iv_category_redirect)
        waitUntil { arrow()?.isShown == true }
        // The !! holds here because the wait above ends only once arrow() has returned a shown
        // view.
        arrow()!!.performClick()
    }

    @Test
    fun homeOpensTheEventAndNewsOfItsCardsAndThePodcastAndMagazineLists(): Unit = Backend().use {
        val activity = openHome()
        // The event card and the news card both sit in row 5 of the home list.
        activity.opens(R.id.showUpcomingEventFragment, "Harbour Lights Premiere Night", "2030-06-01 18:00:00",
            "The cast answers questions live before the finale.") { activity.tapHomeCard(5, "Harbour Lights Premiere Night") }
        activity.opens(R.id.showNewsDetailsFragment, "Deep Blue wins a science award",
            "The ocean series was named best documentary of the year.") { activity.tapHomeCard(5, "Deep Blue wins a science award") }
        // The arrow opens the full list for its row: row 6 the podcasts, row 7 the magazines.
        activity.opens(R.id.podcastFragment, "Podcasts", "Night Shift Radio") { activity.tapMore(6) }
        activity.opens(R.id.magazineFragment, "Magazines", "Galvitix Monthly") { activity.tapMore(7) }
    }

    @Test
    fun accountOpensMyListWithTheShowsAddedPodcastsPremiumAndTheBottomSheet(): Unit = Backend().use {
        val activity = openHome()
        // Several views can carry the tv_mylists id, so the first one that is shown is the one
        // tapped.
        waitUntil { findAll(activity.window.decorView, R.id.tv_mylists).any { it.isShown } }
        findAll(activity.window.decorView, R.id.tv_mylists).first { it.isShown }.performClick()
        // Checked at the backend, so My List must then show this show alongside what the list
        // already held.
        waitUntil { "The Northern Line" in it.call("GET", "mylist") }
        // Setting selectedItemId acts like tapping the Account tab.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.accountFragment
        waitUntil { activity.nav.currentDestination?.id == R.id.accountFragment }
        activity.opens(R.id.myListFragment, "My List", "Deep Blue", "The Northern Line") { activity.findViewById<View>(R.id.ll_my_list).performClick() }
        activity.opens(R.id.podcastFragment, "Audio", "Night Shift Radio") { activity.findViewById<View>(R.id.ll_podcast).performClick() }
        activity.opens(R.id.premiumFragment, "Premium", "Premium Monthly") { activity.findViewById<View>(R.id.ll_premium).performClick() }
        // The bottom sheet is reached through its graph action; it shows the saved user's name.
        activity.opens(R.id.bottomSheetFragment, "Demo Viewer") { activity.nav.navigate(R.id.action_accountFragment_to_bottomSheetFragment) }
    }

    @Test
    fun theSubscriptionsListThePlansOfTheVideoWithTheTappedOneHighlightedAndThoseOfALiveChannel(): Unit = Backend().use {
        val activity = openHome()
        activity.tapHomeCard(2, "City of Glass")
        waitUntil { activity.nav.currentDestination?.id == R.id.showDetailsFragment && "Premium Yearly" in activity.texts() }
        // Found before opens, so that the Premium Yearly tag is the one tapped and not another
        // plan's.
        val tag = descendants(activity.findViewById(R.id.subscriptionListingTag)).first { it is TextView && it.text.toString() == "Premium Yearly" }
        activity.opens(R.id.subscriptionFragment, "Subscribe", "Premium Yearly") {
            tag.performClick()
            waitUntil { "Premium Yearly" in activity.texts() && activity.nav.currentDestination?.id == R.id.subscriptionFragment }
            val plan = descendants(activity.findViewById(R.id.rvSubscriptionName)).single { it.id == R.id.tv_show_title } as TextView
            // single also requires exactly one plan title in the list; the tapped plan carries the
            // highlight background colour.
            assertEquals(Color.parseColor("#CB0A3D"), (plan.background as ColorDrawable).color)
        }
        // The Back inside opens returned to the show details; this second Back leaves them for
        // home.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.nav.currentDestination?.id == R.id.homeFragment }
        activity.nav.navigate(HomeFragmentDirections.actionHomeFragmentToChannelLivePlayerFragment())
        activity.opens(R.id.subscriptionFragment, "Premium Channel", "2") {
            // With from set to LivePlayer and live video 3, the subscription screen is expected to
            // show "Premium Channel" and "2" instead of a video's plans.
            activity.nav.navigate(R.id.action_channelLivePlayerFragment_to_subscriptionFragment, bundleOf("from" to "LivePlayer", "LIVE_VIDEO_ID" to 3L))
        }
    }

    @Test
    fun searchOpensItsEventsAndNewsByTheirIdsAndAnUnknownIdShowsNoResult(): Unit = Backend().use {
        val activity = openExplore()
        // The same eventId 501 must show the same event in both the upcoming-event and
        // show-upcoming-event destinations.
        for ((action, destination) in listOf(R.id.action_searchtab_to_upcomingEventFragment to R.id.upcomingEventFragment,
                R.id.action_searchtab_to_showUpcomingEventFragment to R.id.showUpcomingEventFragment))
            activity.opens(destination, "Harbour Lights Premiere Night") { activity.nav.navigate(action, bundleOf("eventId" to "501")) }
        activity.opens(R.id.showNewsDetailsFragment, "Deep Blue wins a science award") {
            activity.nav.navigate(R.id.action_searchtab_to_showNewsDetailsFragment, bundleOf("show_name" to "Deep Blue wins a science award", "show_id" to "601"))
        }
        // An id the backend does not know, 9, leaves the upcoming-event screen showing its empty
        // message.
        activity.opens(R.id.upcomingEventFragment, "No results found") {
            activity.nav.navigate(R.id.action_searchtab_to_upcomingEventFragment, bundleOf("eventId" to "9"))
        }
    }

    @Test
    fun forgotPasswordSendsASignInLinkToAKnownEmailOnly(): Unit = Backend("--initial-page", "LOGIN").use {
        val activity = openSignIn()
        // opens checks only the final message, the refusal for an unknown address; the success
        // text is checked earlier, inside fire.
        activity.opens(R.id.resetFragment, "Forgot password", "No account is registered with this email") {
            activity.click(R.id.tv_forgot_password)
            // nextButton is waited for too, because the fragment's views may not exist yet when
            // the destination changes.
            waitUntil { activity.nav.currentDestination?.id == R.id.resetFragment && activity.findViewById<View>(R.id.nextButton) != null }
            val message = activity.findViewById<TextView>(R.id.tv_msg)
            activity.findViewById<EditText>(R.id.et_email).setText("demo@galvitix.example")
            activity.click(R.id.nextButton)
            // The same message view later shows the refusal, which opens waits for.
            waitUntil { message.text.toString() == "Login link sent" }
            activity.findViewById<EditText>(R.id.et_email).setText("nobody@galvitix.example")
            activity.click(R.id.nextButton)
        }
    }

    @Test
    fun theLiveEventPlayerSendsAGuestToLoginAndAUserWithoutPlansToTheirSubscriptionsOnce(): Unit = Backend().use {
        // Nothing is saved, so the visitor starts as a guest.
        val activity = openHome(signedIn = false)
        val toEvent = HomeFragmentDirections.actionHomeFragmentToChannelLiveEventPlayerFragment()
        activity.nav.navigate(toEvent)
        // Empty fire: the redirect to login follows the navigate above on its own. from is the
        // live event player, so Back must land there again without a second redirect.
        activity.opens(R.id.loginFragment) {}
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.nav.currentDestination?.id == R.id.homeFragment }
        // Clearing the guest flag makes the same visitor a user with no plans.
        SharedPreferenceUtility.guest = false
        activity.nav.navigate(toEvent)
        // That user is sent to the live-event subscriptions screen, which shows its title and the
        // empty message.
        activity.opens(R.id.subscriptionLiveEventFragment, "Premium", "No results found") {}
    }
}
