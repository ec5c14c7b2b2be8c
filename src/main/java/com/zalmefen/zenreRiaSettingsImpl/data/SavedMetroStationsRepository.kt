/*
 * Repository for `SavedStations` built on `BaseRepositoryImpl` and exposed as a
 * `SubscriptionRepository`. Everything except the cache key comes from the base class and
 * delegate.
 */
package com.zalmefen.zenreRiaSettingsImpl.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import subscription.entity.SavedStations
import app.filters.SubscriptionRepository

class SavedMetroStationsRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<SavedStations>(repositoryDelegate),
    SubscriptionRepository {

    override suspend fun getKey() = "repositories_cache/tasks_subscription_settings/saved_metro_stations.json"
}
