/*
 * Models a phone auth outcome as either success with phone-number details or a wrapped network
 * error.
 */
package auth.phone

sealed class PhoneAuthResult {
    data class PhoneAuthSuccess(
        var phoneNumber: String,
        val savedPhoneNumber: String,
        val isSavedPhoneNumberActivated: Boolean,
    ) : PhoneAuthResult()

    data class NetworkError(val networkError: errors2.NetworkError) : PhoneAuthResult()
}
