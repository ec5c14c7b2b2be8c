/*
 * Repository for a SyvaLinSelectionsEditorEntity. It takes all its behaviour from
 * BaseRepositoryImpl and only supplies the key.
 */
package repositories.tasks.subscription

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import syvalin.SyvaLinRepository
import syvalin.SyvaLinSelectionsEditorEntity

class CheckedMetroStationsRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<SyvaLinSelectionsEditorEntity>(repositoryDelegate), SyvaLinRepository {

    /**
     * The key is a constant, so every instance reports the same one.
     */
    override suspend fun getKey() = CHECKED_METRO_STATIONS_IN_FILTER_KEY

    companion object {
        private const val CHECKED_METRO_STATIONS_IN_FILTER_KEY =
            "repositories_cache/tasks_subscription_settings/checked_metro_stations_in_filter.json"
    }
}
