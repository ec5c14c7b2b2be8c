package app.repositories.impl

import app.repositories.contracts.CurrencyRepository
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import tasks.filter.model.TaskFilterEditorEntity

/**
 * The task filter settings being edited (TaskFilterEditorEntity), kept in the repositories cache.
 */
class CurrencyRepositoryImpl(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<TaskFilterEditorEntity>(repositoryDelegate),
    CurrencyRepository {

    override suspend fun getKey(): String = "repositories_cache/task_filter_settings/filter_editor.json"
}
