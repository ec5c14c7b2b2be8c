/*
 * Supplies the storage key under which the base repository keeps BraleBexState, one JSON path per
 * request userId.
 */
package app.bralebex

import app.profile.reviews.BraleBexState
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.braleBex.BraleBexRequest

class BraleBexCacheRepository(
    repositoryDelegate: RepositoryDelegate,
    private val request: BraleBexRequest
) : BaseRepositoryImpl<BraleBexState>(repositoryDelegate) {

    /**
     * For userId 42 the key is repositories_cache/profile_reviews/profile_reviews_42.json.
     */
    override suspend fun getKey(): String = "repositories_cache/profile_reviews/profile_reviews_${request.userId}.json"
}
