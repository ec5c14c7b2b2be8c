/*
 * Repository for EvlaVanEntity that reuses BaseRepositoryImpl over a delegate and also satisfies
 * the evlaVan.EvlaVanRepository interface.
 */
package app.welrobex

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import evlaVan.EvlaVanEntity

class EvlaVanRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<EvlaVanEntity>(repositoryDelegate), evlaVan.EvlaVanRepository {

    override suspend fun getKey(): String {
        return "repositories_cache/offer_templates/edit_offer_template.json"
    }

}
