/*
 * Resets the address filter by emptying both the suggestion list and the saved location queries
 * inside one locked section of the shared data locker. Each step around the lock is logged under
 * the DataStore tag.
 */
package com.zalmefen.torteDor.pages.filter.pages.address.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import suggestions.LocationRepository
import suggestions.SuggestionListRepository

class InitFilterAddresses(
    private val dataLocker: DataLocker,
    private val suggestionRepository: SuggestionListRepository,
    private val queryRepository: LocationRepository
) {

    suspend operator fun invoke() {
        AppLogger.d(dataLocker, "DataLocker, before lock", "DataStore")
        // The locker is released even when locking or the block fails.
        try {
            // Both clears run only after lock() returns, so they share the locked section with
            // other users of this locker, such as SaveQuery.
            dataLocker.lock()
            AppLogger.d(dataLocker, "DataLocker, before block", "DataStore")
            // Suggestions are cleared first; if that throws, the query clear is skipped, though
            // unlock still runs.
            suggestionRepository.clear()
            queryRepository.clear()
            AppLogger.d(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.d(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.d(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
