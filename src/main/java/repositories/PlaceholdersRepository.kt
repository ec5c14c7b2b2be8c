/*
 * Declares the placeholder repository's interface and implements it on BaseRepositoryImpl for
 * PlaceholderSaveRequest.
 */
package repositories

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.Repository
import com.zalmefen.data.repositories.RepositoryDelegate
import requests.PlaceholderSaveRequest

/**
 * The start page's current placeholder text.
 */
interface PlaceholdersRepository : Repository<PlaceholderSaveRequest>

class PlaceholdersRepositoryImpl(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<PlaceholderSaveRequest>(repositoryDelegate), PlaceholdersRepository {
    /**
     * Same key for every instance: a JSON file in the createTask folder, next to
     * TaskRepositoryImpl's currentTasks.json.
     */
    override suspend fun getKey(): String = "repositories_cache/createTask/placeholder.json"
}
