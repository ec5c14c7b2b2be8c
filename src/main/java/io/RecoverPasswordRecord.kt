package io

/**
 * The recover-password page's stored form: the e-mail typed in and whether it failed validation.
 */
data class RecoverPasswordRecord(
    var email: String,
    var hasEmailError: Boolean
)
