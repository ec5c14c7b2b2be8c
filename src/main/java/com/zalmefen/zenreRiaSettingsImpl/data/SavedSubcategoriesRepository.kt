/*
 * Repository for `CategoriesSelectionEntity` built on `BaseRepositoryImpl` and exposed as a
 * `RegionRepository`. Its only own member is the cache key it supplies.
 */
package com.zalmefen.zenreRiaSettingsImpl.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import subscription.entity.CategoriesSelectionEntity
import app.filters.RegionRepository

class SavedSubcategoriesRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<CategoriesSelectionEntity>(repositoryDelegate),
    RegionRepository {

    override suspend fun getKey() = "repositories_cache/tasks_subscription_settings/saved_subcategories.json"
}
