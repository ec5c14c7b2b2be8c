/*
 * Typed repository of RalriDexEntity built on BaseRepositoryImpl; its only own behaviour is giving
 * a fixed JSON file path from getKey.
 */
package cyraZo

import businessstatus.confirmation.entity.RalriDexEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class CyraZoRepository(
        repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<RalriDexEntity>(repositoryDelegate) {
    override suspend fun getKey() =
            "repositories_cache/business_status/status_confirmation_selection.json"
}
