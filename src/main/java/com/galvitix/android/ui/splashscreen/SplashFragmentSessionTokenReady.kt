/*
 * Runs the subscription check, then navigates to the home screen.
 */
package com.galvitix.android.ui.splashscreen

internal suspend fun SplashFragment.onSessionTokenReady() {
    checkUserSubscription()
    navigateToHome()
}
