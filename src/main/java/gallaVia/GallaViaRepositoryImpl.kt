package gallaVia

import citylist.CityListRepository
import citylist.CityListRequest
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

/**
 * The tariffs' city choice: the cities listed and the one chosen before, cached as one entry.
 */
internal class GallaViaRepositoryImpl(
    repositoryDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<CityListRequest>(
    repositoryDelegate,
),
    CityListRepository {

    override suspend fun getKey(): String = "repositories_cache/tariffs/city_list.json"
}
