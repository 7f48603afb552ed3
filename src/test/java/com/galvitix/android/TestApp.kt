/*
 * Helpers for the Robolectric tests. A Backend runs the stub server as a child process and reads
 * back the address it listens on. launch builds MainActivity with the permissions, Facebook
 * provider and media service a device would supply. waitUntil and settle drive the paused main
 * looper, so work posted from network threads gets to run. The URL becomes the galvitix.api.url
 * system property, and both that property and the playback service controller are shared across
 * tests, so each launch replaces the previous service.
 */
package com.galvitix.android

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.media3.session.MediaSessionService
import com.galvitix.android.common.PlaybackService
import com.galvitix.android.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

/** Starts the stub backend (stubs/backend) on 127.0.0.1 and points the app's setting at it. */
class Backend(vararg args: String) : AutoCloseable {
    /**
     * The server process, destroyed by close; its standard output is read through output.
     */
    private val process: Process
    /**
     * The text after "backend on " in the server's first line, trimmed. call and loginFrom append
     * paths such as "login" to it directly, so it has to end with a slash.
     */
    val url: String
    /** What the backend prints after its first line, such as the verification codes it sends. */
    val output: BufferedReader

    init {
        val root = System.getProperty("project.basedir") ?: "."
        // Port 0 lets the system pick any free port, which is why the real address has to be read
        // back. Extra args follow the fixed ones, and the server's stderr goes to the test's own
        // output.
        process = ProcessBuilder(listOf("python3", File(root, "stubs/backend/server.py").path, "--port", "0") + args)
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        output = BufferedReader(InputStreamReader(process.inputStream))
        // Blocks until the server prints its first line, so the constructor returns only once the
        // server has announced its address.
        val line = output.readLine()
        // If the marker is missing, substringAfter gives the whole line, which is then taken as
        // the URL.
        url = line.substringAfter("backend on ").trim()
        // A JVM-wide setting: it outlives close, and the next Backend overwrites it.
        System.setProperty("galvitix.api.url", url)
    }

    /** A request to the backend as user 1's device would send it; answers the body. */
    fun call(method: String, path: String, body: String? = null, userId: Int = 1): String {
        val c = java.net.URL(url + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        // The user-id header selects the backend user; the default of 1 is the demo user that
        // signInDemoUser stores.
        c.setRequestProperty("user-id", userId.toString())
        if (body != null) {
            // Output is enabled and written only when there is a body; toByteArray sends it as
            // UTF-8.
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // For a 4xx or 5xx answer, getInputStream throws an IOException, so a failed request fails
        // the test instead of returning an error body.
        return c.inputStream.bufferedReader().readText()
    }

    /** A login of the demo user from the given device; answers the HTTP status. */
    fun loginFrom(device: String): Int {
        val c = java.net.URL(url + "login").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        // The dev-id header carries the device name; the credentials below are always the demo
        // user's.
        c.setRequestProperty("dev-id", device)
        c.doOutput = true
        c.outputStream.use { it.write("{\"email\": \"demo@galvitix.example\", \"password\": \"demo1234\"}".toByteArray()) }
        // responseCode does not throw on error statuses, so a refused login comes back as its
        // code.
        return c.responseCode
    }

    override fun close() {
        // The process is destroyed first, then stopTimers runs, so this test's timers end before
        // the next test starts.
        process.destroy()
        stopTimers()
    }
}

/**
 * Stops the java.util.Timer threads the app left running (home's banner auto-advance runs until
 * home's view is destroyed, which a test that ends on home never reaches), so their ticks don't
 * reach the next test's main looper.
 */
fun stopTimers() = Thread.getAllStackTraces().keys.filter { it.javaClass.name == "java.util.TimerThread" }.forEach { t ->
    val queue = t.javaClass.getDeclaredField("queue").apply { isAccessible = true }.get(t)
    // Reaches the JDK's private TimerThread fields by reflection. Clearing newTasksMayBeScheduled
    // and the queue while holding the queue's lock, as the timer loop does, makes the loop exit
    // once notify wakes it from its wait.
    synchronized(queue) {
        t.javaClass.getDeclaredField("newTasksMayBeScheduled").apply { isAccessible = true }.setBoolean(t, false)
        queue.javaClass.getDeclaredMethod("clear").apply { isAccessible = true }.invoke(queue)
        (queue as Object).notify()
    }
}

/** Runs the main looper, letting the network threads answer, until the condition holds. */
fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
    // The condition runs at least once after idling, even with a zero timeout; if it still fails
    // past the deadline, check throws IllegalStateException("timed out").
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // idle runs every task already due on the main looper, including those posted from other
        // threads since the last pass.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        // The sleep gives the network threads wall-clock time between passes.
        Thread.sleep(20)
    }
}

/** Lets the app run for a while, as a person would wait for a screen. */
fun settle(ms: Long = 1500) {
    // Unlike waitUntil, this always runs for the full time; it is for waits that nothing
    // observable ends.
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/**
 * The service controller from the latest launch, kept across tests so the next launch can destroy
 * it before creating another.
 */
private var playbackService: ServiceController<PlaybackService>? = null

/** Launches the app as from the launcher (or with the intent that opens it); the location permission is granted as a person would. */
fun launch(intent: Intent? = null): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(
        "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
    // As on a device, the Facebook SDK's own provider initializes it at start (Robolectric starts no providers).
    Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
    // As on a device, binding the app's media session service reaches the service itself (one at a time).
    val session = Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app, PlaybackService::class.java.name)
    playbackService?.destroy()
    // The service is only created here; the binding registered below hands out this instance's
    // binder.
    playbackService = Robolectric.buildService(PlaybackService::class.java, session).create()
    // Registers the binder from onBind, so any bindService call with this intent connects to this
    // service instance.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(session, session.component, playbackService!!.get().onBind(session))
    // setup takes the activity through create, start, post-create, resume and visible.
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
}

/**
 * The cast throws if some other fragment occupies fragmentContainerView.
 */
val MainActivity.nav: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController

/** Every view of the given id under v, visible or not. */
fun findAll(v: View, id: Int): List<View> =
    (if (v.id == id) listOf(v) else emptyList()) + if (v is ViewGroup) (0 until v.childCount).flatMap { findAll(v.getChildAt(it), id) } else emptyList()

/** Starts signed in as the backend's demo user (user 1). */
fun signInDemoUser() {
    // The tests call this before launch, so the app starts with these preference values.
    com.galvitix.android.common.SharedPreferenceUtility.userId = 1
    com.galvitix.android.common.SharedPreferenceUtility.guest = false
}

/** The texts of the visible views under v. */
fun visibleTexts(v: View): List<String> = when {
    // isShown is false when the view or any ancestor is not visible, so a hidden subtree
    // contributes nothing.
    !v.isShown -> emptyList()
    v is ViewGroup -> (0 until v.childCount).flatMap { visibleTexts(v.getChildAt(it)) }
    // Buttons and edit fields are TextViews too, so their text counts; blank texts are skipped.
    v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
    else -> emptyList()
}
