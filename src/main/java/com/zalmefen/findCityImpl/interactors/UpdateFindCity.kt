/*
 * Replaces the query on the stored city-search entity, doing the read, the change and the save all
 * while the DataLocker is held.
 */
package com.zalmefen.findCityImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import findcity.CityRepository

class UpdateFindCity(
    private val repository: CityRepository,
    private val dataLocker: DataLocker
) {

    suspend fun setQuery(query: String) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // The !! throws NullPointerException when the repository returns null, and the finally
            // block still releases the lock.
            val entity = repository.get()!!
            entity.query = query
            repository.save(entity)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
