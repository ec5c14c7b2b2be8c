/*
 * Stores the subcategories list through the shared repository base, under a fixed cache key beside
 * the categories one.
 */
package subcategories

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class SubcategoryRepositoryImpl(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<SubcategoryData>(repositoryDelegate), SubcategoryRepository {

    override suspend fun getKey(): String = "repositories_cache/create_task/subcategories.json"
}
