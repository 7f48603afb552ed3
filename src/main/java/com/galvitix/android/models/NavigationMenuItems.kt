package com.galvitix.android.models

/**
 * One drawer entry of the config; page names the destination as in TabBarItems.
 */
data class NavigationMenuItems(val title: String?, val icon: String?, val page: String?)
