/*
 * Marker request to open the Tinkoff login screen.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.navigation

import com.zalmefen.navigation.requests.ActivityRequest

object TinkoffLoginRequest : ActivityRequest
