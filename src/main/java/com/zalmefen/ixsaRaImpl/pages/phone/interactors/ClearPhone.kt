/*
 * Clears the stored phone data while holding a DataLocker, and logs the lock and unlock stages
 * under the "DataStore" tag. invoke() is an operator, so callers run an instance as clearPhone().
 * It returns Cleared only when phoneRepository.clear() returns without throwing.
 */
package com.zalmefen.ixsaRaImpl.pages.phone.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataStoreLogger
import phone.PhoneRepository

class ClearPhone(
    private val dataLocker: DataLocker,
    private val phoneRepository: PhoneRepository
) {
    /**
     * This result has one case, so a when over PhoneResult needs only the Cleared branch. A failed
     * clear reaches the caller as an exception, not as a result value.
     */
    sealed class PhoneResult {
        object Cleared : PhoneResult()
    }

    suspend operator fun invoke(): PhoneResult {
        DataStoreLogger.log(
            caller = dataLocker,
            message = "DataLocker, before lock",
            tag = "DataStore"
        )
        return try {
            dataLocker.lock()

            DataStoreLogger.log(
                caller = dataLocker,
                message = "DataLocker, before block",
                tag = "DataStore"
            )
            phoneRepository.clear()

            PhoneResult.Cleared
        } finally {
            // This runs after Cleared has been chosen as the return value, or after clear() has
            // thrown. Unlike ClearEditRepositories, no "after block" entry is logged here.
            DataStoreLogger.log(
                caller = dataLocker,
                message = "DataLocker, before unlock",
                tag = "DataStore"
            )
            dataLocker.unlock()

            DataStoreLogger.log(
                caller = dataLocker,
                message = "DataLocker, after unlock",
                tag = "DataStore"
            )
        }
    }
}
