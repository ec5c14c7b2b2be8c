/*
 * Requests a verification code for a phone number through PhoneVerificationApi and turns the reply
 * into a sealed Result. execute awaits one call. A transport error becomes NetworkFailure. A
 * successful reply is branched on its numeric body code: code 0 builds Success from the payload,
 * and the listed non-zero codes map to their own Result cases. Any unlisted code is folded into
 * NetworkFailure, using a generic NetworkError that carries the backend description.
 */
package com.zalmefen.network.interactors.phone

import app.phone.verification.PhoneVerificationApi
import app.phone.verification.SendVerificationCodeRequestDTO
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class SendVerificationCode(
    private val api: PhoneVerificationApi
) {
    /**
     * When sendAsSms is true the request's second argument is 0, otherwise it is 2. Every branch
     * below returns directly from the when.
     */
    suspend fun execute(phone: String, sendAsSms: Boolean): Result {
        when (val response = api.sendVerificationCode(
            SendVerificationCodeRequestDTO(phone, if (sendAsSms) 0 else 2)
        ).await()) {
            is CoroutineResult.Error -> return Result.NetworkFailure(response.error)
            is CoroutineResult.Success -> {
                val body = response.value
                // For example, a payload deliveryType of 1 gives FLASH_CALL, 2 gives TELEGRAM, and
                // 0 or 7 gives SMS.
                return when (body.code) {
                    0L -> {
                        // A missing or unknown delivery type falls back to SMS
                        val deliveryType = when (body.payload.deliveryType) {
                            1 -> {
                                SendVerificationCode.Result.Success.DeliveryType.FLASH_CALL
                            }
                            2 -> {
                                SendVerificationCode.Result.Success.DeliveryType.TELEGRAM
                            }
                            else -> {
                                SendVerificationCode.Result.Success.DeliveryType.SMS
                            }
                        }
                        // A null international format becomes an empty string, so formattedPhone
                        // is never null, while canRepeatIn is passed through and may be null.
                        Result.Success(
                            body.payload.length,
                            body.payload.phone.internationalFormat.orEmpty(),
                            body.payload.canRepeatIn,
                            deliveryType
                        )
                    }
                    2702L -> Result.InvalidPhone(body.errorDescription)
                    1211L -> Result.BackendError(body.errorDescription)
                    // This is the only non-zero code whose branch reads body.payload, so that
                    // payload has to be present for this code.
                    1218L ->
                        Result.PhoneAlreadyVerified(
                            body.payload.length,
                            body.payload.phone.internationalFormat.orEmpty()
                        )
                    1210L -> Result.PhoneVerified
                    2701L -> Result.InvalidCode(body.errorDescription)
                    2707L -> Result.AttemptsLimit
                    else -> Result.NetworkFailure(NetworkError.GenericNetworkError(body.errorDescription))
                }
            }
        }

    }

    /**
     * Success and PhoneAlreadyVerified are data classes and compare by their fields. The four
     * error holders at the end are plain classes, so they compare by identity.
     */
    sealed class Result {
        data object PhoneVerified : Result()
        data class PhoneAlreadyVerified(
            val smsCodeLength: Int,
            val formattedPhone: String
        ) : Result()
        data object AttemptsLimit : Result()
        data class Success(
            val smsCodeLength: Int,
            val formattedPhone: String,
            val canRepeatIn: Long?,
            val deliveryType: DeliveryType
        ) : Result() {

            enum class DeliveryType {
                SMS,
                FLASH_CALL,
                TELEGRAM
            }
        }
        class InvalidPhone(val errorDescription: String) : Result()
        class InvalidCode(val errorDescription: String) : Result()
        class NetworkFailure(val error: NetworkError) : Result()
        class BackendError(val errorDescription: String) : Result()
    }
}
