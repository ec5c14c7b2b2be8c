/*
 * Outcome handed back by verification: the formatted number on success, an already activated
 * number, or cancellation.
 */
package com.zalmefen.phoneVerification

import com.zalmefen.navigation.results.ActivityResult

sealed class VerifyPhoneNumberResult : ActivityResult {

    data class Success(val formattedPhoneNumber: String) : VerifyPhoneNumberResult()

    data object AlreadyActivated : VerifyPhoneNumberResult()

    data object Canceled : VerifyPhoneNumberResult()
}
