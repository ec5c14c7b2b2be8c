/*
 * Repository for `AllCategories` that reuses `BaseRepositoryImpl` through the given delegate. It
 * contributes only its cache key and exposes itself as a `TaskCategoryRepository`.
 */
package com.zalmefen.zenreRiaSettingsImpl.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import subscription.entity.AllCategories
import app.filters.TaskCategoryRepository

class AllCategoriesRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<AllCategories>(repositoryDelegate),
    TaskCategoryRepository {

    override suspend fun getKey() = "repositories_cache/tasks_subscription_settings/all_categories.json"
}
