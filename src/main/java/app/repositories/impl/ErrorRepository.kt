package app.repositories.impl

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import tasks.filter.model.InternetErrorEntity

/**
 * The task filter's last network error state (InternetErrorEntity), kept in the repositories cache.
 */
class ErrorRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<InternetErrorEntity>(repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/task_filter_settings/internet_error.json"
}
