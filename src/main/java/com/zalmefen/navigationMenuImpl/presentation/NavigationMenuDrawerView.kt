package com.zalmefen.navigationMenuImpl.presentation

/**
 * Drawer-side view that sets toolbar visibility and closes the drawer with or without animation.
 */
interface NavigationMenuDrawerView {
    fun setToolbarVisible(show: Boolean)
    fun closeDrawer(animate: Boolean)
}
