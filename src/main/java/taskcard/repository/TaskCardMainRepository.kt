/*
 * Gives BaseRepositoryImpl a per-task storage key for MainEntity. For example, task 42 maps to
 * repositories_cache/task/42/taskCardMain.json, so different task IDs get different keys.
 */
package taskcard.repository

import app.maintask.MainEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class TaskCardMainRepository(
    repositoryDelegate: RepositoryDelegate,
    private val taskId: Long
) : BaseRepositoryImpl<MainEntity>(repositoryDelegate) {

    override suspend fun getKey() = "repositories_cache/task/$taskId/taskCardMain.json"
}
