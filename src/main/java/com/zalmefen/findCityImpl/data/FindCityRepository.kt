/*
 * Serves FindCityEntity as a CityRepository by extending BaseRepositoryImpl with the given
 * delegate; its own logic is getKey, which returns one fixed path string.
 */
package com.zalmefen.findCityImpl.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import findcity.CityRepository
import findcity.FindCityEntity

/**
 * Репозиторий для локального хранения состояния
 */
internal class FindCityRepository(
  repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<FindCityEntity>(repositoryDelegate), CityRepository {

  override suspend fun getKey(): String {
    return "repositories_cache/find_city/find_city.json"
  }
}
