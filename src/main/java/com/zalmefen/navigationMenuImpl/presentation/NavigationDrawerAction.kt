/*
 * The one-shot drawer effects the menu emits: open or close the drawer, with or without animation,
 * show a fragment request, or trigger a back press.
 */
package com.zalmefen.navigationMenuImpl.presentation

import com.zalmefen.navigation.requests.FragmentRequest
import actions.ViewAction

sealed class NavigationDrawerAction : ViewAction {
    data class OpenNavigationDrawer(val animated: Boolean) : NavigationDrawerAction()
    data class CloseNavigationDrawer(val animated: Boolean) : NavigationDrawerAction()
    data class ShowScreenForRequest(val request: FragmentRequest) : NavigationDrawerAction()
    data object InvokeBackPress : NavigationDrawerAction()
}
