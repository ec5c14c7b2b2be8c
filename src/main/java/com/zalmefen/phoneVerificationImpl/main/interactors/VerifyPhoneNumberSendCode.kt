/*
 * Asks the network layer to send a verification code to the requested phone number and turns each
 * outcome into the local Result type, keeping a cached verification entity in step with it. On
 * success it builds and saves a fresh entity holding the code length, formatted phone, earliest
 * retry time and delivery channel. Most failure branches instead edit the stored entity's error
 * text, cooldown flag and limit flag. Every repository access runs inside the DataLocker lock
 * through the locked helper, which logs around locking and unlocking.
 */
package com.zalmefen.phoneVerificationImpl.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.interactors.phone.SendVerificationCode
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerificationImpl.main.domain.VerifyPhoneNumberEntity
import com.zalmefen.utils.AppLogger
import errors2.NetworkErrorMapper
import featuring.FeaturingManager
import java.util.concurrent.TimeUnit
import app.resources.ResourceProvider
import texts.StringIds
import app.verifyphone.cache.VerifySmsCodeRepository

/**
 * The request supplies the phone number, and resourcesManager turns string ids and network errors
 * into the text written to the entity's error field.
 */
class VerifyPhoneNumberSendCode(
    private val sendVerificationCode: SendVerificationCode,
    private val dataLocker: DataLocker,
    private val repository: VerifySmsCodeRepository,
    private val request: VerifyPhoneNumberRequest,
    private val resourcesManager: ResourceProvider,
    private val featuringManager: FeaturingManager
) {
    /**
     * sendAsSms is passed straight to the network call; the function suspends on both that call
     * and the lock, and each network outcome maps to exactly one Result subtype.
     */
    suspend fun execute(sendAsSms: Boolean): Result {
        return when (
            val result = sendVerificationCode.execute(
                request.phoneNumber,
                sendAsSms
            )
        ) {
            is SendVerificationCode.Result.Success -> {
                // canRepeatIn is in seconds and null counts as zero, so retry is allowed at once;
                // for example 60 becomes 60000 ms, added to the current time in the entity below.
                val delayMs = TimeUnit.SECONDS.toMillis(result.canRepeatIn ?: 0L)
                val canUseFlashCall = featuringManager.isFeatureEnabled(
                    FeatureType.USE_FLASH_CALLS_ON_FOREIGN_PHONE_NUMBERS_VERIFICATION
                )
                // The feature flag only gates the returned isFlashCall; the saved entity still
                // records FLASH_CALL as its delivery type when the flag is off.
                val isFlashCall = result.deliveryType ==
                        SendVerificationCode.Result.Success.DeliveryType.FLASH_CALL &&
                        canUseFlashCall
                // A new entity is built rather than updated, so its fields come only from this
                // response plus the fixed false and empty values passed here.
                val entity = VerifyPhoneNumberEntity(
                    result.smsCodeLength,
                    result.formattedPhone,
                    System.currentTimeMillis() + delayMs,
                    false,
                    false,
                    "",
                    when (result.deliveryType) {
                        // Because this when is an expression over the delivery enum, a newly added
                        // network delivery type will not compile until it gets a branch here.
                        SendVerificationCode.Result.Success.DeliveryType.SMS ->
                            VerifyPhoneNumberEntity.DeliveryType.SMS

                        SendVerificationCode.Result.Success.DeliveryType.FLASH_CALL ->
                            VerifyPhoneNumberEntity.DeliveryType.FLASH_CALL

                        SendVerificationCode.Result.Success.DeliveryType.TELEGRAM ->
                            VerifyPhoneNumberEntity.DeliveryType.TELEGRAM
                    },
                    ""
                )
                dataLocker.locked { repository.save(entity) }

                // Unlike isFlashCall, isTelegram is not gated by any feature flag.
                Result.Success(
                    isFlashCall = isFlashCall,
                    isTelegram = result.deliveryType ==
                            SendVerificationCode.Result.Success.DeliveryType.TELEGRAM
                    )
            }

            is SendVerificationCode.Result.PhoneVerified -> {
                // Clears the error and limit flag but leaves the cooldown flag and retry time as
                // they were.
                dataLocker.locked {
                    repository.update { resetVerificationState() }
                }
                Result.PhoneVerified
            }

            is SendVerificationCode.Result.PhoneAlreadyVerified -> {
                // No cached state is touched for this outcome.
                Result.PhoneAlreadyVerified(result.formattedPhone)
            }

            is SendVerificationCode.Result.InvalidPhone -> {
                dataLocker.locked {
                    repository.update { applyResultError(result) }
                }
                Result.SendError(result.errorDescription)
            }

            is SendVerificationCode.Result.InvalidCode -> {
                dataLocker.locked {
                    // With nothing cached, return@locked leaves only the lambda; the lock is still
                    // released and ErrorMessage is still returned.
                    val entity = repository.get() ?: return@locked
                    entity.isCoolDown = true
                    // Blocks retry for a fixed 50 seconds, e.g. a current time of 1000000 gives a
                    // resultTime of 1050000.
                    entity.resultTime = System.currentTimeMillis() + VERIFY_CODE_ERROR_COOLDOWN_MS
                    entity.error = result.errorDescription
                    entity.isLimitExceeded = false
                    dataLocker.locked {
                        repository.save(entity)
                    }
                }
                Result.ErrorMessage(result.errorDescription)
            }

            is SendVerificationCode.Result.NetworkFailure -> {
                dataLocker.locked {
                    // The stored entity gets readable text from the mapper, while the caller
                    // receives the raw network error.
                    repository.update { applyNetworkError(result) }
                }
                Result.NetworkError(result.error)
            }

            is SendVerificationCode.Result.BackendError -> {
                dataLocker.locked {
                    repository.update { applyDescriptionError(result) }
                }
                Result.ResponseError(result.errorDescription)
            }

            is SendVerificationCode.Result.AttemptsLimit -> {
                dataLocker.locked {
                    // Marks the limit as exceeded with a localized message; resultTime is left
                    // unchanged.
                    repository.update { applyResendCooldown() }
                }
                Result.AttemptsLimit
            }
        }
    }

    private fun VerifyPhoneNumberEntity.resetVerificationState() {
        error = ""
        isLimitExceeded = false
    }

    /**
     * Same changes as applyDescriptionError, differing only in the result type it reads.
     */
    private fun VerifyPhoneNumberEntity.applyResultError(
        result: SendVerificationCode.Result.InvalidPhone
    ) {
        isCoolDown = false
        error = result.errorDescription
        isLimitExceeded = false
    }

    private fun VerifyPhoneNumberEntity.applyDescriptionError(
        result: SendVerificationCode.Result.BackendError
    ) {
        isCoolDown = false
        error = result.errorDescription
        isLimitExceeded = false
    }

    private fun VerifyPhoneNumberEntity.applyNetworkError(
        result: SendVerificationCode.Result.NetworkFailure
    ) {
        isCoolDown = false
        isLimitExceeded = false
        error = NetworkErrorMapper.map(result.error, resourcesManager)
    }

    private fun VerifyPhoneNumberEntity.applyResendCooldown() {
        isCoolDown = false
        error = resourcesManager.getString(StringIds.resendCooldownMessage)
        isLimitExceeded = true
    }

    /**
     * Runs [block] while holding the lock, logging each step;
     * the lock is released even if [block] fails.
     */
    private suspend inline fun <T> DataLocker.locked(block: () -> T): T {
        AppLogger.log(this, "DataLocker, before lock", "DataStore")
        try {
            lock()
            AppLogger.log(this, "DataLocker, before block", "DataStore")
            // Returning from inside try still runs the finally block, so unlock happens before the
            // value reaches the caller.
            val blockResult = block()
            AppLogger.log(this, "DataLocker, after block", "DataStore")
            return blockResult
        } finally {
            AppLogger.log(this, "DataLocker, before unlock", "DataStore")
            unlock()
            AppLogger.log(this, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * ErrorMessage carries invalid-code failures, ResponseError backend failures and SendError
     * invalid-phone failures; the plain classes compare by identity, not by their text.
     */
    sealed class Result {
        data object PhoneVerified : Result()
        data class Success(
            val isFlashCall: Boolean,
            val isTelegram: Boolean
        ) : Result()

        data class PhoneAlreadyVerified(val formattedPhone: String) : Result()
        class ErrorMessage(val errorDescription: String) : Result()
        class ResponseError(val errorDescription: String) : Result()
        class SendError(val errorDescription: String) : Result()
        class NetworkError(val networkError: errors2.NetworkError) : Result()
        data object AttemptsLimit : Result()
    }

    /**
     * The constant is read only by the InvalidCode branch of execute.
     */
    companion object {
        // Cooldown applied after a code error, in milliseconds
        private const val VERIFY_CODE_ERROR_COOLDOWN_MS = 50_000L
    }
}
