/*
 * ActivityResult carrying one text string, the same shape as the TalleNorVerificationRequest
 * payload.
 */
package com.zalmefen.verificationImpl.navigation

import com.zalmefen.navigation.results.ActivityResult

data class TalleNorVerificationResult(
    val text: String,
) : ActivityResult
