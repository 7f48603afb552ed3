/*
 * Passes the tab-bar and menu item lists from a config response to the hosting MainActivity; a
 * null at any step of the chain passes null instead.
 */
package com.galvitix.android.ui.splashscreen

import com.galvitix.android.models.ConfigModel
import com.galvitix.android.ui.MainActivity

internal fun SplashFragment.applyConfigToMainActivity(configModel: ConfigModel?) {
    (requireActivity() as MainActivity).modifyBottomNavigationMenuItemsDynamicallyFromConfigAPI(
        configModel?.data?.config?.TAB_BAR_ITEMS
    )

    (requireActivity() as MainActivity).modifyNavigationDrawerMenuItemsDynamicallyFromConfigApi(
        configModel?.data?.config?.MENU_ITEMS
    )
}
