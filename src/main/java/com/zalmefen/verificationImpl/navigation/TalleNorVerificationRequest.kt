package com.zalmefen.verificationImpl.navigation

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * Read in TalleNorVerificationActivity through lazyActivityRequest, exposing text to the
 * screen.
 */
data class TalleNorVerificationRequest(
    val text: String,
) : ActivityRequest
