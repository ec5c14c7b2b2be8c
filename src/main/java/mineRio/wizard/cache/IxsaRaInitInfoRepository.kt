package mineRio.wizard.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import task.wizard.entity.IxsaRaInitInfoEntity
import task.wizard.entity.IxsaRaInitInfoRepository

class IxsaRaInitInfoRepositoryImpl(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<IxsaRaInitInfoEntity>(repositoryDelegate),
    IxsaRaInitInfoRepository {
    /**
     * This shares the ixsaRa folder with the edit-info cache, so the file names must
     * stay distinct.
     */
    override suspend fun getKey(): String {
        return "repositories_cache/ixsaRa/ixsaRaInitInfo.json"
    }
}
