/*
 * Backs the DrareRia repository with BaseRepositoryImpl. It supplies a constant cache key, so
 * every instance reports the same JSON path.
 */
package drareria.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import offer.templates.DrareRiaEntity
import offer.templates.DrareRiaRepository

class DrareRiaRepositoryImpl(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<DrareRiaEntity>(repositoryDelegate), DrareRiaRepository {

    override suspend fun getKey(): String {
        return "repositories_cache/offer_templates/offer_templates.json"
    }

}
