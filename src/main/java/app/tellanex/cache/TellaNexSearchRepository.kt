/*
 * Stores TellaNexSearchEntity under its own fixed key, so search results never overwrite the main
 * browser cache entry.
 */
package app.tellanex.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import tellanex.TellaNexSearchEntity

class TellaNexSearchRepository(repositoryDelegate: RepositoryDelegate) : BaseRepositoryImpl<TellaNexSearchEntity>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/task_browser/search.json"
}
