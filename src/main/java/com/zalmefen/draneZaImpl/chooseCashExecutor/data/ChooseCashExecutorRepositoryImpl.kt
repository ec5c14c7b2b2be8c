/*
 * Stores ChooseCashExecutorEntity through BaseRepositoryImpl and its RepositoryDelegate under a
 * fixed JSON cache key.
 */
package com.zalmefen.draneZaImpl.chooseCashExecutor.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.insurance.ChooseCashExecutorEntity
import app.insurance.ChooseCashRepository

internal class ChooseCashExecutorRepositoryImpl(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<ChooseCashExecutorEntity>(repositoryDelegate),
    ChooseCashRepository {
    /**
     * The key is constant, so every instance uses the same cache entry.
     */
    override suspend fun getKey(): String = "repositories_cache/chooseCashExecutor.json"
}
