package com.zalmefen.ixsaRaImpl.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.ixsaRaImpl.domain.IxsaRaEntity

/**
 * Keeps the wizard's [IxsaRaEntity] between its steps and pages.
 */
class IxsaRaRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<IxsaRaEntity>(repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/ixsaRa/ixsaRa.json"
}
