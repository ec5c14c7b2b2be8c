/*
 * Persists the country list through the shared repository base, under the fixed cache path that
 * getKey returns on every call.
 */
package countries

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class CountryRepositoryImpl(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<CountryListEntity>(repositoryDelegate), CountryRepository {

    override suspend fun getKey(): String = "repositories_cache/doc_validation/country_list.json"
}
