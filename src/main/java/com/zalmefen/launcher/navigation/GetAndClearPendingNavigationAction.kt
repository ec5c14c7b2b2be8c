/*
 * Suspending contract returning a navigation action or null, invoked like a function.
 */
package com.zalmefen.launcher.navigation

import com.zalmefen.navigationMenu.NavigationAction

interface GetAndClearPendingNavigationAction {

    suspend operator fun invoke(): NavigationAction?

}
