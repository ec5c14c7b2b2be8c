package app.repositories.impl

import app.repositories.contracts.CityRepository
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import tasks.filter.model.TasksCountEntity

/**
 * The task filter's count of the tasks it would show (TasksCountEntity), kept in the repositories cache.
 */
class CityRepositoryImpl(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<TasksCountEntity>(repositoryDelegate),
    CityRepository {

    override suspend fun getKey(): String = "repositories_cache/task_filter_settings/tasks_count.json"
}
