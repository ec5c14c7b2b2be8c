/*
 * Implements TasksSubcategoriesRepository on top of BaseRepositoryImpl for
 * TasksSubcategoriesEntity; its only addition is getKey, which returns a fixed cache path under a
 * tasks_subscription_settings folder.
 */
package subcategories

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesEntity
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesRepository

class CheckedSubcategoriesRepositoryImpl(delegate: RepositoryDelegate) :
    BaseRepositoryImpl<TasksSubcategoriesEntity>(delegate),
    TasksSubcategoriesRepository {

    override suspend fun getKey(): String =
        "repositories_cache/tasks_subscription_settings/checked_subcategories.json"
}
