/*
 * Keeps the tariff choice's available types as one cached list. BaseListRepositoryImpl does the
 * reading and writing through the delegate, under the key below.
 */
package tariffs

import app.availabletypes.AvailableTypeEntity
import app.availabletypes.AvailableTypeRepository
import com.zalmefen.data.repositories.BaseListRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

/**
 * The tariff choice's available package types, cached as one list.
 */
class TariffChoiceRepositoryImpl(repositoryDelegate: RepositoryDelegate) :
    BaseListRepositoryImpl<AvailableTypeEntity>(repositoryDelegate), AvailableTypeRepository {

    /**
     * The key is constant, so every instance reads and writes the same cache entry.
     */
    override suspend fun getKey(): String = "repositories_cache/tariffs/available_types.json"
}
