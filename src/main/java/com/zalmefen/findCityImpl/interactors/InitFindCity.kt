/*
 * Resets the stored find-city state by saving a FindCityEntity with empty city and suggested-city
 * lists and an empty query. The DataLocker is held during the save and released in finally, even
 * when save throws.
 */
package com.zalmefen.findCityImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import findcity.CityRepository
import findcity.FindCityEntity

class InitFindCity(
  private val dataLocker: DataLocker,
  private val repository: CityRepository
) {

  suspend fun execute() {
    AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
      repository.save(FindCityEntity(listOf(), listOf(), ""))
      AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
    } finally {
      AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
    }
  }
}
