/*
 * Carries the Tinkoff login token back to the caller.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.navigation

import com.zalmefen.navigation.results.ActivityResult

data class TinkoffLoginResult(val token: String) : ActivityResult
