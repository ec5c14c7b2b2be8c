/*
 * Declares a data-free singleton request used to launch the login activity.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.fb.navigation

import com.zalmefen.navigation.requests.ActivityRequest

object FbLoginRequest : ActivityRequest
