/*
 * Repository for `TeldeRaEntity` on `BaseRepositoryImpl`, exposed as an `ItemRepository`. The base
 * class and delegate do the work; this class only names the cache key.
 */
package com.zalmefen.zenreRiaSettingsImpl.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import subscription.entity.TeldeRaEntity
import app.filters.ItemRepository

class SubscriptionsRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<TeldeRaEntity>(repositoryDelegate),
    ItemRepository {

    override suspend fun getKey() = "repositories_cache/tasks_subscription_settings/subscriptions.json"
}
