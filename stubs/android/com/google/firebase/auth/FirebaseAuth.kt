// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry serves here: only
// the members this app calls. Nobody is ever signed in, and a sign-in fails.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {
    val currentUser: FirebaseUser? get() = null

    /**
     * Always fails, unlike Firebase Auth, which signs the user in with the credential.
     */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        Tasks.forException(UnsupportedOperationException("Firebase Auth is not available"))

    fun signOut() {}

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

abstract class FirebaseUser

abstract class AuthCredential

interface AuthResult

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = object : AuthCredential() {}
}
