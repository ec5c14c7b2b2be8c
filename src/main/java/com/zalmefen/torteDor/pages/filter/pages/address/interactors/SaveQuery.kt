/*
 * Stores a typed query as a location entry while holding the data locker. It follows the same log,
 * lock, work and unlock sequence used when the address filter is reset.
 */
package com.zalmefen.torteDor.pages.filter.pages.address.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import suggestions.LocationRepository
import suggestions.LocationEntity

class SaveQuery(
    private val dataLocker: DataLocker,
    private val queryRepository: LocationRepository
) {

    suspend operator fun invoke(query: String) {
        AppLogger.d(dataLocker, "DataLocker, before lock", "DataStore")
        // The locker is released even when locking or the block fails.
        try {
            dataLocker.lock()
            AppLogger.d(dataLocker, "DataLocker, before block", "DataStore")
            // The query string is wrapped unchanged; if saving throws, the error propagates to the
            // caller once the finally block has unlocked.
            queryRepository.save(LocationEntity(query))
            AppLogger.d(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.d(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.d(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
