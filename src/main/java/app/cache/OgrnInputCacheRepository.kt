/*
 * Specializes the base repository for InputOgrnEntity, giving it one constant key under the
 * business-status cache path.
 */
package app.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.registration.ogrn.InputOgrnEntity

class OgrnInputCacheRepository(
        repositoryDelegate: RepositoryDelegate)
    : BaseRepositoryImpl<InputOgrnEntity>(repositoryDelegate)
{

    /**
     * Returns the same key for every call and every instance.
     */
    override suspend fun getKey(): String {
        return "repositories_cache/business_status/input_ogrn.json"
    }
}
