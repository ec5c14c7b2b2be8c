package templatesdata

import app.templates2.DrareRiaEntity
import app.templates2.DrareRiaRepository
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

/**
 * The offer templates that the add-offer templates list shows, kept in one cache file.
 */
class DrareRiaRepositoryImpl(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<DrareRiaEntity>(repositoryDelegate), DrareRiaRepository {

    override suspend fun getKey(): String = "repositories_cache/add_offer/offer_templates.json"
}
