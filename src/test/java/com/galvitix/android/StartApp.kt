/*
 * Starts the backend and the app, waits past the splash plus a 3 s settle, then prints the current
 * destination's resource name and the visible texts. It also saves a native-graphics PNG of the
 * window at a fixed 411×891 dp size.
 */
package com.galvitix.android

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start command (README): the stub backend, then the app from its launcher activity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @Test
    fun start(): Unit = Backend(*System.getProperty("backend.args", "").split(" ").filter { it.isNotEmpty() }.toTypedArray()).use {
        val activity = launch().get()
        waitUntil { activity.nav.currentDestination?.id != R.id.splashFragment }
        settle(3000)
        val decor = activity.window.decorView
        println("Screen: " + activity.resources.getResourceEntryName(activity.nav.currentDestination!!.id))
        visibleTexts(decor).forEach { println("  " + it) }
        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        // The PNG goes to the buildDir directory, or to target when that property is unset.
        File(System.getProperty("buildDir") ?: "target", "start.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: " + System.getProperty("buildDir") + "/start.png")
    }
}
