package yourcar

import carentity.YourCarEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

/**
 * The "your car" page's repository (the files name it also as carrepository.YourCarRepository):
 * the car being picked, stored as the page's entity.
 */
class YourCarRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<YourCarEntity>(
    repositoryDelegate = repositoryDelegate
) {
    override suspend fun getKey(): String {
        return "repositories_cache/edit_task/your_car.json"
    }
}
