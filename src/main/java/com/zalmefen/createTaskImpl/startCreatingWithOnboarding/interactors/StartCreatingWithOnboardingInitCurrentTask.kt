/*
 * Clears the onboarding repository while holding the data lock, with a debug log around each step.
 * The unlock sits in finally, so the lock is released even when clearing throws.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import data.onboarding.StartCreatingWithOnboardingRepository

class StartCreatingWithOnboardingInitCurrentTask(
    private val repository: StartCreatingWithOnboardingRepository,
    private val dataLocker: DataLocker
) {
    /**
     * Returns nothing, so callers learn of a failed clear only from the exception, which
     * propagates after the lock has been released.
     */
    suspend fun execute() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.clear()
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
