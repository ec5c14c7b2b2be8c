/*
 * Clears the phone repository under the shared DataLocker and returns Success, logging each lock
 * stage under the "DataStore" tag.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import phone.PhoneRepository

class ClearPhone(
    private val dataLocker: DataLocker,
    private val phoneRepository: PhoneRepository
) {

    sealed class Result {
        data object Success : Result()
    }

    /**
     * An exception from locking or clearing propagates to the caller instead of a Result, and the
     * finally block still logs and unlocks.
     */
    suspend operator fun invoke(): Result {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            phoneRepository.clear()

            // The return value is taken before finally runs, so unlock() happens before the caller
            // receives Success.
            return Result.Success
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
