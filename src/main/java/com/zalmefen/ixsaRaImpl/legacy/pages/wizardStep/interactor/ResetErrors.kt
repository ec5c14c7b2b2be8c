/*
 * Clears the stored errors while dataLocker is held, logging before and after each locking step.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.utils.AppLogger

class ResetErrors(
    private val dataLocker: DataLocker,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {

    suspend fun execute() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // There is no return value; an exception from clear reaches the caller only after the
            // finally block unlocks.
            ixsaRaErrorsRepository.clear()
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
