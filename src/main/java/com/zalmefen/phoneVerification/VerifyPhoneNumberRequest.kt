/*
 * Carries the phone number to verify and where verification was opened from, defaulting to UNKNOWN
 * when unspecified.
 */
package com.zalmefen.phoneVerification

import com.zalmefen.navigation.requests.ActivityRequest

data class VerifyPhoneNumberRequest(
    val phoneNumber: String,
    val openingSource: OpeningSource = OpeningSource.UNKNOWN
) : ActivityRequest {

    enum class OpeningSource {
        VERIFICATION_FORM,
        FLEX_FORM,
        USER_PROFILE,
        UNKNOWN
    }
}
