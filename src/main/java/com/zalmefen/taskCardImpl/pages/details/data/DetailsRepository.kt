/*
 * Keeps DetailsEntity through BaseRepositoryImpl and the given delegate. getKey builds a JSON path
 * from taskId, so every task id gets its own stored details.
 */
package com.zalmefen.taskCardImpl.pages.details.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.taskCardImpl.pages.details.domain.DetailsEntity

class DetailsRepository(
    repositoryDelegate: RepositoryDelegate,
    private val taskId: Long,
) : BaseRepositoryImpl<DetailsEntity>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/task/$taskId/details.json"
}
