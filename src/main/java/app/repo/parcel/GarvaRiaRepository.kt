/*
 * Persists a single GarvaRia value through the shared base repository, under a fixed cache key in
 * the edit_task folder.
 */
package app.repo.parcel

import app.parcel.GarvaRia
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class GarvaRiaRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<GarvaRia>(
    repositoryDelegate = repositoryDelegate
) {
    override suspend fun getKey(): String {
        return "repositories_cache/edit_task/parcel_parameters.json"
    }
}
