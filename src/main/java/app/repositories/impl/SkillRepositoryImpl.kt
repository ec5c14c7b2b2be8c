package app.repositories.impl

import app.repositories.contracts.SkillRepository
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import tasks.filter.model.FilterSettingsConfig

/**
 * The task filter's distances and default distance (FilterSettingsConfig), kept in the repositories cache.
 */
class SkillRepositoryImpl(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<FilterSettingsConfig>(repositoryDelegate),
    SkillRepository {

    override suspend fun getKey(): String = "repositories_cache/task_filter_settings/filter_config.json"
}
