/*
 * Stores ThreeDsData through BaseRepositoryImpl under a fixed key and also serves as a
 * ThreeDsProvider. Because the class adds no members, everything ThreeDsProvider requires must
 * come from the base class.
 */
package app.tariffs.threeds

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import threeds.ThreeDsData
import threeds.ThreeDsProvider

class ThreeDsRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<ThreeDsData>(repositoryDelegate), ThreeDsProvider {
    override suspend fun getKey(): String = "repositories_cache/tariffs/threeDs.json"
}
