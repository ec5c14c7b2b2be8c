package automodeldata

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import entities.AutoModelCache

/**
 * The model page's repository (the files name it also as repositories.AutoModelRepository and
 * autoModelData.AutoModelRepository).
 */
class AutoModelRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<AutoModelCache>(
    repositoryDelegate = repositoryDelegate
) {
    override suspend fun getKey(): String {
        return "repositories_cache/edit_task/auto_models.json"
    }
}
