package automakerdata

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

/**
 * The makers page's repository (the files name it also as brivetro., automakerrepository. and
 * briveTroData.BriveTroRepository).
 */
class BriveTroRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<AutoMakersData>(
    repositoryDelegate = repositoryDelegate
) {
    override suspend fun getKey(): String {
        return "repositories_cache/edit_task/auto_makers.json"
    }
}
