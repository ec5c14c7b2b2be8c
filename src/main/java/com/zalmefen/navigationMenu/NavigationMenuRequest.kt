/*
 * Activity request that opens the navigation menu, with back-stack flags and an optional action to
 * perform once it opens.
 */
package com.zalmefen.navigationMenu

import com.zalmefen.navigation.requests.ActivityRequest

data class NavigationMenuRequest(
    val clearBackStack: Boolean = false,
    val clearTop: Boolean = false,
    val navigationAction: NavigationAction? = null
) : ActivityRequest {

    companion object {
        private const val VERSION = 1
    }
}
