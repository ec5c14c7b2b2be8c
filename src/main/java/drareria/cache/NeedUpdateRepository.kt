package drareria.cache

import app.templates2.NeedUpdateTemplatesEntity
import app.templates2.NeedUpdateTemplatesRepository
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

/**
 * Whether the add-offer templates list must be reloaded (set after a template is created or edited).
 */
class NeedUpdateRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<NeedUpdateTemplatesEntity>(repositoryDelegate), NeedUpdateTemplatesRepository {

    override suspend fun getKey(): String = "repositories_cache/add_offer/offer_templates_need_update.json"
}
