package repository

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import entity.AutoYearSnapshot

/**
 * The year page's repository (the files name it also as repositories.AutoYearRepository and
 * ralvolia.data.RalvoLiaRepository).
 */
class AutoYearRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<AutoYearSnapshot>(
    repositoryDelegate = repositoryDelegate
) {
    override suspend fun getKey(): String {
        return "repositories_cache/edit_task/auto_years.json"
    }
}
