/*
 * Stores a new onboarding placeholder text by wrapping it in PlaceholderData and saving it through
 * the placeholder repository while the DataLocker is held. Writes and reads that share one locker
 * instance therefore run one at a time.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debugLog
import data.onboarding.StartCreatingWithOnboardingPlaceholderRepository
import onboardingmodels.PlaceholderData

class StartCreatingWithOnboardingUpdatePlaceholders(
    private val locker: DataLocker,
    private val repository: StartCreatingWithOnboardingPlaceholderRepository,
) {

    /**
     * Any exception from lock() or save() propagates to the caller after the finally block has
     * unlocked.
     */
    suspend fun setPlaceholder(placeholder: String) {
        // The locker is released even when locking or saving fails
        debugLog(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            debugLog(locker, "DataLocker, before block", "DataStore")
            val data = PlaceholderData(placeholder)
            repository.save(data)
            debugLog(locker, "DataLocker, after block", "DataStore")
        } finally {
            debugLog(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            debugLog(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
