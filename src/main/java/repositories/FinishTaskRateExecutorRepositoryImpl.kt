/*
 * Stores a FinishTaskRateExecutorEntity through BaseRepositoryImpl with its delegate.
 */
package repositories

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import finishtask.executor.entity.FinishTaskRateExecutorEntity

/**
 * Keeps the rating chosen in the rate-executor dialog.
 */
class FinishTaskRateExecutorRepositoryImpl(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<FinishTaskRateExecutorEntity>(repositoryDelegate) {

    /**
     * A fixed key, identical for every instance, naming a JSON file under repositories_cache.
     */
    override suspend fun getKey(): String = "repositories_cache/finish_task/rate_executor.json"
}
