/*
 * Binds SingleSelectEntity data in BaseRepositoryImpl to a fixed key, a JSON path under the
 * edit-task cache, returned unchanged on every call.
 */
package app.edittask.repository

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import singleselect.SingleSelectEntity

class SingleSelectCacheRepository(
    repositoryDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<SingleSelectEntity>(repositoryDelegate) {
    override suspend fun getKey(): String {
        return "repositories_cache/edit_task/single_select.json"
    }
}
