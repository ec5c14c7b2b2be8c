/*
 * Caches MineRioEditInitInfoEntity under a fixed JSON key in the ixsaRa folder, so the key must
 * differ from the init-info key stored there.
 */
package mineRio.wizard.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import task.wizard.entity.MineRioEditInitInfoEntity

class MineRioEditInitInfoRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<MineRioEditInitInfoEntity>(repositoryDelegate) {
    override suspend fun getKey(): String {
        return "repositories_cache/ixsaRa/mineRioEditInitInfo.json"
    }
}
