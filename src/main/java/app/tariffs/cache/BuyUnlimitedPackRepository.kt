/*
 * Binds GarneNoPackageEntity to BaseRepositoryImpl through the given RepositoryDelegate and
 * supplies a fixed key under repositories_cache/tariffs for the base class.
 */
package app.tariffs.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.unlimited.GarneNoPackageEntity

class BuyUnlimitedPackRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<GarneNoPackageEntity>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/tariffs/buy_unlim_pack.json"
}
