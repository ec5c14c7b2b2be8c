/*
 * Builds the city-search state by fetching the full city list from one source and city entities
 * from a loader, then marking as suggestions the cities whose ids appear among those entities.
 * Both groups are saved with an empty query while the DataLocker is held. A network error from
 * either load returns Error early, and nothing is saved.
 */
package com.zalmefen.findCityImpl.interactors

import app.data.results.CitiesLoader
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import findcity.CitiesSource
import findcity.CityRepository
import findcity.FindCityEntity

class LoadCities(
    private val findCityGateway: CitiesSource,
    private val getCities: CitiesLoader,
    private val dataLocker: DataLocker,
    private val repository: CityRepository,
) {

    sealed class Result2 {

        data object Success : Result2()

        data class Error(val networkError: NetworkError) : Result2()
    }

    /**
     * The two loads run in sequence, so the loader is never called if the first source fails.
     */
    suspend fun execute(): Result2 {
        val cities = when (val citiesResult = findCityGateway.load()) {
            is CitiesSource.CitiesResult.Error -> return Result2.Error(citiesResult.networkError)
            is CitiesSource.CitiesResult.Success -> citiesResult.cities
        }

        val cityEntities = when (val loadResult = getCities.load()) {

            is CitiesLoader.CitiesResult.Error -> return Result2.Error(loadResult.networkError)

            is CitiesLoader.CitiesResult.Success -> loadResult.cities
        }

        val ids = cityEntities.map { cityEntity -> cityEntity.id }

        // Suggestions follow the loader's id order, and ids with no matching city are dropped. For
        // example, cities with ids 1, 2, 3 and entities with ids 3, 5 give suggestions [city 3],
        // and the remaining list saved below is [city 1, city 2].
        val suggestedCities =
            ids.mapNotNull { id ->
                cities.firstOrNull { city ->
                    city.id == id
                }
            }

        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        // The unlock sits in finally so the locker is released even if save throws.
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(
                FindCityEntity(
                    cities = cities - suggestedCities.toSet(),
                    suggestedCities = suggestedCities,
                    query = ""
                )
            )
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return Result2.Success
    }
}
