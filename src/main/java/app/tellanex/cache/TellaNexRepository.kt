/*
 * Stores TellaNexEntity through BaseRepositoryImpl under a fixed key, kept apart from the search
 * cache in the same folder.
 */
package app.tellanex.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import tellanex.TellaNexEntity

class TellaNexRepository(repositoryDelegate: RepositoryDelegate) : BaseRepositoryImpl<TellaNexEntity>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/task_browser/task_browser.json"
}
