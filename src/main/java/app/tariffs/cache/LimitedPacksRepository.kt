/*
 * Binds CartSelection to BaseRepositoryImpl through the given RepositoryDelegate and supplies a
 * fixed key under repositories_cache/tariffs for the base class.
 */
package app.tariffs.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.unlimited.CartSelection

class LimitedPacksRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<CartSelection>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/tariffs/limited_packs.json"
}
