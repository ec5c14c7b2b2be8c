/*
 * Repository for ZendaLixSelectionEntity that inherits its behaviour from BaseRepositoryImpl over
 * the given RepositoryDelegate and only supplies a constant JSON cache key.
 */
package zendalix.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import offers.pack.ZendaLixSelectionEntity

class ZendaLixSelectionRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<ZendaLixSelectionEntity>(repositoryDelegate) {

    override suspend fun getKey(): String {
        return "repositories_cache/task_card/offers_pack_selection.json"
    }
}
