/*
 * Reads the stored phone number from PhoneNumberRepository while holding DataLocker's lock. A
 * PhoneAuthSuccess becomes Success with its number, and any other result becomes Empty. The unlock
 * call sits in finally, so it runs even when the repository call throws or the coroutine is
 * cancelled. Debug calls trace each stage.
 */
package com.zalmefen.phoneScreenImpl.interactors

import auth.phone.PhoneAuthResult
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debug
import phonenumber.PhoneNumberRepository

internal class GetPhoneNumber(
    private val dataLocker: DataLocker,
    private val repository: PhoneNumberRepository,
) {
    suspend fun execute(): Result {
        dataLocker.debug("DataLocker, before lock", "DataStore")

        return try {
            dataLocker.lock()

            dataLocker.debug("DataLocker, before block", "DataStore")
            // Every non-success result, whatever its kind, yields Empty rather than an error.
            when (val result = repository.get()) {
                is PhoneAuthResult.PhoneAuthSuccess -> Result.Success(result.phoneNumber)

                else -> Result.Empty
            }.also {
                dataLocker.debug("DataLocker, after block", "DataStore")
            }
        } finally {
            dataLocker.debug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock().also {
                dataLocker.debug("DataLocker, after unlock", "DataStore")
            }
        }
    }

    sealed class Result {
        data object Empty : Result()

        data class Success(
            val phoneNumber: String,
        ) : Result()
    }
}
