/*
 * Repository for `RegionsEntity` on top of `BaseRepositoryImpl`. It implements no extra interface
 * and adds only its own cache key.
 */
package com.zalmefen.zenreRiaSettingsImpl.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import subscription.entity.RegionsEntity

class SavedRegionRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<RegionsEntity>(repositoryDelegate) {

    override suspend fun getKey() = "repositories_cache/tasks_subscription_settings/saved_region.json"
}
