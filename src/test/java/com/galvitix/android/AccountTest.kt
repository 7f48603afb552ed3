/*
 * Robolectric tests of the Account screen and its sign-out paths, run against a local Backend.
 * Each test stores a signed-in demo user, or none, launches MainActivity, waits for home and then
 * switches to Account through the bottom navigation. The tests check the texts, dialogs, toasts
 * and About page URLs, and what the stored session and the backend accept after signing out.
 * Setting SharedPreferenceUtility.userId to 99, or pointing galvitix.api.url at a missing path,
 * drives the failure branches.
 */
package com.galvitix.android

import android.webkit.WebView
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /** Starts as the demo user, with the details a sign-in stores, and opens Account from the bottom navigation. */
    private fun openAccount(signedIn: Boolean = true): MainActivity {
        // Stores user 1 with a name and email, and every other field empty or false. With signedIn
        // false, nothing is stored and the screen treats the user as a guest.
        if (signedIn) SharedPreferenceUtility.saveUserDetails(1, "Demo Viewer", "demo@galvitix.example", "", "email", "", "", "", false, "", "")
        val activity = launch().get()
        // Waiting for home first means the tab switch is not overridden by the start-up
        // navigation.
        waitUntil { activity.nav.currentDestination?.id == R.id.homeFragment }
        // Setting selectedItemId runs the same selection listener as a tap on the Account tab.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.accountFragment
        waitUntil { activity.nav.currentDestination?.id == R.id.accountFragment }
        return activity
    }

    /**
     * Collects every visible text under the activity's whole window, not just the current
     * fragment.
     */
    private fun MainActivity.texts() = visibleTexts(window.decorView)

    /**
     * Covers the user's details, the contact dialog, a six-digit TV sign-in code from the backend,
     * and the error toast when that request fails.
     */
    @Test
    fun accountShowsTheUserAndOpensContactAndTheBackendsTvSignInCode(): Unit = Backend().use {
        val activity = openAccount()
        assertTrue(activity.texts().containsAll(listOf("Demo Viewer", "demo@galvitix.example", "About Galvitix", "Galvitix release")))
        activity.findViewById<android.view.View>(R.id.ll_contact).performClick()
        assertTrue("support@galvitix.example" in visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView))
        ShadowDialog.getLatestDialog().dismiss()
        activity.findViewById<android.view.View>(R.id.ll_signin_with_tv).performClick()
        val tv = ShadowDialog.getLatestDialog()
        // The code dialog fills in asynchronously, so the test waits until some text contains both
        // "TV" and a run of six digits.
        waitUntil { visibleTexts(tv.window!!.decorView).any { "TV" in it && Regex("\\d{6}") in it } }
        tv.dismiss()
        // tvSignInCode reads user-id from its default argument at each call, so the next tap sends
        // 99 and is expected to end in the error toast.
        SharedPreferenceUtility.userId = 99
        activity.findViewById<android.view.View>(R.id.ll_signin_with_tv).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Something went wrong. Please try again after sometime" }
    }

    @Test
    fun aboutShowsTheConfigTextAndTermsAndPrivacyLoadTheConfigUrls(): Unit = Backend().use { backend ->
        val activity = openAccount()
        activity.findViewById<android.view.View>(R.id.ll_about).performClick()
        waitUntil { activity.nav.currentDestination?.id == R.id.aboutFragment }
        assertTrue("Galvitix streams shows, live channels, podcasts and magazines." in activity.texts())
        for ((row, page, title) in listOf(Triple(R.id.ll_privacy_policy, "privacy", "Privacy Policy"), Triple(R.id.ll_terms_of_use, "terms", "Terms and Conditions"))) {
            activity.findViewById<android.view.View>(row).performClick()
            waitUntil { activity.nav.currentDestination?.id == R.id.termsAndPrivacyFragment2 }
            assertTrue(title in activity.texts())
            // The WebView must load the backend's own media page, for example backend.url +
            // "media/privacy.html" for the privacy row.
            assertEquals(backend.url + "media/$page.html", shadowOf(activity.findViewById<WebView>(R.id.wv_layout)).lastLoadedUrl)
            // Going back to About lets the loop tap the next row from the same screen.
            activity.nav.popBackStack()
            waitUntil { activity.nav.currentDestination?.id == R.id.aboutFragment }
        }
    }

    @Test
    fun myListOpensTheDetailsOfAShowTapped(): Unit = Backend().use { backend ->
        backend.call("POST", "mylist?show_id=103&flag=1")
        val activity = openAccount()
        activity.findViewById<android.view.View>(R.id.ll_my_list).performClick()
        waitUntil { "Deep Blue" in activity.texts() }
        clickItem(activity.window.decorView, "Deep Blue")
        waitUntil { activity.nav.currentDestination?.id == R.id.showDetailsFragment && "Life in the open ocean, from plankton to whales." in activity.texts() }
    }

    @Test
    fun signOutAsksCallsTheBackendFreesThisPhonesPlaceAndReturnsToLogin(): Unit = Backend().use { backend ->
        assertEquals(200, backend.loginFrom("tv"))
        val activity = openAccount()
        assertEquals(200, backend.loginFrom(SharedPreferenceUtility.advertisingId!!))
        activity.findViewById<android.view.View>(R.id.tv_sign_out).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("Do you want to logout?" in visibleTexts(dialog.window!!.decorView))
        dialog.findViewById<android.view.View>(R.id.tv_yes).performClick()
        waitUntil { activity.nav.currentDestination?.id == R.id.loginFragment }
        // A completed sign-out must leave the guest flag set and the stored user name empty.
        assertEquals(true, SharedPreferenceUtility.guest)
        assertEquals("", SharedPreferenceUtility.userName)
        assertEquals(200, backend.loginFrom("tablet"))
        assertEquals(200, backend.loginFrom("tv"))
    }

    @Test
    fun signOutOfAUserTheBackendDoesNotKnowStaysOnAccount(): Unit = Backend().use {
        val activity = openAccount()
        // The id is switched only after the screen has opened, so only the sign-out and logout
        // calls carry 99.
        SharedPreferenceUtility.userId = 99
        activity.findViewById<android.view.View>(R.id.tv_sign_out).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_yes).performClick()
        settle()
        assertEquals(R.id.accountFragment, activity.nav.currentDestination?.id)
        assertEquals(false, SharedPreferenceUtility.guest)
        // Both drawer items are triggered through the menu, without opening the drawer. The toast
        // is reset so each wait sees that item's own message.
        for (item in listOf(R.id.menu_logout, R.id.menu_logout_all)) {
            ShadowToast.reset()
            activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(item, 0)
            waitUntil { ShadowToast.getTextOfLatestToast() == "Unable to logout. Please try again." }
        }
        // This works because ApiClient reads the property each time it builds a service.
        // guestRegister's request is then sent under a path the backend lacks.
        System.setProperty("galvitix.api.url", it.url + "missing/")
        activity.guestRegister()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Something went wrong. Please try again after sometime" }
    }

    @Test
    fun aGuestSignsOutStraightToLogin(): Unit = Backend().use {
        // With no stored user, the confirmation goes straight to login.
        val activity = openAccount(signedIn = false)
        activity.findViewById<android.view.View>(R.id.tv_sign_out).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_yes).performClick()
        waitUntil { activity.nav.currentDestination?.id == R.id.loginFragment }
    }
}
