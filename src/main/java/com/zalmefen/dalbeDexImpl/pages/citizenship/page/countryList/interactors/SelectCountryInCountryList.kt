/*
 * Records the country the user selected for the citizenship check by saving a fresh
 * CitizenshipCheckEntity to the repository while the shared DataLocker is held. The lock is taken
 * before the save and released in finally, so it is released even if saving throws.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors

import citizenship.CitizenshipCheckEntity
import citizenship.CitizenshipCheckRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import country.YoudoCountry

class SelectCountryInCountryList(private val dataLocker: DataLocker, private val repository: CitizenshipCheckRepository) {

    suspend fun execute(selectedCountry: YoudoCountry) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Every selection builds a new entity with alreadySend set to false, regardless of the
            // previously stored value.
            repository.save(
                CitizenshipCheckEntity(
                    selectedCountry = selectedCountry,
                    alreadySend = false
                )
            )
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

}
