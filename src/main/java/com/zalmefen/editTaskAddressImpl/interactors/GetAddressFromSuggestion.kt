/*
 * Resolves free-typed address text to one address by running an address search centred on the
 * coordinates in the user's saved filter and keeping the first match. The search result is mapped
 * into this class's own Result type, and an empty match list is reported as a generic network
 * error with the common localized error message.
 */
package com.zalmefen.editTaskAddressImpl.interactors

import app.prefs.AppSettings
import app.resources.ResourceProvider
import app.strings.NetworkStrings
import app.address.AddressEntity
import com.zalmefen.network.interactors.geo.GetAddressSearch
import errors2.NetworkError

class GetAddressFromSuggestion(
    private val getAddressSearch: GetAddressSearch,
    private val userPreference: AppSettings,
    private val resourcesManager: ResourceProvider
) {

    sealed class Result {
        data class Error(val networkError: NetworkError) : Result()
        data class Success(val addressEntity: AddressEntity) : Result()
    }

    suspend fun execute(text: String): Result {
        // A saved filter is a precondition: if getFilter returns null, the !! throws a
        // NullPointerException before any search runs.
        val location = userPreference.getFilter()!!
        val result = getAddressSearch.execute(text, longitude = location.uLongitude, latitude = location.uLatitude, count = null)

        return when (result) {
            is GetAddressSearch.Result.Success -> {
                // Only the top match is used; any further addresses in the list are dropped.
                val addressEntity = result.addresses.firstOrNull()
                if (addressEntity == null) {
                    // A successful search with zero matches still yields Error, so callers see a
                    // single failure path.
                    Result.Error(NetworkError.GenericNetworkError(resourcesManager.getString(NetworkStrings.errorCommon)))
                } else {
                    Result.Success(addressEntity)
                }
            }
            is GetAddressSearch.Result.Error -> Result.Error(result.networkError)
        }
    }
}
