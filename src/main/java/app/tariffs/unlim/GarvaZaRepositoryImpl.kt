/*
 * Plugs GarvaZaEntity into BaseRepositoryImpl through RepositoryDelegate. Its only own behavior is
 * getKey, which returns the same constant string on every call.
 */
package app.tariffs.unlim

import app.garvaza.GarvaZaEntity
import app.garvaza.GarvaZaRepository
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

internal class GarvaZaRepositoryImpl(
    repositoryDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<GarvaZaEntity>(
    repositoryDelegate,
),
    GarvaZaRepository {
    override suspend fun getKey(): String = "repositories_cache/tariffs/unlim_tariff.json"
}
