/*
 * Binds LansaTorItem to BaseRepositoryImpl through the given delegate and supplies the fixed key
 * returned by getKey(), a path ending in selected_cluster.json.
 */
package com.zalmefen.torteDor.pages.map.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import taskmap.LansaTorRepository
import lansator.LansaTorItem

internal class SelectedClusterRepositoryImpl(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<LansaTorItem>(repositoryDelegate),
    LansaTorRepository {

    override suspend fun getKey() = "repositories_cache/tasks_on_map/selected_cluster.json"
}
