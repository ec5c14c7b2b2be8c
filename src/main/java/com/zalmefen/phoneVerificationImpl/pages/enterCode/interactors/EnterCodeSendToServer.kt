/*
 * Verifies an entered SMS code with the server for the phone number held in the request, and turns
 * the outcome into this class's own Result type. On success it reloads the current profile before
 * reporting the verified number. On each failure it first writes the error text into the cached
 * verification entity while holding the data locker, then returns a matching failure result. The
 * server call comes first, then any profile reload or cache write, then the return, so callers see
 * the result only after the cache or profile has been refreshed.
 */
package com.zalmefen.phoneVerificationImpl.pages.enterCode.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.phone.VerifyPhoneByCode
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerificationImpl.main.domain.VerifyPhoneNumberEntity
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import errors2.NetworkErrorMapper
import profile.ReloadCurrentProfile
import app.resources.ResourceProvider
import app.verifyphone.cache.VerifySmsCodeRepository

class EnterCodeSendToServer(
    private val verifyPhoneByCode: VerifyPhoneByCode,
    private val request: VerifyPhoneNumberRequest,
    private val reloadCurrentProfile: ReloadCurrentProfile,
    private val dataLocker: DataLocker,
    private val repository: VerifySmsCodeRepository,
    private val resourcesManager: ResourceProvider
) {
    /**
     * Outcomes returned to the caller; failure variants carry either display text or, for network
     * failures, the raw NetworkError.
     */
    sealed class Result {
        /**
         * Nullable because the value is passed through unchanged from the Verified result.
         */
        class Success(val verifiedPhoneNumber: String?) : Result()
        class TimeoutError(val errorDescription: String) : Result()
        class ServerError(val errorDescription: String) : Result()
        class NetworkFailure(val networkError: NetworkError) : Result()
        class UnknownError(val errorDescription: String) : Result()
    }

    /**
     * Exceptions from the server call, the profile reload or the cache update are not caught here
     * and propagate to the caller.
     */
    suspend fun execute(code: String): Result {
        // The phone number always comes from the injected request, so an instance verifies codes
        // for one number only.
        val result = verifyPhoneByCode.execute(request.phoneNumber, code)

        when (result) {
            is VerifyPhoneByCode.VerifyResult.Verified -> {
                // Awaited before returning, so the profile already reflects the verified number
                // when Success reaches the caller.
                reloadCurrentProfile.execute()
                return Result.Success(result.verifiedPhoneNumber)
            }

            is VerifyPhoneByCode.VerifyResult.CodeExpired -> {
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                // The finally block releases the locker whether the update returns or throws, so a
                // failed write does not leave it held.
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    // The lambda runs with the cached entity as its receiver; it clears the
                    // cool-down and limit flags and stores the server's error text.
                    repository.update { val entity: VerifyPhoneNumberEntity = this
                        entity.isCoolDown = false
                        entity.error = result.errorDescription
                        entity.isLimitExceeded = false
                    }
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                // The same description that was stored in the cache is returned, so the cached
                // entity and the caller see identical text.
                return Result.TimeoutError(result.errorDescription)
            }

            is VerifyPhoneByCode.VerifyResult.AttemptsExceeded -> {
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    repository.update { val entity: VerifyPhoneNumberEntity = this
                        entity.isCoolDown = false
                        entity.error = result.errorDescription
                        entity.isLimitExceeded = false
                    }
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                // An exceeded attempt count is reported to the caller as ServerError.
                return Result.ServerError(result.errorDescription)
            }

            is VerifyPhoneByCode.VerifyResult.NetworkFailure -> {
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    repository.update { val entity: VerifyPhoneNumberEntity = this
                        entity.isCoolDown = false
                        // The cache stores a readable string built from the NetworkError and
                        // resources, while the returned result keeps the raw NetworkError.
                        entity.error = NetworkErrorMapper.map(result.networkError, resourcesManager)
                        entity.isLimitExceeded = false
                    }
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                // The caller receives the original NetworkError, not the mapped text, so it can
                // build its own message.
                return Result.NetworkFailure(result.networkError)
            }

            is VerifyPhoneByCode.VerifyResult.CodeLimitReached -> {
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    repository.update { val entity: VerifyPhoneNumberEntity = this
                        entity.isCoolDown = false
                        entity.error = result.errorDescription
                        entity.isLimitExceeded = false
                    }
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                // A reached code limit is reported as UnknownError, with the same description that
                // was written to the cache.
                return Result.UnknownError(result.errorDescription)
            }
        }
    }
}
