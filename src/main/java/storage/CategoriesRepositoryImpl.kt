/*
 * Stores the create-by-category categories through the shared repository base, under a fixed cache
 * key.
 */
package storage

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class CategoriesRepositoryImpl(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<CategoriesData>(repositoryDelegate), CategoriesRepository {

    override suspend fun getKey(): String = "repositories_cache/create_task/categories.json"
}
