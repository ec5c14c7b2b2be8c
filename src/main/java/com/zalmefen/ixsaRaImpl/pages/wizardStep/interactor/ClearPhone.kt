/*
 * Clears the phone repository while holding the DataLocker, logging each lock step under the
 * DataStore tag.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import phone.PhoneRepository

class ClearPhone(
    private val dataLocker: DataLocker,
    private val phoneRepository: PhoneRepository,
) {
    /**
     * Returns Success only after clear completes; with no catch, any exception from lock or clear
     * reaches the caller.
     */
    suspend operator fun invoke(): Result {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            phoneRepository.clear()
            return Result.Success
        } finally {
            // Runs whether clearing returned or threw, so unlock is reached on both paths.
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    sealed class Result {
        data object Success : Result()
    }

}
