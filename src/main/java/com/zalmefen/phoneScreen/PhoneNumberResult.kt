/*
 * Carries the formatted phone number back from the phone-number screen as an ActivityResult.
 */
package com.zalmefen.phoneScreen

import com.zalmefen.navigation.results.ActivityResult

data class PhoneNumberResult(
    val formattedNumber: String,
) : ActivityResult
