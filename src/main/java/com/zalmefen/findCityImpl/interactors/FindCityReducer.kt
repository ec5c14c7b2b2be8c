/*
 * Builds the find-city screen state from the stored FindCityEntity while holding the shared
 * DataLocker. reduceState locks, reads the repository and unlocks in finally, then copies every
 * city and suggested city into a CityItem with the same id, name, region and country, keeping the
 * query. A missing stored entity gives EmptyState instead of SuccessState.
 */
package com.zalmefen.findCityImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import findcity.CityRepository

class FindCityReducer(
  private val dataLocker: DataLocker,
  private val repository: CityRepository
) : BaseReducer<FindCityReducer.FindCityState>() {

  /**
   * The lock is held only for the repository read; mapping to CityItem runs after the finally
   * block has unlocked.
   */
  override suspend fun reduceState(): FindCityState {
    AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
    val entity = try {
      dataLocker.lock()
      AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
      // Returns the empty state while still holding the lock; the finally block releases it
      val stored = repository.get() ?: return FindCityState.EmptyState
      AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
      stored
    } finally {
      AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
      // Runs on every exit from the try, so an exception from get still releases the lock.
      dataLocker.unlock()
      AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
    }
    // Order is kept: the nth stored city becomes the nth CityItem, and an empty stored list gives
    // an empty list.
    return FindCityState.SuccessState(
      cities = entity.cities.map {
        FindCityState
          .SuccessState
          .CityItem(
            it.id, it.name, it.regionName, it.countryName
          )
      },
      suggestedCities = entity.suggestedCities.map {
        FindCityState
          .SuccessState
          .CityItem(
            it.id, it.name, it.regionName, it.countryName
          )
      },
      query = entity.query
    )
  }

  sealed class FindCityState {
    object EmptyState : FindCityState() {
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        return other is EmptyState
      }

      /**
       * A constant hash matches equals, which treats every EmptyState as equal.
       */
      override fun hashCode(): Int = 1743970127

      override fun toString(): String = "Empty"
    }

    data class SuccessState(
      val cities: List<CityItem>,
      val suggestedCities: List<CityItem>,
      val query: String
    ) : FindCityState() {

      /**
       * Replaces the data-class text, e.g. Success(cities=[], suggestedCities=[], query=ab).
       */
      override fun toString(): String =
        "Success(cities=$cities, suggestedCities=$suggestedCities, query=$query)"

      data class CityItem(
        val id: Long,
        val name: String,
        val regionName: String,
        val countryName: String
      ) {
        override fun toString(): String =
          "City(id=$id, name=$name, regionName=$regionName, countryName=$countryName)"
      }
    }
  }
}
