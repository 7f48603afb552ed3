/*
 * Declares UpNext, an empty class with no fields or methods.
 */
package com.galvitix.android.ui.homeScreen.models

class UpNext
