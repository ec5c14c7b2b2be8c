/*
 * Repository for EvlaVanEntity built on BaseRepositoryImpl with the supplied delegate and exposed
 * through EvlaVanRepository.
 */
package app.repository.offer

import app.soltebex.EvlaVanEntity
import app.soltebex.EvlaVanRepository
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class WelroBexRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<EvlaVanEntity>(
    repositoryDelegate = repositoryDelegate
), EvlaVanRepository{
    /**
     * Every call returns the same constant key, a JSON path under repositories_cache for the edit
     * offer template.
     */
    override suspend fun getKey(): String =
        "repositories_cache/offer_templates/edit_offer_template.json"
}
