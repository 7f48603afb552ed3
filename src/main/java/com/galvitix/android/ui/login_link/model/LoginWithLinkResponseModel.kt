/*
 * Response of the e-mail link request: a message and an optional id.
 */
package com.galvitix.android.ui.login_link.model

data class LoginWithLinkResponseModel(val data: LinkData?, val message: String?)

data class LinkData(val id: Int?)
