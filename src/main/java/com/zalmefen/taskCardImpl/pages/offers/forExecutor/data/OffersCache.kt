/*
 * Stores the executor's offers state for one task through the base repository, keyed by task id.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.domain.OffersForExecutorEntity

class OffersCache(
    repositoryDelegate: RepositoryDelegate,
    private val taskId: Long
) : BaseRepositoryImpl<OffersForExecutorEntity>(repositoryDelegate) {
    /**
     * Task 42 yields repositories_cache/task/42/offers.json, so different tasks never share an
     * entry.
     */
    override suspend fun getKey(): String = "repositories_cache/task/${taskId}/offers.json"
}
