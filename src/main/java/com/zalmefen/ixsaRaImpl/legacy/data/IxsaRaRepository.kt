/*
 * Binds the generic base repository to IxsaRaEntity, with a constant key in the same cache folder
 * as the errors.
 */
package com.zalmefen.ixsaRaImpl.legacy.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity

class IxsaRaRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<IxsaRaEntity>(repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/ixsaRa/ixsaRa.json"
}
