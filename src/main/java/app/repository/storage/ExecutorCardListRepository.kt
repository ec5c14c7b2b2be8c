/*
 * Stores an ExecutorCardList through the base repository. Its key is a fixed file name under the
 * add-offer cache directory.
 */
package app.repository.storage

import addoffer.cache.AddOfferCacheDirectory
import app.addoffer.pricing.SbrRepository
import app.offer.model.ExecutorCardList
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class ExecutorCardListRepository(
    repositoryDelegate: RepositoryDelegate,
    private val getBaseDateKey: AddOfferCacheDirectory
) : BaseRepositoryImpl<ExecutorCardList>(repositoryDelegate), SbrRepository {

    /**
     * The key is plain string concatenation, so cacheDirectory needs a trailing separator; "/c/"
     * gives "/c/executor_card_list.json".
     */
    override suspend fun getKey() =
        getBaseDateKey.cacheDirectory + "executor_card_list.json"
}
