/*
 * Navigation request carrying a user name and last-activity text for the disabled-account screen.
 */
package com.zalmefen.authImpl.authentication.pages.disabledAccount.navigation

import com.zalmefen.navigation.requests.NavigationRequest

data class DisabledAccountRequest(
    val userName: String,
    val lastActivity: String
) : NavigationRequest
