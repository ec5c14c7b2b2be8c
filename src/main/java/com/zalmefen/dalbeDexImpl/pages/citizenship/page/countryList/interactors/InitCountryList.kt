/*
 * Fetches the country list from the network and, on success, saves it locally as YoudoCountry
 * entries with an empty search query, under the shared data lock. A network error returns Error
 * before the lock is taken, so stored data is left as it was. CountryListReducer reads this saved
 * list back through the same repository type and returns Empty until one is stored.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.citizenships.GetCountryList
import com.zalmefen.utils.AppLogger
import country.YoudoCountry
import countries.CountryListEntity
import countries.CountryRepository
import errors2.NetworkError

class InitCountryList(
    private val getCountryList: GetCountryList,
    private val repository: CountryRepository,
    private val dataLocker: DataLocker,
) {
    suspend fun execute(): State {
        val result = getCountryList.execute()

        val countries = when (result) {
            is GetCountryList.Result.Success -> result.countries
            is GetCountryList.Result.Error -> return State.Error(
                result.networkError
            )
        }

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The query starts empty, so the reducer's contains filter keeps every country on
            // first display.
            repository.save(
                CountryListEntity(
                    countries = countries.map {
                        YoudoCountry(
                            id = it.id,
                            name = it.name
                        )
                    },
                    query = ""
                )
            )
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            // Unlocking in finally keeps a failed save from leaving the lock held for later
            // readers.
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        return State.Success
    }

    /**
     * Success has no payload because the countries go to the repository, not to the caller.
     */
    sealed class State {
        data class Error(val networkError: NetworkError) : State()
        data object Success : State()
    }
}
