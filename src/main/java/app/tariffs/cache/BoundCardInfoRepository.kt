/*
 * Binds BoundCardInfo to BaseRepositoryImpl through the given delegate and supplies a fixed key
 * under repositories_cache/tariffs, which the base class uses.
 */
package app.tariffs.cache

import cards.BoundCardInfo
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class BoundCardInfoRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<BoundCardInfo>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/tariffs/bound_card_info.json"
}
