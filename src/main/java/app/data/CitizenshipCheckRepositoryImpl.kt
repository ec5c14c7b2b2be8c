/*
 * Repository for CitizenshipCheckEntity: the delegate goes straight to the base class, and getKey
 * is overridden to return one fixed string, the same for every instance.
 */
package app.data

import citizenship.CitizenshipCheckEntity
import citizenship.CitizenshipCheckRepository
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class CitizenshipCheckRepositoryImpl(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<CitizenshipCheckEntity>(repositoryDelegate), CitizenshipCheckRepository {

    override suspend fun getKey(): String = "repositories_cache/doc_validation/citizenship_check.json"
}
