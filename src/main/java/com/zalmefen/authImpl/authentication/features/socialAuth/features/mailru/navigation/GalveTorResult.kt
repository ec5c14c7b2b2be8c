/*
 * Activity result that hands a token string back to the requester.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.navigation

import com.zalmefen.navigation.results.ActivityResult

data class GalveTorResult(val token: String) : ActivityResult
