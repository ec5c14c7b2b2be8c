/*
 * Navigation request carrying the user name and last-activity text as plain strings.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.navigation

import com.zalmefen.navigation.requests.NavigationRequest

data class WebAuthDisabledAccountRequest(
    val userName: String,
    val lastActivity: String
) : NavigationRequest
