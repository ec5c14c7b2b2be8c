/*
 * Only when initializeMenu is true does this run menu initialization, then handle the start
 * navigation action, then launch token registration.
 */
package com.zalmefen.navigationMenuImpl.presentation

suspend fun NavigationMenuController.loadNavigationMenu(initializeMenu: Boolean) {
    if (initializeMenu) {
        initNavigationMenu.execute()
        handleNavigationAction(initInfo.navigationAction)
        launchRegisterGcmToken()
    }
}
