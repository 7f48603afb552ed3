package com.galvitix.android.models

/**
 * One bottom navigation entry of the config; page names the destination (HOME, EXPLORE, ACCOUNT, ...).
 */
data class TabBarItems(val title: String?, val icon: String?, val page: String?)
