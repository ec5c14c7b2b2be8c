/*
 * Stores MultiSelectData through BaseRepositoryImpl, keyed by a constant.
 */
package repository

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import model.MultiSelectData

/**
 * The choices being edited on the multi-select page.
 */
class MultiSelectRepository(
    repositoryDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<MultiSelectData>(repositoryDelegate) {
    /**
     * Every instance returns the same key, a JSON file under the edit_task folder.
     */
    override suspend fun getKey(): String {
        return "repositories_cache/edit_task/multi_select.json"
    }
}
