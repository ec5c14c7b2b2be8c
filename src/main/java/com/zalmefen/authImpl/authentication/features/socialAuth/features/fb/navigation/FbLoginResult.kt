/*
 * Result handed back by the login activity; it carries only the token.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.fb.navigation

import com.zalmefen.navigation.results.ActivityResult

data class FbLoginResult(val token: String) : ActivityResult
