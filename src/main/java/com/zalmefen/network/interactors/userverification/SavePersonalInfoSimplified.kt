/*
 * Sends a city id, names and birthday to the simplified personal-info endpoint and maps the
 * awaited reply to a Result. A failed call becomes SingleNetworkError. A delivered reply is
 * checked for success, then for a non-empty per-field error map, and otherwise falls back to its
 * message, so exactly one case applies.
 */
package com.zalmefen.network.interactors.userverification

import app.userverification.SavePersonalInfoRequestDTO
import app.userverification.UserVerificationApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class SavePersonalInfoSimplified(
    private val api: UserVerificationApi
) {

    suspend fun execute(
        cityId: Long,
        firstName: String,
        lastName: String,
        birthday: Long
    ): Result {
        // All four inputs go into the request unchanged; birthday is forwarded as the given Long
        // with no conversion.
        val request = SavePersonalInfoRequestDTO(
            cityId = cityId,
            firstName = firstName,
            birthday = birthday,
            lastName = lastName
        )
        val result = api.savePersonalInfoSimplified(request).await()


        return when (result) {
            is CoroutineResult.Success -> {
                // isSuccess is checked first, so any field errors sent alongside a successful
                // reply are ignored.
                when {
                    result.value.isSuccess -> Result.Success
                    result.value.data?.isNotEmpty() == true -> {
                        val errors = result.value.data ?: emptyMap()
                        // Only the first message per key is used; for data {"City": ["a", "b"]}
                        // this gives cityError "a" and null for the other three fields.
                        Result.MultipleError(
                            cityError = errors["City"]?.firstOrNull(),
                            firstNameError = errors["FirstName"]?.firstOrNull(),
                            lastNameError = errors["LastName"]?.firstOrNull(),
                            birthdayError = errors["Birthday"]?.firstOrNull()
                        )
                    }
                    else -> Result.SingleError(
                        message = result.value.message
                    )
                }
            }
            is CoroutineResult.Error -> {
                Result.SingleNetworkError(networkError = result.error)
            }
        }
    }

    sealed class Result {

        data object Success : Result()

        data class SingleError(
            val message: String?
        ) : Result()

        /**
         * A null field means the reply held no message under that key, not that the field passed
         * validation.
         */
        data class MultipleError(
            val cityError: String?,
            val firstNameError: String?,
            val lastNameError: String?,
            val birthdayError: String?
        ) : Result()

        data class SingleNetworkError(
            val networkError: NetworkError
        ) : Result()
    }
}
