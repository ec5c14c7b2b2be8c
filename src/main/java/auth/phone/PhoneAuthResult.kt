package auth.phone

/**
 * Either the resolved phone number details, or the network error that stopped the lookup.
 */
sealed class PhoneAuthResult {
    data class Success(
        var phoneNumber: String,
        val savedPhoneNumber: String,
        val isSavedPhoneNumberActivated: Boolean,
    ) : PhoneAuthResult()

    data class Error(val networkError: errors2.NetworkError) : PhoneAuthResult()
}
