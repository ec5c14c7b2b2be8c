/*
 * Navigation request that carries the starting email into the password recovery screen.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.navigation

import com.zalmefen.navigation.requests.NavigationRequest

data class RecoverPasswordRequest(
    val email: String,
) : NavigationRequest
