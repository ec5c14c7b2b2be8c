/*
 * Binds OffersForCreatorEntity to BaseRepositoryImpl with a key scoped to one task.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import offers.creator.OffersForCreatorEntity

class TaskOffersRepository(
    repositoryDelegate: RepositoryDelegate,
    private val taskId: Long
) : BaseRepositoryImpl<OffersForCreatorEntity>(repositoryDelegate) {
    /**
     * Interpolates taskId, so 42 gives repositories_cache/task/42/offers.json and each task gets a
     * distinct key.
     */
    override suspend fun getKey() = "repositories_cache/task/$taskId/offers.json"
}
