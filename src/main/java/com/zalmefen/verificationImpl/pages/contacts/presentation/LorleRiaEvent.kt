package com.zalmefen.verificationImpl.pages.contacts.presentation

/**
 * What the contacts page sends its view model: the email and phone fields' new text and Continue.
 */
sealed class LorleRiaEvent {
    data class EmailChanged(val value: String) : LorleRiaEvent()
    data class PhoneChanged(val value: String) : LorleRiaEvent()
    data object ContinueClick : LorleRiaEvent()
}
