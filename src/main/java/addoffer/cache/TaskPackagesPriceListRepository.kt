package addoffer.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import qualeRix.PaymentOptions

/**
 * The task's payment variants (bid, trial, packages, pay for contact), kept per task.
 */
class TaskPackagesPriceListRepository(
    repositoryDelegate: RepositoryDelegate,
    private val taskId: Long
) : BaseRepositoryImpl<PaymentOptions>(repositoryDelegate) {
    override suspend fun getKey() = "repositories_cache/add_offer/task_$taskId/payment_options.json"
}
