package app.repositories.impl

import app.repositories.contracts.CategoryRepository
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import tasks.filter.model.CategoryList

/**
 * The task filter's categories, kept in the repositories cache beside the filter settings.
 */
class CategoryRepositoryImpl(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<CategoryList>(repositoryDelegate),
    CategoryRepository {

    override suspend fun getKey(): String = "repositories_cache/task_filter_settings/categories.json"
}
