/*
 * Mutable state holder for the current navigation screen, which may be null.
 */
package navigationmenu.state

import com.zalmefen.navigationMenu.NavigationScreen

data class CurrentScreenEntity (
    var currentScreen: NavigationScreen?
)
