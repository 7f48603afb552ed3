/*
 * Checks the app's first start against the backend: a launch registers a guest and lands on home,
 * and a broken API address leaves an error toast on the splash.
 */
package com.galvitix.android

import com.galvitix.android.common.SharedPreferenceUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launchRegistersAGuestLandsOnHomeAndASecondLaunchKeepsTheUser(): Unit = Backend().use {
        val first = launch().get()
        waitUntil { first.nav.currentDestination?.id == R.id.homeFragment }
        // The user id from the first launch must survive a second launch, so the stored user is
        // reused rather than registered again.
        val userId = SharedPreferenceUtility.userId
        assertNotEquals(0, userId)
        assertEquals("HOME", SharedPreferenceUtility.initial_page)
        assertEquals(true, SharedPreferenceUtility.guest)
        assertNotEquals("", SharedPreferenceUtility.getToken())

        val second = launch().get()
        waitUntil { second.nav.currentDestination?.id == R.id.homeFragment }
        assertEquals(userId, SharedPreferenceUtility.userId)
    }

    @Test
    fun backendErrorLeavesTheToastOnTheSplash(): Unit = Backend().use {
        // Appending missing/ to the backend's URL makes the start request fail, so the app shows
        // the error toast and never leaves the splash.
        System.setProperty("galvitix.api.url", it.url + "missing/")
        val activity = launch().get()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Some error occurred. Please try again later.", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.splashFragment, activity.nav.currentDestination?.id)
    }
}
