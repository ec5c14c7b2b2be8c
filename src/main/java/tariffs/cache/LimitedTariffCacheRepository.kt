/*
 * Implements LimitedTariffRepository by reusing BaseRepositoryImpl for LimitedTariffEntity. Its
 * only own code is getKey, which returns a constant storage key.
 */
package tariffs.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import tariff.LimitedTariffEntity
import tariff.LimitedTariffRepository

class LimitedTariffCacheRepository(repositoryDelegate: RepositoryDelegate) : BaseRepositoryImpl<LimitedTariffEntity>(
    repositoryDelegate = repositoryDelegate,
), LimitedTariffRepository {

    override suspend fun getKey(): String {
        return "repositories_cache/tariffs/limited_tariff.json"
    }
}
