/*
 * Mutable menu state: the toolbar icon type and whether the notification badge shows.
 */
package navigationmenu.state

import com.zalmefen.navigationMenu.NavigationMenuToolbarHost

data class NavigationMenuEntity (
    var toolbarIconType: NavigationMenuToolbarHost.ToolbarIconType,
    var showNotificationBadge: Boolean
)
