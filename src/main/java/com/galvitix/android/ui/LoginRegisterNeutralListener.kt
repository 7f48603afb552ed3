package com.galvitix.android.ui

import com.galvitix.android.customviews.LoginRegisterAlert

/**
 * Login register neutral listener
 *
 * @constructor Create empty Login register neutral listener
 */
private class LoginRegisterNeutralListener : LoginRegisterAlert.OnLoginRegisterUserNeutral {
    /**
     * The neutral choice triggers no action in this listener.
     */
    override fun onLoginRegisterNeutralClick() {
        // Do nothing
    }
}
