/*
 * CacheEntry repository that only supplies its storage key; all other behavior comes from
 * BaseRepositoryImpl and the given delegate.
 */
package cache.update

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import cache.model.CacheEntry

class UpdateCacheRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<CacheEntry>(repositoryDelegate) {

    /**
     * Returns the same path on every call, so every instance uses one key.
     */
    override suspend fun getKey(): String {
        return "repositories_cache/needUpdate.json"
    }
}
