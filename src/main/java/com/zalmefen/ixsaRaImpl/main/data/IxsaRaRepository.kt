package com.zalmefen.ixsaRaImpl.main.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity

class IxsaRaRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<IxsaRaEntity>(repositoryDelegate) {

    /**
     * Path of the cached IxsaRaEntity; changing it leaves previously saved data
     * unread.
     */
    override suspend fun getKey() = "repositories_cache/ixsaRa/composeIxsaRa.json"
}
