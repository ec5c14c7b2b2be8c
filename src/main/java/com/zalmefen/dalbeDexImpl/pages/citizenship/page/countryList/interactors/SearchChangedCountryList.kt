/*
 * Updates the stored search query of the country list: it reads the country list entity from the
 * repository, sets its query field and writes it back. The read and the save each run inside their
 * own lock and unlock pair on the shared DataLocker, so the lock is released between the two
 * steps. If the read yields null, the method returns without saving.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import countries.CountryListEntity
import countries.CountryRepository

class SearchChangedCountryList(private val dataLocker: DataLocker, private val repository: CountryRepository) {

    suspend fun execute(query: String) {

        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        // The elvis on the try expression returns early when repository.get() gives null; unlock
        // has already run in finally by then.
        val countriesEntity: CountryListEntity = try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val result = repository.get()
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        } ?: return

        // The query is changed in memory only; it is persisted by the save below.
        countriesEntity.query = query

        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(countriesEntity)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

    }

}
