/*
 * Binds Card to BaseRepositoryImpl through the given RepositoryDelegate and supplies a fixed key
 * under repositories_cache/tariffs for the base class.
 */
package app.tariffs.cache

import storage.Card
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class CardsRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<Card>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/tariffs/cards.json"
}
