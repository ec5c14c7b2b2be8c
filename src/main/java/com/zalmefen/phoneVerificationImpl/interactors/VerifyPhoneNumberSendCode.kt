/*
 * Sends a verification code to the requested phone through the network interactor and turns its
 * outcome into this class's own result type. When a code is sent, it saves a new code record. When
 * the send is throttled, it refreshes the message and expiry of any saved record. In both cases
 * every repository call sits between lock and unlock in a try/finally, with logger calls marking
 * each step. All other outcomes map straight to results without touching storage.
 */
package com.zalmefen.phoneVerificationImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.phone.SendVerificationCode
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.utils.DataLockLogger
import errors.NetworkError
import verification.VerificationRepository
import verificationcode.VerificationCodeRecord

/**
 * Holds one phone request for its whole lifetime, so each execute call sends to the same number.
 */
class VerifyPhoneNumberSendCode(
    private val sendVerificationCode: SendVerificationCode,
    private val dataLocker: DataLocker,
    private val repository: VerificationRepository,
    private val request: VerifyPhoneNumberRequest,
) {
    /**
     * Outcomes seen by callers; only Success and LockErrorResult follow repository access under
     * the data locker.
     */
    sealed class ExecuteResult {
        class ErrorResult(val errorDescription: String) : ExecuteResult()

        class ServerErrorResult(val errorDescription: String) : ExecuteResult()

        class NetworkErrorResult(val networkError: NetworkError) : ExecuteResult()

        class LockErrorResult(val errorDescription: String) : ExecuteResult()

        data class PhoneAlreadyVerified(val formattedPhone: String) : ExecuteResult()

        object Cancelled : ExecuteResult()

        object Success : ExecuteResult()
    }

    /**
     * Suspends while the code is sent, then branches once on the returned result; the when has no
     * else branch, so any new send result type needs its own branch here.
     */
    suspend fun execute(): ExecuteResult {
        val result =
            sendVerificationCode.execute(request.phone)
        return when (result) {
            is SendVerificationCode.Result.CodeSent -> {
                // The stored code record expires 20 seconds from now.
                val record =
                    VerificationCodeRecord(
                        result.codeLength,
                        result.message,
                        System.currentTimeMillis() + 20_000L,
                    )
                DataLockLogger.log(
                    dataLocker,
                    "DataLocker, before lock",
                    "DataStore",
                )
                // The finally releases the lock even if save throws, so the exception propagates
                // without leaving the locker held.
                try {
                    dataLocker.lock()
                    DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    repository.save(record)
                    DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                ExecuteResult.Success
            }
            is SendVerificationCode.Result.Throttled -> {
                // Assigned inside the try, so it is returned only when the locked block finished
                // without throwing.
                val error: ExecuteResult
                DataLockLogger.log(
                    dataLocker,
                    "DataLocker, before lock",
                    "DataStore",
                )
                try {
                    dataLocker.lock()
                    DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    // Null means no record is stored; then nothing is saved and only the error
                    // result is produced.
                    val newRecord =
                        repository.load()
                    // Refresh the stored record, if any, under a nested lock.
                    newRecord?.let {
                        newRecord.message = result.description
                        // Expiry is moved forward from the current time, not from the old expiry;
                        // for example, a call at 1_000_000 ms stores 1_020_000.
                        newRecord.expiresAt = System.currentTimeMillis() + 20_000L
                        DataLockLogger.log(
                            dataLocker,
                            "DataLocker, before lock",
                            "DataStore",
                        )
                        // This lock is taken while the outer lock is still held, and its finally
                        // unlocks once before the outer finally unlocks again, so lock and unlock
                        // calls stay paired.
                        try {
                            dataLocker.lock()
                            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                            repository.save(newRecord)
                            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                        } finally {
                            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                            dataLocker.unlock()
                            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                        }
                    }
                    // A throttled send is reported as a lock error carrying the send result's
                    // description, whether or not a record existed.
                    error = ExecuteResult.LockErrorResult(result.description)
                    DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                error
            }
            is SendVerificationCode.Result.Aborted -> {
                // The remaining branches pass the send result's data through unchanged and never
                // touch the locker or the repository.
                ExecuteResult.Cancelled
            }
            is SendVerificationCode.Result.Failed -> {
                ExecuteResult.ErrorResult(result.description)
            }
            is SendVerificationCode.Result.ServerFailure -> {
                ExecuteResult.ServerErrorResult(result.description)
            }
            is SendVerificationCode.Result.NetworkFailure -> {
                ExecuteResult.NetworkErrorResult(result.networkError)
            }
            is SendVerificationCode.Result.AlreadyVerified -> {
                ExecuteResult.PhoneAlreadyVerified(result.formattedPhone)
            }
        }
    }

    companion object
}
