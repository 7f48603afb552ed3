/*
 * Robolectric tests of the podcast player and the magazine dialog. They are reached from home rows
 * through openHomeCard, from the podcast and magazine lists, and from explore search. The tests
 * drive ShadowMediaPlayer with a registered 60 s media length, read the player's private
 * MediaPlayer by reflection, and count analytics events through Events, which subtracts its own
 * probe posts. Magazine downloads are completed by hand: the test writes the file to the queued
 * DownloadManager request's destination, sets its status, and sends the completion broadcast the
 * dialog listens for.
 */
package com.galvitix.android

import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.customviews.MagazineDownloadDialog
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.ui.podcast.PodcastPlayerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL

/** The podcast player and the magazine dialog, opened from their home rows and from their lists. */
@RunWith(RobolectricTestRunner::class)
class PodcastTest {
    /**
     * Waits for home, then for its rows, then scrolls to the last row, where the wanted card is
     * expected, before clicking it.
     */
    private fun openHomeCard(title: String): MainActivity {
        val activity = launch().get()
        waitUntil { activity.nav.currentDestination?.id == R.id.homeFragment }
        val rows = activity.findViewById<RecyclerView>(R.id.rv_categories_home_list)
        waitUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        waitUntil { title in visibleTexts(rows) }
        clickItem(rows, title)
        return activity
    }

    /**
     * Gathers fragments depth-first through every child FragmentManager, because the player and
     * dialog sit under the navigation host rather than at the activity's top level.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    /**
     * single() fails if no podcast player is found, or more than one.
     */
    private val MainActivity.player get() = all(supportFragmentManager).filterIsInstance<PodcastPlayerFragment>().single()
    /**
     * Null while no magazine dialog is attached; the tests wait on that.
     */
    private val MainActivity.magazine get() = all(supportFragmentManager).filterIsInstance<MagazineDownloadDialog>().singleOrNull()

    /** Events the backend has kept (each count posts one probe, taken off again). */
    private class Events(val backend: Backend) {
        var probes = 0
        // The response is the backend's running total, which includes every probe sent so far, so
        // those are subtracted. For example, if the app sent 3 events, the first probe returns 4
        // and 4 - 1 = 3; the second returns 5 and 5 - 2 = 3.
        fun count() = backend.call("POST", "analytics/event", "{}").toInt() - ++probes
    }

