/*
 * Repository for DorbeNoEntity that reuses BaseRepositoryImpl behaviour over the supplied
 * delegate.
 */
package app.dorbeno

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import dorbeNo.DorbeNoEntity

class DorbeNoRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<DorbeNoEntity>(repositoryDelegate) {

    /**
     * The key is a constant, so every instance of this repository uses the same key.
     */
    override suspend fun getKey(): String {
        return "repositories_cache/task_browser/task_list_dispatcher.json"
    }
}
