/*
 * Screen states for the contacts step: Empty, or Success holding the user's email and phone
 * values, their errors and UI flags.
 */
package com.zalmefen.verificationImpl.pages.contacts.presentation

sealed class ContactsState {
    data object Empty : ContactsState()

    data class Success(
        val userName: String,
        val email: String,
        val isEmailEnabled: Boolean,
        val emailError: String?,
        val phoneNumber: String,
        val isPhoneVerified: Boolean,
        val phoneError: String?,
        val phoneHint: String
    ) : ContactsState()
}
