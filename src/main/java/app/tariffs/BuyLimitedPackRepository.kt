/*
 * Repository for the limited-pack purchase entity; storage comes from BaseRepositoryImpl through
 * the delegate.
 */
package app.tariffs

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import offers.buylimited.BuyLimitedPackageEntity
import offers.buylimited.BuyLimitedPackageRepository

internal class BuyLimitedPackRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<BuyLimitedPackageEntity>(repositoryDelegate), BuyLimitedPackageRepository {

    /**
     * A relative JSON path under the repositories cache, used as this entity's key.
     */
    override suspend fun getKey(): String = "repositories_cache/tariffs/buy_limited_pack.json"
}
