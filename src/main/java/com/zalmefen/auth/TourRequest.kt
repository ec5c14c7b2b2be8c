/*
 * Requests the tour screen, optionally as the root screen and with a referral token.
 */
package com.zalmefen.auth

import com.zalmefen.navigation.requests.ActivityRequest

data class TourRequest(
    val makeScreenRoot: Boolean = false,
    val referralToken: String? = null
) : ActivityRequest
