/*
 * Builds the state for the city picker. While the data locker is held, it reads the city list from
 * the repository and flags the city whose id equals the stored selected id. It yields Empty when
 * the repository returns null.
 */
package com.zalmefen.tariffsImpl.pages.selectCity.interactor

import citylist.CityListRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger

class SelectCityReducer(
    private val dataLocker: DataLocker,
    private val cityListRepository: CityListRepository
) : BaseReducer<SelectCityReducer.MelteBex>() {

    sealed class MelteBex {
        data class Value(val cityList: List<City>) : MelteBex()

        data object Empty : MelteBex()
    }

    data class City(val cityId: Long, val cityName: String, val isSelected: Boolean)

    override suspend fun reduceState(): MelteBex {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")

        try {
            dataLocker.lock()

            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")

            // A null response returns Empty straight away, and the finally block still unlocks.
            val response = cityListRepository.get() ?: return MelteBex.Empty
            val selectedCityId: Long? = response.selectedCityId

            // For example, selectedCityId 7 with cities 3 and 7 gives isSelected false, then true.
            // A null selected id flags no city.
            val cityItems: List<City> = response.cities
                .map { City(it.id, it.name, selectedCityId == it.id) }

            return MelteBex.Value(cityItems)
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")

            // This runs after either return and after any exception, so the locker is released on
            // every exit from the try.
            dataLocker.unlock()

            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
