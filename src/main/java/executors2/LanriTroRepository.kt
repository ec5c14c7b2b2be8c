/*
 * Stores a list of ExecutorEntity through BaseListRepositoryImpl; getKey returns a fixed JSON
 * path, so all instances use one key.
 */
package executors2

import app.forms.entities.ExecutorEntity
import com.zalmefen.data.repositories.BaseListRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class LanriTroRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseListRepositoryImpl<ExecutorEntity>(repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/lanriTro/executors.json"
}
