/*
 * Gives the base repository a storage key per task, so each taskId maps to its own details.json
 * path under repositories_cache/task.
 */
package com.zalmefen.taskCardImpl.pages.pelneVel.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.taskCardImpl.pages.pelneVel.domain.PelneVelEntity

class PelneVelRepository(
    repositoryDelegate: RepositoryDelegate,
    private val taskId: Long
) : BaseRepositoryImpl<PelneVelEntity>(repositoryDelegate) {
    override suspend fun getKey(): String {
        return "repositories_cache/task/$taskId/details.json"
    }
}
