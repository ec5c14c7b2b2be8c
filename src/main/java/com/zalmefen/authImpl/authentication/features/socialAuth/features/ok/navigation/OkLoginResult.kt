/*
 * Activity result that carries the single token string from an OK login.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.navigation

import com.zalmefen.navigation.results.ActivityResult

data class OkLoginResult(val token: String) : ActivityResult
