/*
 * Submits a phone number and the code the user entered through PhoneVerificationApi and maps the
 * reply to a sealed VerifyResult. A transport error becomes NetworkFailure. Otherwise the body
 * code is compared with BackendErrorType constants: the NO_OBJECT code means the phone was
 * verified, and three specific codes get their own results. Any other code is turned into a
 * NetworkError by fromResponse.
 */
package com.zalmefen.network.interactors.phone

import app.phone.verification.PhoneVerificationApi
import app.phone.verification.VerifyPhoneByCodeRequestDTO
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.types.BackendErrorType
import errors2.NetworkError
import errors2.fromResponse

class VerifyPhoneByCode(
    private val api: PhoneVerificationApi
) {
    suspend fun execute(phoneNumber: String, code: String): VerifyResult {
        when (val response = api.verifyPhoneByCode(VerifyPhoneByCodeRequestDTO(phoneNumber, code)).await()) {
            is CoroutineResult.Error -> return VerifyResult.NetworkFailure(response.error)
            is CoroutineResult.Success -> {
                val body = response.value
                return when (body.code) {
                    BackendErrorType.NO_OBJECT.code -> {
                        // verifiedPhoneNumber is the payload's international format, or an empty
                        // string when that format is null.
                        VerifyResult.Verified(body.payload.internationalFormat.orEmpty())
                    }
                    BackendErrorType.PHONE_VERIFICATION_CODE_LIMIT.code -> {
                        VerifyResult.CodeLimitReached(body.errorDescription)
                    }
                    BackendErrorType.PHONE_VERIFICATION_CODE_TYPING_ATTEMPTS_EXCEEDED.code -> {
                        VerifyResult.AttemptsExceeded(body.errorDescription)
                    }
                    BackendErrorType.PHONE_VERIFICATION_CODE_EXPIRED.code -> {
                        VerifyResult.CodeExpired(body.errorDescription)
                    }
                    else -> {
                        // Unlisted codes pass the whole response body to NetworkError.fromResponse
                        // rather than wrapping only the description.
                        VerifyResult.NetworkFailure(
                            NetworkError.fromResponse(body)
                        )
                    }
                }
            }
        }
    }

    /**
     * Only Verified carries data from the payload. The limit, attempts and expiry cases carry the
     * backend's error description.
     */
    sealed class VerifyResult {
        class Verified(val verifiedPhoneNumber: String) : VerifyResult()
        class CodeLimitReached(val errorDescription: String) : VerifyResult()
        class AttemptsExceeded(val errorDescription: String) : VerifyResult()
        class CodeExpired(val errorDescription: String) : VerifyResult()
        class NetworkFailure(val networkError: NetworkError) : VerifyResult()
    }
}
