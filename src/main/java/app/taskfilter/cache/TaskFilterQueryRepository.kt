/*
 * Single-entity repository for a LocationEntity, keyed to its own JSON file beside the suggestions
 * file in the same folder.
 */
package app.taskfilter.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import suggestions.LocationRepository
import suggestions.LocationEntity

class TaskFilterQueryRepository(repositoryDelegate: RepositoryDelegate) : BaseRepositoryImpl<LocationEntity>(repositoryDelegate), LocationRepository {
override suspend fun getKey(): String = "repositories_cache/task_filter_settings/query.json"
}
