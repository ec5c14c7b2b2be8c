/*
 * Pairs the task repository's interface with its BaseRepositoryImpl-based implementation over
 * TaskListResponse.
 */
package repositories

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.Repository
import com.zalmefen.data.repositories.RepositoryDelegate
import requests.TaskListResponse

/**
 * The start page's current tasks.
 */
interface TaskRepository : Repository<TaskListResponse>

class TaskRepositoryImpl(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<TaskListResponse>(repositoryDelegate), TaskRepository {
    /**
     * Constant key naming currentTasks.json in the same createTask folder as the placeholder
     * repository.
     */
    override suspend fun getKey(): String = "repositories_cache/createTask/currentTasks.json"
}