    @Test
    fun podcastShowsItsDetailsPlaysPausesSkipsSeeksAndSendsEvents(): Unit = Backend().use { backend ->
        signInDemoUser()
        // Registers a 60 000 ms length for the sample URL so ShadowMediaPlayer can prepare it; the
        // screen shows it as 01 : 00.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.url + "media/sample.wav"), ShadowMediaPlayer.MediaInfo(60000, 0))
        val activity = openHomeCard("Night Shift Radio")
        waitUntil { activity.nav.currentDestination?.id == R.id.podcastPlayerFragment }
        assertTrue(visibleTexts(activity.window.decorView).containsAll(listOf("Night Shift Radio", "Stories from people who work while the city sleeps.", "01 : 00")))
        // mediaPlayer is private in PodcastPlayerFragment, so it is read by reflection.
        val player = PodcastPlayerFragment::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(activity.player) as MediaPlayer
        assertTrue(player.isPlaying)
        val events = Events(backend)
        // The opening's own events (launch, prepared) arrive asynchronously: count from once they are in.
        var before = events.count()
        // Every 300 ms the count is taken again until two readings in a row agree; before then
        // holds the settled baseline.
        waitUntil { settle(300); events.count().let { now -> (now == before).also { before = now } } }

        // Leaving the page for a while (paused) and coming back goes on playing, and keeps the user's pause.
        fun leaveAndComeBack() = activity.player.let { f ->
            listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED).forEach { f.parentFragmentManager.beginTransaction().setMaxLifecycle(f, it).commitNow() }
        }
        leaveAndComeBack()
        assertTrue(player.isPlaying)
        activity.findViewById<View>(R.id.btnPause).performClick()
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).state)
        leaveAndComeBack()
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).state)
        activity.findViewById<View>(R.id.btnPlay).performClick()
        assertTrue(player.isPlaying)
        // From the settled baseline, the steps above must add exactly two events.
        waitUntil { events.count() == before + 2 }

        activity.findViewById<View>(R.id.btnPause).performClick()
        activity.findViewById<View>(R.id.btnForward).performClick()
        activity.findViewById<View>(R.id.btnForward).performClick()
        activity.findViewById<View>(R.id.btnBackward).performClick()
        // Each skip moves 5 s, so starting from 0, forward, forward and back give 0 + 5 + 5 - 5 =
        // 5000 ms.
        waitUntil { player.currentPosition == 5000 }
        val seekBar = activity.findViewById<SeekBar>(R.id.seekBar)
        // Calls the listener as a user drag (fromUser true) to 58 s, two seconds before the 60 s
        // end.
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 58000, true)
        waitUntil { player.currentPosition == 58000 }
        // Only 2 s remain, less than the 5 s jump, so forward is refused with a toast and the
        // position stays at 58000.
        activity.findViewById<View>(R.id.btnForward).performClick()
        assertEquals("Cannot jump forward 5 seconds", ShadowToast.getTextOfLatestToast())
        assertEquals(58000, player.currentPosition)
    }

    @Test
    fun thePodcastAndMagazineListsOpenThePlayerAndTheDialogAndAskAGuestToLogIn(): Unit = Backend().use { backend ->
        signInDemoUser()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.url + "media/sample.wav"), ShadowMediaPlayer.MediaInfo(60000, 0))
        val activity = launch().get()
        waitUntil { activity.nav.currentDestination?.id == R.id.homeFragment }
        fun tapInList(list: Int, title: String) {
            // Navigates straight to the list destination and taps the titled item once it shows.
            activity.nav.navigate(list)
            waitUntil { title in visibleTexts(activity.window.decorView) }
            clickItem(activity.window.decorView, title)
        }
        tapInList(R.id.podcastFragment, "Night Shift Radio")
        waitUntil { activity.nav.currentDestination?.id == R.id.podcastPlayerFragment }
        assertTrue("Stories from people who work while the city sleeps." in visibleTexts(activity.window.decorView))
        tapInList(R.id.magazineFragment, "Galvitix Monthly")
        // The magazine list opens the dialog rather than a new destination.
        waitUntil { activity.magazine != null }
        assertTrue("The month's new shows and the people behind them." in visibleTexts(activity.magazine!!.requireView()))
        activity.magazine!!.dismiss()
        // The guest flag is set without relaunching, so the next podcast tap must show the login
        // prompt instead of the player.
        SharedPreferenceUtility.guest = true
        tapInList(R.id.podcastFragment, "Night Shift Radio")
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue("Please Login or Register to use this feature." in visibleTexts(prompt.window!!.decorView))
        prompt.findViewById<View>(R.id.tv_negative).performClick()
        waitUntil { activity.nav.currentDestination?.id == R.id.loginFragment }
    }

    @Test
    fun magazineDownloadFetchesThePdfThenOpensItInAPdfViewer(): Unit = Backend().use { backend ->
        signInDemoUser()
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())  // Download/ inside external storage, as on a device
        val activity = openHomeCard("Galvitix Monthly")
        waitUntil { activity.magazine != null }
        val dialog = activity.magazine!!
        val view = dialog.requireView()
        assertTrue(visibleTexts(view).containsAll(listOf("Galvitix Monthly", "The month's new shows and the people behind them.", "Download")))
        view.findViewById<View>(R.id.llDownload).performClick()

        // The system's DownloadManager fetches the file and reports completion.
        val manager = activity.getSystemService(DownloadManager::class.java)
        // The request the dialog queued, looked up by the id it kept. Robolectric does not
        // download, so the next line writes the fetched bytes to the request's destination,
        // creating the folder first.
        val request = shadowOf(shadowOf(manager).getRequest(dialog.downloadId))
        assertEquals(backend.url + "media/galvitix_monthly.pdf", request.uri.toString())
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(URL(request.uri.toString()).readBytes())
        // The request is marked successful and then the completion broadcast is sent with the same
        // id; the button should then read Open now.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, dialog.downloadId))
        waitUntil { view.findViewById<TextView>(R.id.tv_download).text == "Open now" }

        // The second click on the same button opens the downloaded file instead of downloading
        // again.
        view.findViewById<View>(R.id.llDownload).performClick()
        val viewer = shadowOf(activity).nextStartedActivity
        // The manifest's provider, started as on a device (Robolectric starts none).
        Robolectric.buildContentProvider(FileProvider::class.java)
            .create(activity.packageManager.resolveContentProvider("com.galvitix.android.provider", PackageManager.GET_META_DATA)!!)
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
        val pdf: Uri = viewer.data!!
        assertEquals("com.galvitix.android.provider", pdf.authority)
        // Reading the content URI through the resolver shows the provider maps it to the
        // downloaded file; its bytes must begin with %PDF.
        assertTrue(activity.contentResolver.openInputStream(pdf)!!.use { it.readBytes() }.decodeToString().startsWith("%PDF"))
    }

    @Test
    fun aGuestGetsTheLoginPromptInsteadOfTheDownload(): Unit = Backend().use {
        // No sign-in, so this runs as a guest.
        val activity = openHomeCard("Galvitix Monthly")
        waitUntil { activity.magazine != null }
        activity.magazine!!.requireView().findViewById<View>(R.id.llDownload).performClick()
        assertTrue("Please Login or Register to use this feature." in visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun magazineFromSearchShowsAndDownloadsTheSearchResult(): Unit = Backend().use { backend ->
        signInDemoUser()
        val activity = openExplore()
        activity.findViewById<TextView>(R.id.et_explore).text = "Monthly"
        waitUntil { "Galvitix Monthly" in visibleTexts(activity.window.decorView) }
        clickItem(activity.window.decorView, "Galvitix Monthly")
        waitUntil { activity.magazine != null }
        val dialog = activity.magazine!!
        assertTrue("Galvitix Monthly" in visibleTexts(dialog.requireView()))
        dialog.requireView().findViewById<View>(R.id.llDownload).performClick()
        val request = shadowOf(shadowOf(activity.getSystemService(DownloadManager::class.java)).getRequest(dialog.downloadId))
        assertEquals(backend.url + "media/galvitix_monthly.pdf", request.uri.toString())

        // The download fails: the dialog offers it again. Then one is left to run with the dialog closed.
        fun finish(status: Int) {
            // The request is looked up afresh by the dialog's current downloadId, so it also
            // follows the second download started by the retry.
            shadowOf(shadowOf(activity.getSystemService(DownloadManager::class.java)).getRequest(dialog.downloadId)).status = status
            activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, dialog.downloadId))
            // Gives the receiver 300 ms to react before the toast and dialog are checked.
            settle(300)
        }
        finish(DownloadManager.STATUS_FAILED)
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast())
        // After a failure the dialog offers Download again.
        assertTrue("Download" in visibleTexts(dialog.requireView()))
        dialog.requireView().findViewById<View>(R.id.llDownload).performClick()
        // The retry is started and the dialog is closed with tv_back before it completes; the
        // completion toast is still expected.
        dialog.requireView().findViewById<View>(R.id.tv_back).performClick()
        finish(DownloadManager.STATUS_SUCCESSFUL)
        assertEquals("Download Completed", ShadowToast.getTextOfLatestToast())
    }
}
