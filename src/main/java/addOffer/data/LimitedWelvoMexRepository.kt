/*
 * Saves and loads an OffersSelection through the base repository, under a cache key that is
 * specific to one task.
 */
package addOffer.data

import offers.OffersSelection
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class LimitedWelvoMexRepository(private val taskId: Long, repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<OffersSelection>(repositoryDelegate) {

    override suspend fun getKey(): String {

        // Because taskId is part of the path, each task's cart is kept in its own cache file.
        return "repositories_cache/add_offer/task_$taskId/limited_package_cart.json"
    }
}
