/*
 * Repository for `CityMetroStations` built on `BaseRepositoryImpl`. It is exposed as a
 * `SearchFilterRepository`, and its only own logic is the cache key it returns.
 */
package com.zalmefen.zenreRiaSettingsImpl.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import subscription.entity.CityMetroStations
import app.filters.SearchFilterRepository

class AllMetroStationsRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<CityMetroStations>(repositoryDelegate), SearchFilterRepository {

    override suspend fun getKey() = "repositories_cache/tasks_subscription_settings/all_metro_stations.json"
}
