/*
 * Singleton activity request with no parameters that asks for an OK login.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.navigation

import com.zalmefen.navigation.requests.ActivityRequest

object OkLoginRequest : ActivityRequest
