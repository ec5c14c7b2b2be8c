/*
 * Gives the base repository its cache key, which is a constant, so every instance of this cache
 * uses the same stored entry.
 */
package app.cache.tasks

import app.regionSearch.RegionSearchEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

/**
 * Caches a single RegionSearchEntity under the fixed key below.
 */
class ZenreRiaRegionCache(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<RegionSearchEntity>(repositoryDelegate) {
    override suspend fun getKey(): String {
        return "repositories_cache/tasks_subscription_settings/region.json"
    }
}
