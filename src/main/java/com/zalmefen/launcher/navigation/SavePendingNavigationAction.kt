/*
 * Suspending contract taking one navigation action, invoked like a function.
 */
package com.zalmefen.launcher.navigation

import com.zalmefen.navigationMenu.NavigationAction

interface SavePendingNavigationAction {

    suspend operator fun invoke(navigationAction: NavigationAction)

}
