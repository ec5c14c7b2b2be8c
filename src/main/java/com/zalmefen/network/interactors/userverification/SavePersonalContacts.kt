/*
 * Sends an email and phone number to the verification API and maps the awaited reply to a Result.
 * A failed call becomes SingleNetworkError. A delivered reply is classified by its code, then its
 * success flag, then its per-field error map, then its message, so exactly one case applies.
 * Callers need only one suspend call to execute.
 */
package com.zalmefen.network.interactors.userverification

import app.userverification.SavePersonalContactsRequestDTO
import app.userverification.UserVerificationApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class SavePersonalContacts(
    private val api: UserVerificationApi
) {

    suspend fun execute(
        email: String,
        phone: String
    ): Result {
        // Keeps digits only, so "+1 (555) 010-2030" is sent as "15550102030"; input without digits
        // yields an empty string.
        val phoneNumber = phone
            .filter { it.isDigit() }
        val request = SavePersonalContactsRequestDTO(
            email = email,
            phoneE164 = phoneNumber,
        )
        val result = api.savePersonalContacts(request).await()


        return when (result) {
            is CoroutineResult.Success -> {
                // Code 2300 is tested before isSuccess, so it yields VerifyPhoneNumber even when
                // the reply is also flagged successful.
                when {
                    // 2300: the phone number still has to be verified
                    result.value.code == 2300L -> Result.VerifyPhoneNumber
                    result.value.isSuccess -> Result.Success
                    result.value.data?.isNotEmpty() == true -> {
                        val errors = result.value.data ?: emptyMap()
                        // Only the first message per field is kept; a field missing from the map,
                        // or with an empty list, gives null.
                        Result.MultipleError(
                            emailError = errors["Email"]?.firstOrNull(),
                            phoneError = errors["PhoneNumber"]?.firstOrNull()
                        )
                    }
                    else -> Result.SingleError(
                        message = result.value.message
                    )
                }
            }
            is CoroutineResult.Error -> {
                // The error branch has no reply body, so only the NetworkError is passed on.
                Result.SingleNetworkError(networkError = result.error)
            }
        }
    }

    sealed class Result {

        data object Success : Result()

        data class SingleError(
            val message: String?
        ) : Result()

        data class MultipleError(
            val emailError: String?,
            val phoneError: String?
        ) : Result()

        data object VerifyPhoneNumber : Result()

        data class SingleNetworkError(
            val networkError: NetworkError
        ) : Result()
    }
}
