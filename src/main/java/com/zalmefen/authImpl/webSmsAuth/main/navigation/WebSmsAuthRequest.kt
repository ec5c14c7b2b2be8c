/*
 * Navigation request that opens web SMS auth, carrying an optional referral token.
 */
package com.zalmefen.authImpl.webSmsAuth.main.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class WebSmsAuthRequest(
    val referralToken: String?,
) : ActivityRequest
