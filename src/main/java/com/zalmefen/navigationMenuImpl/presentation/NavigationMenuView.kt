/*
 * Main menu view contract driven by the presenter: progress indicator, notification badge, toolbar
 * icon with optional animation, and burger visibility.
 */
package com.zalmefen.navigationMenuImpl.presentation

import com.zalmefen.navigationMenu.NavigationMenuToolbarHost

interface NavigationMenuView {
    fun setProgressVisible(isVisible: Boolean)
    fun setBadgeVisible(showBadge: Boolean)
    fun setToolbarIcon(iconType: NavigationMenuToolbarHost.ToolbarIconType, animated: Boolean)
    fun setBurgerVisible(isVisible: Boolean)
}
