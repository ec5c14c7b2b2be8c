/*
 * Plugs suggestion entities into the shared list repository base, which reads its storage key from
 * getKey; the key names a JSON file under the task-filter settings cache.
 */
package app.taskfilter.cache

import com.zalmefen.data.repositories.BaseListRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import suggestions.SuggestionEntity
import suggestions.SuggestionListRepository

class SuggestionsCacheRepository(repositoryDelegate: RepositoryDelegate) : BaseListRepositoryImpl<SuggestionEntity>(repositoryDelegate), SuggestionListRepository {
override suspend fun getKey(): String = "repositories_cache/task_filter_settings/suggestions.json"
}
