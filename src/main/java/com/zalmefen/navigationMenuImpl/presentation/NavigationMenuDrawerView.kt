/*
 * Drawer-side view contract that toggles the notification badge and closes the drawer.
 */
package com.zalmefen.navigationMenuImpl.presentation

interface NavigationMenuDrawerView {
    fun showNotificationBadge(show: Boolean)
    fun closeDrawer(animate: Boolean)
}
