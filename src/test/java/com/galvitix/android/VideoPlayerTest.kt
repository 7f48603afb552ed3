/*
 * Drives the video player screen against the stub backend and the in-memory Firebase Database.
 * Each test opens a Backend for its whole length, launches to home signed in or as a guest, and
 * reaches the player either through the home-to-player Directions or by a click. Comments live
 * under comments/<videoId> as push-keyed children holding text, a created_at in seconds and a
 * user_id, while author names come from users/<id>; the @Before clears only the comments. Playback
 * and seeks are seen through listeners that watchPlayers installs, so it must be called before the
 * player's view is created.
 */
package com.galvitix.android

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.homeScreen.HomeFragmentDirections
import com.galvitix.android.ui.videoplayerscreen.VideoPlayerFragment
import com.galvitix.android.ui.videoplayerscreen.adapter.ReportBottomSheet
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * A 411 by 891 dp screen, taller than it is wide, so every test starts in portrait.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class VideoPlayerTest {
    /**
     * getInstance returns one shared instance, so the tree carries over from test to test within
     * the JVM.
     */
    private val db get() = FirebaseDatabase.getInstance()

    @Before
    fun emptyTheComments() {
        // Setting null deletes the whole subtree; users written by earlier tests remain.
        db.getReference("comments").setValue(null)
    }

    /**
     * The primary navigation fragment of the NavHost's child manager is the current destination;
     * the cast throws while any other screen is current.
     */
    private val MainActivity.player
        get() = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
            .childFragmentManager.primaryNavigationFragment as VideoPlayerFragment

    private fun home(signedIn: Boolean): ActivityController<MainActivity> {
        // signInDemoUser returns Unit, so also simply adds the name shown beside the user's own
        // posts, which the posting test expects.
        if (signedIn) signInDemoUser().also { SharedPreferenceUtility.userName = "Demo Viewer" }
        // launch returns before home is reached, so this waits for start-up to finish.
        return launch().also { c -> waitUntil { c.get().nav.currentDestination?.id == R.id.homeFragment } }
    }

    /** Opens the player the way show details, search and home do, with the Directions. */
    private fun open(videoId: Int, signedIn: Boolean = true): ActivityController<MainActivity> = home(signedIn).also { c ->
        watchPlayers(c.get())
        c.get().nav.navigate(HomeFragmentDirections.actionHomeFragmentToVideoPlayerFragment().apply {
            this.videoId = videoId
            videoTitle = "Video $videoId"
        })
        // navigate() is synchronous; a redirect (premium, login) may follow while the looper runs.
        assertEquals(R.id.videoPlayerFragment, c.get().nav.currentDestination?.id)
        // Runs the player's pending fragment transaction now, so its binding is ready when open
        // returns.
        c.get().supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager.executePendingTransactions()
    }

    /**
     * Sticky: once the player has played it stays true. JUnit builds a new test instance per test,
     * so it starts false each time.
     */
    private var played = false
    /**
     * The position in ms of the latest seek, or null if no seek happened.
     */
    private var seekedTo: Long? = null

    /** From now on, notes when a player screen's player reaches the playing state (the short stream soon ends) and where it seeks to. */
    private fun watchPlayers(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        .childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Registered non-recursively on the NavHost's child manager, so only destination
            // fragments are seen. Only a player already set on the view at creation gets the
            // listener.
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                (f as? VideoPlayerFragment)?.binding?.exoPlayerViewVideo?.player?.addListener(object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        played = played || isPlaying
                    }

                    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                        // Other discontinuities, such as automatic transitions, are ignored.
                        if (reason == Player.DISCONTINUITY_REASON_SEEK) seekedTo = newPosition.positionMs
                    }
                })
            }
        }, false)

    /**
     * The stub's get() completes at once, so result is read without waiting.
     */
    private fun stored(path: String): DataSnapshot = db.getReference(path).get().result

    /**
     * Finds the first commentText with exactly this text and climbs to the RecyclerView's direct
     * child, the item view that takes clicks. It throws NoSuchElementException if no such text is
     * bound.
     */
    private fun row(list: View, text: String): View {
        var v = findAll(list, R.id.commentText).first { (it as TextView).text == text }
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun seedComment(videoId: Int): String {
        // Gives the seeded comment a named author, user 2.
        db.getReference("users/2").setValue(mapOf("user_id" to 2, "name" to "Ana"))
        val ref = db.getReference("comments/$videoId").push()
        // created_at is in seconds, two minutes before now.
        ref.setValue(mapOf("comment_text" to "First!", "created_at" to System.currentTimeMillis() / 1000 - 120, "user_id" to 2))
        // The push key names the comment in the stored paths the tests check.
        return ref.key!!
    }

    @Test
    fun continueWatchingCardOpensThePlayerPlayingTheBackendStream(): Unit = Backend().use {
        val activity = home(signedIn = true).get()
        val decor = activity.window.decorView
        // Waits for home's list to bind a visible remove icon; the card clicked is the
        // RecyclerView item that holds the first such icon.
        waitUntil { findAll(decor, R.id.ll_remove_icon).any { it.isShown } }
        var card = findAll(decor, R.id.ll_remove_icon).first { it.isShown }
        while (card.parent !is RecyclerView) card = card.parent as View
        // Installed before the click so the player's view creation is seen.
        watchPlayers(activity)
        card.performClick()
        waitUntil { activity.nav.currentDestination?.id == R.id.videoPlayerFragment }
        // played turns true only once the backend's stream is actually playing.
        waitUntil { played }
        val binding = activity.player.binding
        assertEquals("The Northern Line - Episode 1", binding.tvVideoTitle.text.toString())
        // containsAll ignores order and any extra texts.
        assertTrue(visibleTexts(binding.root).containsAll(listOf("Mara Lind", "Mystery", "Episode 1 script", "24 KB")))
        assertTrue(binding.mediaRouteButton.isShown)
        assertEquals(600_000L, seekedTo) // its 600 s watched
    }

    @Test
    fun aGuestPlaysAFreeVideoWithoutCastButtonWhenCastingIsNotAllowed(): Unit = Backend().use {
        val activity = open(1031, signedIn = false).get()
        waitUntil { played }
        // Playback has started, so the cast button's state is read after the screen has loaded the
        // video.
        assertFalse(activity.player.binding.mediaRouteButton.isShown)
    }

    @Test
    fun aPremiumVideoSendsAGuestToLogin(): Unit = Backend().use {
        val activity = open(1021, signedIn = false).get()
        // The guest is redirected from the player to login while the looper runs.
        waitUntil { activity.nav.currentDestination?.id == R.id.loginFragment }
        // The login destination receives the video id as a String argument.
        assertEquals("1021", activity.nav.currentBackStackEntry?.arguments?.getString("videoId"))
        // Back from login lands on home, which shows the player was not left beneath login.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.nav.currentDestination?.id == R.id.homeFragment }
    }

    @Test
    fun aPremiumVideoPlaysForASubscriberAndSendsAnotherUserToTheSubscriptions(): Unit = Backend().use {
        val activity = open(1021).get()
        waitUntil { played }
        // navigate with this action needs a current destination that knows it, so the test returns
        // to home first.
        activity.nav.popBackStack()
        activity.nav.navigate(HomeFragmentDirections.actionHomeFragmentToVideoPlayerFragment().apply { videoId = 1041 })
        // For this user, video 1041 redirects instead to the subscriptions screen with
        // subscriptionId "2".
        waitUntil { activity.nav.currentDestination?.id == R.id.subscriptionFragment }
        assertEquals("2", activity.nav.currentBackStackEntry?.arguments?.getString("subscriptionId"))
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.nav.currentDestination?.id == R.id.homeFragment }
    }

    @Test
    fun postingACommentClearsTheFieldAndShowsItWithItsAuthorButAnEmptyOneIsNotPosted(): Unit = Backend().use {
        val binding = open(1012).get().player.binding
        // A whitespace-only comment must not be posted.
        binding.commentEditText.setText("   ")
        binding.postButton.performClick()
        // A rejected post changes nothing visible, so the test waits a fixed time before checking.
        settle(300)
        // The @Before emptied comments, so any node stored here would have come from this post.
        assertFalse(stored("comments/1012").exists())
        binding.commentEditText.setText("Great start")
        binding.postButton.performClick()
        // The author line shows the userName that home() stored.
        waitUntil { visibleTexts(binding.rvComments).containsAll(listOf("Great start", "Demo Viewer")) }
        assertEquals("", binding.commentEditText.text.toString())
        // single() also proves that exactly one comment was written.
        val comment = stored("comments/1012").children.single()
        // The stored user_id is that of the signed-in demo user.
        assertEquals(1, comment.child("user_id").getValue(Int::class.java))
    }

    @Test
    fun replyingAndLikingAReplyChangeTheStoredTreeAndThePanel(): Unit = Backend().use {
        val id = seedComment(1012)
        val binding = open(1012).get().player.binding
        // The author's name appears once both the comment and its user have loaded.
        waitUntil { "Ana" in visibleTexts(binding.rvComments) }
        findAll(row(binding.rvComments, "First!"), R.id.replyButton).single().performClick()
        assertTrue(binding.rlReply.isShown)
        binding.commentEditText.setText("Welcome")
        // With the reply panel open, the same field and button post a reply instead of a comment.
        binding.postButton.performClick()
        waitUntil { "Welcome" in visibleTexts(binding.rvReply) }
        assertEquals("", binding.commentEditText.text.toString())
        assertEquals("1 Replies.", binding.tvReplycount.text.toString())
        // The comment's reply_count and the reply under replies are both stored.
        assertEquals(1, stored("comments/1012/$id/reply_count").getValue(Int::class.java))
        val reply = stored("comments/1012/$id/replies").children.single()
        findAll(row(binding.rvReply, "Welcome"), R.id.likeButton).single().performClick()
        // Liking a reply raises its likes in the tree.
        waitUntil { stored("comments/1012/$id/replies/${reply.key}/likes").getValue(Int::class.java) == 1 }
        binding.btClose.performClick()
        assertFalse(binding.rlReply.isShown)
    }

    @Test
    fun aReplyShowsHowOldItIsAndAReplierWithoutPictureGetsThePlaceholder(): Unit = Backend().use { backend ->
        val now = System.currentTimeMillis() / 1000
        val first = seedComment(1012)
        // A picture that fails to load gives ic_account, while user 3, who has no image at all,
        // gets ic_profile, checked last.
        db.getReference("users/2/image").setValue(backend.url + "media/ana.png")
        // A reply 340 days old, which the panel shows as "11 months ago".
        db.getReference("comments/1012/$first/replies").push().setValue(mapOf("comment_text" to "Still true", "created_at" to now - 340 * 86400, "user_id" to 2))
        db.getReference("users/3").setValue(mapOf("user_id" to 3, "name" to "Ben"))
        val second = db.getReference("comments/1012").push()
        second.setValue(mapOf("comment_text" to "Second", "created_at" to now - 60, "user_id" to 3))
        // The second comment's own reply, by user 3.
        second.child("replies").push().setValue(mapOf("comment_text" to "Agreed", "created_at" to now - 30, "user_id" to 3))
        val activity = open(1012).get()
        val binding = activity.player.binding
        // Each panel here shows exactly one reply, so single() fits.
        fun avatar() = findAll(binding.rvReply, R.id.profile_image).single() as ImageView
        // Compares the resource the drawable was made from, via its shadow; no drawable counts as
        // false.
        fun shows(drawable: Int) = avatar().drawable?.let { shadowOf(it).createdFromResId } == drawable
        // User 3's name showing means the second comment has loaded too.
        waitUntil { "Ben" in visibleTexts(binding.rvComments) }
        findAll(row(binding.rvComments, "First!"), R.id.replyButton).single().performClick()
        waitUntil { "Ana" in visibleTexts(binding.rvReply) && shows(R.drawable.ic_account) }  // her picture can't be had
        assertTrue("11 months ago" in visibleTexts(binding.rvReply))
        // Closed before the other comment's replies are opened.
        binding.btClose.performClick()
        findAll(row(binding.rvComments, "Second"), R.id.replyButton).single().performClick()
        waitUntil { "Ben" in visibleTexts(binding.rvReply) }
        // Gives any late image load time to replace the placeholder, so the check below is
        // meaningful.
        settle(500)
        assertTrue(shows(R.drawable.ic_profile))
    }

    @Test
    fun likingAndReportingACommentChangeTheStoredTreeAndTheView(): Unit = Backend().use {
        val id = seedComment(1012)
        val fragment = open(1012).get().player
        val list = fragment.binding.rvComments
        waitUntil { "First!" in visibleTexts(list) }
        // The first click likes the comment.
        findAll(row(list, "First!"), R.id.likeButton).single().performClick()
        // The like count "1" appears in the row.
        waitUntil { "1" in visibleTexts(row(list, "First!")) }
        assertEquals(1, stored("comments/1012/$id/liked_users/1").getValue(Int::class.java))
        // A second click by the same user unlikes it.
        findAll(row(list, "First!"), R.id.likeButton).single().performClick()
        waitUntil { stored("comments/1012/$id/likes").getValue(Int::class.java) == 0 }
        // The liked_users entry is kept and set to 0, not removed.
        assertEquals(0, stored("comments/1012/$id/liked_users/1").getValue(Int::class.java))

        // Opens the sheet with a long press, taps its report entry and answers the text of the
        // toast that follows.
        fun report(): String? {
            row(list, "First!").performLongClick()
            settle(300)
            // The sheet sits in the player fragment's child manager under the tag "report".
            val sheet = fragment.childFragmentManager.findFragmentByTag("report") as ReportBottomSheet
            sheet.requireView().findViewById<View>(R.id.tv_report).performClick()
            settle(300)
            return ShadowToast.getTextOfLatestToast()
        }
        assertEquals("Comment reported!", report())
        assertEquals(1, stored("comments/1012/$id/reported_count").getValue(Int::class.java))
        assertEquals(1, stored("comments/1012/$id/reported_users/1").getValue(Int::class.java))
        // A second report by the same user is refused, and the count stays at 1.
        assertEquals("Already reported!", report())
        assertEquals(1, stored("comments/1012/$id/reported_count").getValue(Int::class.java))
    }

    @Test
    fun theReportEntryIsHiddenForTheUsersOwnCommentAndTheSheetOutlivesARecreation(): Unit = Backend().use {
        val controller = open(1012)
        val fragment = controller.get().player
        fragment.binding.commentEditText.setText("Mine")
        // The user's own comment, so the sheet below belongs to its author.
        fragment.binding.postButton.performClick()
        waitUntil { "Mine" in visibleTexts(fragment.binding.rvComments) }
        row(fragment.binding.rvComments, "Mine").performLongClick()
        settle(300)
        val sheet = fragment.childFragmentManager.findFragmentByTag("report") as ReportBottomSheet
        // For the user's own comment the report entry is hidden.
        assertFalse(sheet.requireView().findViewById<View>(R.id.tv_report).isShown)
        // A new activity is built from saved state, so references taken before are stale; the
        // player is looked up again through controller.get().
        controller.recreate()  // as the system does, e.g. after a configuration change
        val restored = controller.get().player.childFragmentManager
        (restored.findFragmentByTag("report") as ReportBottomSheet).requireView().findViewById<View>(R.id.tv_cancel).performClick()
        // Commits the cancel's dismissal before the check.
        restored.executePendingTransactions()
        assertTrue(restored.findFragmentByTag("report") == null)
    }

    @Test
    fun aCastMemberOrATagOpensExploreOnIt(): Unit = Backend().use {
        val activity = open(1011).get()
        // Waits for explore, then checks its videotag and type arguments together.
        fun opened(tag: String, type: String) {
            waitUntil { activity.nav.currentDestination?.id == R.id.exploreFragment }
            val args = activity.nav.currentBackStackEntry?.arguments!!
            assertEquals(tag to type, args.getString("videotag") to args.getString("type"))
        }
        waitUntil { "Mara Lind" in visibleTexts(activity.player.binding.rvCastCrew) }
        // The cast member's item in rvCastCrew is found by its title text and climbed to the item
        // view.
        var member = findAll(activity.player.binding.rvCastCrew, R.id.tv_show_title).first { (it as TextView).text == "Mara Lind" }
        while (member.parent !is RecyclerView) member = member.parent as View
        member.performClick()
        opened("Mara Lind", "cast")
        // Back to the player, whose tags are tried next.
        activity.nav.popBackStack()
        waitUntil { activity.nav.currentDestination?.id == R.id.videoPlayerFragment }
        // tagClick holds one TextView per tag, added once the video's details load.
        val tags = activity.player.binding.tagClick
        waitUntil { tags.childCount > 0 }
        (0 until tags.childCount).map { tags.getChildAt(it) }.first { (it as TextView).text.toString() == "Train" }.performClick()
        // A tag opens explore with type "tag", where a cast member opened it with "cast".
        opened("Train", "tag")
    }

    @Test
    fun turningTheDeviceToLandscapeShowsThePlayerFullScreen(): Unit = Backend().use {
        val controller = open(1011)
        val binding = controller.get().player.binding
        // Only the orientation qualifier changes; configurationChange then delivers the new
        // configuration to the activity.
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        // The binding read before the change is still checked, which holds only if the player's
        // views survive the change.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, binding.exoPlayerViewVideo.layoutParams.height)
        assertFalse(binding.scrollView.isShown || binding.bottomCommentSection.isShown)
        // The activity's bottom navigation is hidden as well in full screen.
        assertFalse(controller.get().findViewById<View>(R.id.bottom_navigation).isShown)
        RuntimeEnvironment.setQualifiers("+port")
        controller.configurationChange()
        // Back in portrait, the details and the comment box return.
        assertTrue(binding.scrollView.isShown && binding.bottomCommentSection.isShown)
    }
}
