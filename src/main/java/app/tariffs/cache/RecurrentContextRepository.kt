/*
 * Binds RecurrentContext to BaseRepositoryImpl through the given RepositoryDelegate and supplies a
 * fixed key under repositories_cache/tariffs, which the base class uses.
 */
package app.tariffs.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.unlimited.RecurrentContext

class RecurrentContextRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<RecurrentContext>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/tariffs/recurrent_context.json"
}
