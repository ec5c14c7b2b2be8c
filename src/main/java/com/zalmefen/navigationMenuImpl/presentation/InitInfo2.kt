/*
 * Holds the optional navigation action handed to the menu at start; its string form uses the name
 * InitInfo.
 */
package com.zalmefen.navigationMenuImpl.presentation

import com.zalmefen.navigationMenu.NavigationAction

data class InitInfo2(val navigationAction: NavigationAction?) {
    override fun toString(): String = "InitInfo(navigationAction=$navigationAction)"
}
