/*
 * Singleton navigation request that asks the navigator to open the sign-in page.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.signIn.navigation

import com.zalmefen.navigation.requests.NavigationRequest

object SignInRequest : NavigationRequest
