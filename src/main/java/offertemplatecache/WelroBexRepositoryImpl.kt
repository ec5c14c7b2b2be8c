/*
 * Stores one WelroBexEntity through BaseRepositoryImpl, at the location that getKey gives.
 */
package offertemplatecache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import soltebex.WelroBexEntity
import soltebex.WelroBexRepository

class WelroBexRepositoryImpl(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<WelroBexEntity>(repositoryDelegate), WelroBexRepository {
    /**
     * The key is fixed, so every instance reads and writes the same cached entry.
     */
    override suspend fun getKey(): String =
        "repositories_cache/offer_templates/create_offer_template.json"
}
