/*
 * Wraps where verification was started from as an activity navigation request, using DEFAULT when
 * no source is given.
 */
package com.zalmefen.verificationSimplified

import com.zalmefen.navigation.requests.ActivityRequest

data class VerificationRequest(
    val startSource: VerificationStartingSource = VerificationStartingSource.DEFAULT
) : ActivityRequest
