package repository

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import model.PeriodData

/**
 * The period being edited on the task period page.
 */
class PeriodRepository(
    repositoryDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<PeriodData>(repositoryDelegate) {
    override suspend fun getKey(): String {
        return "repositories_cache/edit_task/period.json"
    }
}
