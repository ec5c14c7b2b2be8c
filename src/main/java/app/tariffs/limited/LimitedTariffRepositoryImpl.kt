/*
 * Caches the limited tariff entity through the shared base repository, which hands its storage
 * work to the given delegate. The class adds only the cache key.
 */
package app.tariffs.limited

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import tariff.LimitedTariffEntity
import tariff.LimitedTariffRepository

internal class LimitedTariffRepositoryImpl(
    repositoryDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<LimitedTariffEntity>(
    repositoryDelegate,
),
    LimitedTariffRepository {
    /**
     * The key is a fixed relative path, so every instance reads and writes the same cached JSON
     * entry.
     */
    override suspend fun getKey(): String = "repositories_cache/tariffs/limited_tariff.json"
}
