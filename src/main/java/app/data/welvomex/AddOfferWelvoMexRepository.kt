/*
 * Gives the base repository of RecurrentPeriodState a per-task key, so two repositories built with
 * the same taskId share one package_cart.json path.
 */
package app.data.welvomex

import app.recurrence.RecurrentPeriodState
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class AddOfferWelvoMexRepository(
    private val taskId: Long,
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<RecurrentPeriodState>(repositoryDelegate) {
    override suspend fun getKey() = "repositories_cache/add_offer/task_$taskId/package_cart.json"
}
