/*
 * A navigation request with no parameters; as an object, every use shares one instance.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.navigation

import com.zalmefen.navigation.requests.NavigationRequest

object WebSignInRequest : NavigationRequest
