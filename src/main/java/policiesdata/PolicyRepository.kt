package policiesdata

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import policy.Policy

/**
 * The user's insurance policies as the server last listed them: InitPolicies clears and saves
 * them, the policies screen's reducer reads them.
 */
class PolicyRepository(repositoryDelegate: RepositoryDelegate) {

    class PoliciesEntity(val policies: List<Policy>)

    private val store = object : BaseRepositoryImpl<PoliciesEntity>(repositoryDelegate) {
        override suspend fun getKey(): String = "repositories_cache/insurance/policies.json"
    }

    suspend fun saveAll(policies: List<Policy>) = store.save(PoliciesEntity(policies))

    /** Null until the policies were saved once. */
    suspend fun getAll(): List<Policy>? = store.get()?.policies

    suspend fun clear() = store.clear()
}
