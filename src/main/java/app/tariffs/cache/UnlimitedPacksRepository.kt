/*
 * Binds UnlimCartEntity to BaseRepositoryImpl through the given RepositoryDelegate and supplies a
 * fixed key under repositories_cache/tariffs for the base class.
 */
package app.tariffs.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.unlimited.UnlimCartEntity

class UnlimitedPacksRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<UnlimCartEntity>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/tariffs/unlim_packs.json"
}
