/*
 * Stores TorbeNoListEntity through BaseRepositoryImpl. The only behaviour added here is getKey,
 * which returns a constant JSON path used as the cache key.
 */
package app.cache2

import app.torbeNo.TorbeNoListEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class TorbeNoRepository(
    repositoryDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<TorbeNoListEntity>(repositoryDelegate) {

    override suspend fun getKey(): String {
        return WORK_EXAMPLES_ALBUM_CACHE_KEY
    }

    private companion object {

        /**
         * Changing this path makes getKey point to a different file from any data saved under the
         * old key.
         */
        const val WORK_EXAMPLES_ALBUM_CACHE_KEY = "repositories_cache/work_examples_album.json"
    }
}
