/*
 * Clears all stored errors while holding the data locker, logging before and after each step.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.utils.AppLogger

class ResetErrors(
    private val locker: DataLocker,
    private val repository: IxsaRaErrorsRepository,
) {

    suspend fun execute() {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // The clear runs between the lock and unlock, so no other locked read or write can run
            // at the same time.
            repository.clear()
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            // Being in finally, the lock is released even if the clear throws.
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
