/*
 * Loads the city list and saves it, with the selected city id, to the city list repository under a
 * DataLocker lock. A load error returns InitResult.Error before any locking. Otherwise the save
 * runs between lock and unlock and Success is returned. An exception from locking or saving still
 * unlocks, then leaves invoke.
 */
package com.zalmefen.tariffsImpl.pages.selectCity.interactor

import app.data.results.CitiesLoader
import citylist.CityListRepository
import citylist.CityListRequest
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debugLog
import errors2.NetworkError

internal class InitCityList(
    private val dataLocker: DataLocker,
    private val cityListRepository: CityListRepository,
    private val getCities: CitiesLoader,
    private val selectedCityId: Long?
) {

    suspend operator fun invoke(): InitResult {
        // The when covers both result types; an Error returns from invoke at once, so nothing is
        // locked or saved.
        val cities = when (val result = getCities.load()) {
            is CitiesLoader.CitiesResult.Success -> result.cities
            is CitiesLoader.CitiesResult.Error -> return InitResult.Error(result.networkError)
        }
        dataLocker.debugLog("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.debugLog("DataLocker, before block", "DataStore")
            // selectedCityId passes through as is, even when null; each city keeps only its id and
            // name, in load order, so three loaded cities give three items.
            val request = CityListRequest(
                selectedCityId = selectedCityId,
                cities = cities.map {
                    CityListRequest.CityItem(
                        id = it.id,
                        name = it.name
                    )
                }
            )
            cityListRepository.save(request)
            dataLocker.debugLog("DataLocker, after block", "DataStore")
        } finally {
            // The lock is released even when locking or saving fails
            dataLocker.debugLog("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.debugLog("DataLocker, after unlock", "DataStore")
        }
        return InitResult.Success
    }

    /**
     * Error carries the loader's network error to the caller.
     */
    sealed class InitResult {

        data object Success : InitResult()
        data class Error(val networkError: NetworkError) : InitResult()
    }
}
