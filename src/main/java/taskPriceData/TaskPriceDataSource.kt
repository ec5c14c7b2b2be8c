package taskPriceData

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import pricemodel.TaskPriceModel

/**
 * The price page's repository (the files name it also as taskPrice.data.TaskPriceDataSource,
 * pricedata./pricerepository.TaskPriceRepository and app.pricing.repository.PriceCalculationRepository).
 */
class TaskPriceDataSource(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<TaskPriceModel>(
    repositoryDelegate = repositoryDelegate
) {
    override suspend fun getKey(): String {
        return "repositories_cache/edit_task/task_price.json"
    }
}
