/*
 * Repository of SbrAvailabilityUpdate built on BaseRepositoryImpl; its only addition is getKey,
 * which returns the same fixed relative cache path on every call.
 */
package app.addoffer.pricing

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import sbravailability.SbrAvailabilityUpdate

class SbrAvailabilityRepositoryImpl(
    repositoryDelegate: RepositoryDelegate
    ) : BaseRepositoryImpl<SbrAvailabilityUpdate>(repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/sbr_availability.json"

}
