/*
 * Stores ValidationParams through the base repository, under one fixed cache key.
 */
package validationparamsimpl

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import validationparams.ValidationParams
import validationparams.ValidationParamsRepository

class ValidationParamsRepositoryImpl(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<ValidationParams>(repositoryDelegate), ValidationParamsRepository {

    /**
     * The key is a constant, identical for every instance of this class.
     */
    override suspend fun getKey(): String = "repositories_cache/doc_validation/validation_params.json"
}
