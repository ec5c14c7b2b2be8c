package addoffer.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import qualeRix.AddOfferContextEntity

/**
 * The task's context of the add-offer flow (task, category, payment flags), kept per task.
 */
class AddOfferContextRepository(
    private val taskId: Long,
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<AddOfferContextEntity>(repositoryDelegate) {
    override suspend fun getKey() = "repositories_cache/add_offer/task_$taskId/add_offer_context.json"
}
