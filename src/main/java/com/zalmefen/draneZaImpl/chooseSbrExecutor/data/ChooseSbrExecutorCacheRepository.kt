/*
 * Binds a BaseRepositoryImpl for ChooseSbrExecutorEntity to the ChooseSbrExecutorRepository
 * contract, passing the injected delegate to the base class and supplying one fixed key.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.data

import com.zalmefen.draneZaImpl.chooseSbrExecutor.domain.ChooseSbrExecutorEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import sbrexecutor.ChooseSbrExecutorRepository

internal class ChooseSbrExecutorCacheRepository(
    repositoryDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<ChooseSbrExecutorEntity>(repositoryDelegate), ChooseSbrExecutorRepository {

    /**
     * Returns the same constant path on every call, so all instances share one key.
     */
    override suspend fun getKey(): String {
        return "repositories_cache/chooseSbrExecutor.json"
    }
}
