/*
 * Robolectric tests of the show details screen and the pieces it uses. The screen is reached by
 * openShow, which taps the show's card on home and waits until both the details and the
 * similar-shows list have loaded. Tests read the screen through ShowDetailsFragment's binding and
 * the Backend's JSON. They cover seasons and episodes, the season sheet, guest prompts, like, my
 * list, rating and their rollback on failure, share, trailer, tags, cast, crew, similar shows,
 * subscription tags, and crashes from answers that arrive late. Two tests exercise
 * ShowSeasonAdapter and RatingBarStyler on their own, without a backend.
 */
package com.galvitix.android

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.customviews.LoginRegisterAlert
import com.galvitix.android.customviews.RatingBarStyler
import com.galvitix.android.models.ShowVideoDetailsModel
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.showdetailscreen.ShowDetailsFragment
import com.galvitix.android.ui.showdetailscreen.TrailerPlayerFragment
import com.galvitix.android.ui.showdetailscreen.adapters.ShowSeasonAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShowDetailsTest {
    /**
     * The last fragment in the navigation host's child manager, that is, the screen on top; the !!
     * throws if the container is not found.
     */
    private val MainActivity.current get() =
        supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager.fragments.last()
    private val MainActivity.details get() = current as ShowDetailsFragment
    /**
     * The arguments of the current back stack entry; both must be present.
     */
    private val MainActivity.args get() = nav.currentBackStackEntry!!.arguments!!

    /** Clicks the first (or last) shown view under root with this text that is clickable itself or by an ancestor. */
    private fun click(root: View, text: String, last: Boolean = false) {
        // Climbs from a view to the first view, itself or an ancestor, that has a click listener;
        // returns null if none does, and mapNotNull then drops that text.
        fun clickable(v: View?): View? = if (v == null || v.hasOnClickListeners()) v else clickable(v.parent as? View)
        val views = textViews(root).filter { it.isShown && it.text.toString() == text }.mapNotNull { clickable(it) }
        (if (last) views.last() else views.first()).performClick()
    }

    private fun MainActivity.click(text: String) = click(window.decorView, text)

    /**
     * Every TextView in the tree, depth-first, hidden ones included; click then filters them by
     * isShown.
     */
    private fun textViews(v: View): List<TextView> =
        if (v is TextView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) } else emptyList()

    /** Home, then the show's card, as a person does. */
    private fun openShow(title: String, signedIn: Boolean = true): MainActivity {
        if (signedIn) signInDemoUser()
        val activity = launch().get()
        waitUntil { title in visibleTexts(activity.window.decorView) }
        click(activity.window.decorView, title, last = true) // the category row's card, not continue-watching's
        // The fragment exists before its data arrives, so the test also waits for the
        // similar-shows list to fill.
        waitUntil { activity.nav.currentDestination?.id == R.id.showDetailsFragment && loaded(activity) }
        return activity
    }

    /** Details and similar shows are on screen. */
    private fun loaded(activity: MainActivity) =
        activity.current is ShowDetailsFragment && (activity.details.binding.rvShowList.adapter?.itemCount ?: 0) > 0

    @Test
    fun detailsOfTheShowComeFromTheBackend(): Unit = Backend().use {
        val activity = openShow("The Northern Line")
        val texts = visibleTexts(activity.details.binding.root)
        // The texts themselves are the failure message, so a miss prints what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("The Northern Line", "HD", "Ines Varga", "Mara Lind, Tomas Berg",
            "A night train, six strangers and one missing ticket.", "Tense, warm and never quite what it seems.",
            "Mara Lind", "Conductor", "Paul Okafor", "Season 1", "The Northern Line - Episode 1", "Harbour Lights",
            "City of Glass", "Mystery,", "Train", "Best Drama Series 2024", "Play", "Trailer")))
        // Only season 1's episodes are shown at first.
        assertFalse("The Northern Line - Episode 2" in texts)
        assertTrue("A night train, six strangers and one missing ticket." in visibleTexts(activity.details.binding.rvSeasonList))
    }

    @Test
    fun aReusedEpisodeRowShowsTheTitleOfItsNewEpisode() {
        val context = RuntimeEnvironment.getApplication()
        // A screen width is put in SharedPreferenceUtility before the adapter is built and bound.
        SharedPreferenceUtility.screenWidth = 1080
        val adapter = ShowSeasonAdapter(context, object : ShowSeasonAdapter.itemClickListener {
            override fun onShowEpisodeClicked(adapterPosition: Int) {}
        }, listOf(ShowVideoDetailsModel(videoTitle = ""), ShowVideoDetailsModel(videoTitle = "Episode 2")))
        // One holder is bound first to an episode with an empty title and then reused for Episode
        // 2; the title view must be visible after the second bind.
        val row = adapter.createViewHolder(FrameLayout(context), 0)
        adapter.bindViewHolder(row, 0)
        adapter.bindViewHolder(row, 1)
        assertEquals(View.VISIBLE, row.tv_show_title.visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aStyledRatingBarFillsUpToItsRating() {
        val bar = RatingBar(RuntimeEnvironment.getApplication())
        RatingBarStyler.setRatingBarStyle(bar.context, bar, Color.RED, Color.BLUE)
        bar.rating = 2f // of 5 stars
        bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 500, 50)
        val picture = Bitmap.createBitmap(500, 50, Bitmap.Config.ARGB_8888)
        bar.draw(Canvas(picture))
        // Two of five stars on a 500 px bar fill the first 200 px. Pixel 100 falls in the filled
        // part and must be RED; pixel 400 falls in the empty part and must be BLUE.
        assertEquals(listOf(Color.RED, Color.BLUE), listOf(picture.getPixel(100, 25), picture.getPixel(400, 25)))
    }

    @Test
    fun aShowWithoutVideosOpensWithItsDetails(): Unit = Backend().use {
        signInDemoUser()
        val activity = launch().get()
        waitUntil { activity.nav.currentDestination?.id == R.id.homeFragment }
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e } // where a network thread's crash goes
        activity.nav.navigate(R.id.showDetailsFragment, bundleOf("showId" to 501)) // the premiere, whose video is not out yet
        waitUntil { "Harbour Lights Premiere Night" in visibleTexts(activity.details.binding.root) }
        // Leaves 500 ms for late network callbacks to run, and possibly crash, while the handler
        // is still collecting.
        settle(500)
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun withoutAConnectionTheShowOpensOnTheErrorRow(): Unit = Backend().use { backend ->
        signInDemoUser()
        val activity = launch().get()
        waitUntil { "Harbour Lights" in visibleTexts(activity.window.decorView) }
        // The backend is closed before the tap, so the details request fails and the screen must
        // show its error row.
        backend.close()
        click(activity.window.decorView, "Harbour Lights", last = true)
        waitUntil { activity.current is ShowDetailsFragment && activity.details.binding.llError.isShown }
    }

    @Test
    fun seasonSwitchShowsItsEpisodesAndAnEpisodeOpensThePlayer(): Unit = Backend().use {
        val activity = openShow("The Northern Line")
        // Tapping the season tab replaces the episode list with that season's episodes.
        activity.click("Season 2")
        waitUntil { "The Northern Line - Episode 2" in visibleTexts(activity.details.binding.rvSeasonList) }
        assertFalse("The Northern Line - Episode 1" in visibleTexts(activity.details.binding.rvSeasonList))
        activity.click("The Northern Line - Episode 2")
        waitUntil { activity.nav.currentDestination?.id == R.id.videoPlayerFragment }
        // The episode is passed to the player by its id, 1012, and its title.
        assertEquals(1012, activity.args.getInt("videoId"))
        assertEquals("The Northern Line - Episode 2", activity.args.getString("videoTitle"))
    }

    @Test
    fun theSeasonDropdownSwitchesToo(): Unit = Backend().use {
        val activity = openShow("The Northern Line")
        activity.details.binding.customSpinner.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val seasons = sheet.findViewById<RecyclerView>(R.id.rv_seasonTitle)
        // The sheet's list is measured and laid out by hand so that its rows exist to be clicked.
        seasons.measure(0, 0); seasons.layout(0, 0, 1000, 1000)
        click(seasons, "Season 2")
        // Choosing a season closes the sheet and updates the spinner text.
        assertFalse(sheet.isShowing)
        waitUntil { "The Northern Line - Episode 2" in visibleTexts(activity.details.binding.rvSeasonList) }
        assertEquals("Season 2", activity.details.binding.customSpinner.text.toString())
    }

    @Test
    fun aGuestGetsTheLoginPromptAndIsSentToLoginWhereRegistrationIsMandatory(): Unit = Backend("--config", "REGISTRATION_MANDATORY=true").use {
        val activity = openShow("The Northern Line", signedIn = false)
        // Share, for a guest, shows the LoginRegisterAlert instead of the share sheet.
        activity.details.binding.llShare.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is LoginRegisterAlert)
        activity.details.binding.playCardWatch.performClick()
        waitUntil { activity.nav.currentDestination?.id == R.id.loginFragment }
        assertEquals("VideoPlayer", activity.args.getString("PageContext"))
        // Login receives the first episode as the string "1011", along with the context it came
        // from.
        assertEquals("1011", activity.args.getString("videoId"))
    }

    @Test
    fun likeMyListAndRatingChangeAtTheBackendAndOnScreen(): Unit = Backend().use { backend ->
        val activity = openShow("The Northern Line")
        val b = activity.details.binding
        // Fetched again on each call, so every check sees the backend's latest state.
        fun details() = backend.call("GET", "show/details?show_id=101")
        b.llLike.performClick()
        b.llMyList.performClick()
        b.ratingBar.rating = 4f
        // Setting the rating is expected to send it and make the bar an indicator; the test waits
        // for all three effects.
        waitUntil { "\"likedFlag\": 1" in details() && "\"watchlistFlag\": 1" in details() && b.ratingBar.isIndicator }
        assertTrue(activity.details.isAddToLike && activity.details.isAddToWatchLaterClicked)
        // The rating must be stored both as user_rating 4 and as the string imdb_rating "4.0".
        assertTrue("\"user_rating\": 4" in details() && "\"imdb_rating\": \"4.0\"" in details())
        // A second like click removes the like again.
        b.llLike.performClick()
        waitUntil { "\"likedFlag\": 0" in details() }
        assertFalse(activity.details.isAddToLike)
    }

    @Test
    fun aFailingCallRollsTheIconsBack(): Unit = Backend().use { backend ->
        val activity = openShow("The Northern Line")
        // With the backend closed, both calls fail. The flags flip at once and must then fall back
        // to false.
        backend.close()
        activity.details.binding.llLike.performClick()
        activity.details.binding.llMyList.performClick()
        assertTrue(activity.details.isAddToLike && activity.details.isAddToWatchLaterClicked)
        waitUntil { !activity.details.isAddToLike && !activity.details.isAddToWatchLaterClicked }
    }

    @Test
    fun shareOpensTheShareSheet(): Unit = Backend().use {
        val activity = openShow("The Northern Line")
        activity.details.binding.llShare.performClick()
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The share text begins with the show link, a blank line and the title.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://galvitix.example/show/101 \n\n The Northern Line"))
    }

    @Test
    fun trailerOpensTheTrailerPlayerAndPlays(): Unit = Backend().use { backend ->
        val activity = openShow("The Northern Line")
        activity.details.binding.playCardTrailer.performClick()
        waitUntil { activity.nav.currentDestination?.id == R.id.trailerPlayerFragment }
        // The trailer URL is passed to the player as the videoURL argument.
        assertEquals(backend.url + "media/sample.wav", activity.args.getString("videoURL"))
        val player = (activity.current as TrailerPlayerFragment).player!!
        assertTrue(player.playWhenReady)
        // started at the trailer's 2 s and moving; the player's thread runs on the clock, so let time pass
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); player.currentPosition > 2500 }
    }

    @Test
    fun tagCastCrewCategoryAndSimilarShowOpenTheirDestinations(): Unit = Backend().use {
        val activity = openShow("The Northern Line")
        // Checks the arguments of the opened destination, goes back, and waits for details to
        // reload so the next click finds its views.
        fun opened(destination: Int, vararg args: Pair<String, String>) {
            waitUntil { activity.nav.currentDestination?.id == destination }
            args.forEach { (k, v) -> assertEquals(v, activity.args.getString(k)) }
            activity.nav.popBackStack()
            waitUntil { loaded(activity) }
        }
        // The tag text shown is "Mystery,", but the argument passed must be Mystery, without the
        // comma.
        click(activity.details.binding.tagClick, "Mystery,")
        opened(R.id.exploreFragment, "videotag" to "Mystery", "type" to "tag")
        activity.click("Mara Lind")
        opened(R.id.exploreFragment, "videotag" to "Mara Lind", "type" to "cast")
        activity.click("Paul Okafor")
        opened(R.id.exploreFragment, "videotag" to "Paul Okafor", "type" to "crew")
        click(activity.details.binding.tagTheme, "Drama")
        // The theme tag opens a category by key and title rather than explore.
        opened(R.id.categoryViewFragment, "key" to "drama", "categoryTitle" to "Drama")
        activity.click("Harbour Lights")
        // A similar show opens in the same destination; the test waits for the new show's name and
        // then its argument 102.
        waitUntil { activity.details.showDetail?.showName == "Harbour Lights" }
        assertEquals(102, activity.args.getInt("showId"))
    }

    @Test
    fun aSubscriptionTagOpensTheSubscriptionDestination(): Unit = Backend().use {
        val activity = openShow("City of Glass")
        // A show the user has no plan for offers Subscribe instead of Play.
        assertEquals("Subscribe", activity.details.binding.tvPlay.text.toString())
        click(activity.details.binding.subscriptionListingTag, "Premium Yearly")
        waitUntil { activity.nav.currentDestination?.id == R.id.subscriptionFragment }
        // The tag's subscription id "2" and the origin showDetails are passed as string arguments.
        assertEquals("2", activity.args.getString("subscriptionId"))
        assertEquals("showDetails", activity.args.getString("from"))
    }

    @Test
    fun aUserWithOneOfTheShowsPlansGetsPlayAndNoPlanTags(): Unit = Backend().use {
        val activity = openShow("Harbour Lights")
        assertEquals("Play", activity.details.binding.tvPlay.text.toString())
        assertFalse(activity.details.binding.subscriptionListingTag.isShown)
        click(activity.details.binding.rvSeason, "Season 1") // its episodes now go through the plan checks
        waitUntil { "Harbour Lights - Episode 2" in visibleTexts(activity.details.binding.rvSeasonList) }
        activity.click("Harbour Lights - Episode 2")
        waitUntil { activity.nav.currentDestination?.id == R.id.videoPlayerFragment }
        assertEquals(1022, activity.args.getInt("videoId"))
    }

    @Test
    fun aPlanTagOfASeasonShowOpensThePlansOfItsFirstEpisodeAndLeavingThemWhileTheyLoadDoesNotCrash(): Unit = Backend().use { backend ->
        // signed in as a user without plans
        SharedPreferenceUtility.userId = Regex("\\d+").find(backend.call("POST", "guest/register"))!!.value.toInt()
        val activity = openShow("Harbour Lights", signedIn = false)
        click(activity.details.binding.subscriptionListingTag, "Premium Monthly")
        assertEquals(R.id.subscriptionFragment, activity.nav.currentDestination?.id)
        // The plan tag records the first episode, 1021, as the video to return to.
        assertEquals(1021, SharedPreferenceUtility.getVideoId())
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e } // where a coroutine's crash goes
        val screens = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager
        screens.executePendingTransactions() // the plans start loading
        Thread.sleep(500) // their answer arrives and waits for the main thread, while Back closes the screen
        activity.onBackPressedDispatcher.onBackPressed()
        screens.executePendingTransactions()
        settle(500)
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(listOf<Throwable>(), crashes)
        // Back returns to the details screen.
        assertEquals(R.id.showDetailsFragment, activity.nav.currentDestination?.id)
    }
}
