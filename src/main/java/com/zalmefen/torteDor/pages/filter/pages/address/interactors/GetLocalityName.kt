/*
 * Resolves a latitude/longitude pair to a locality name and reduces the point lookup's outcome to
 * either a name or a network error.
 */
package com.zalmefen.torteDor.pages.filter.pages.address.interactors

import com.zalmefen.network.interactors.geo.GetAddressesByPoint
import errors2.NetworkError

class GetLocalityName(private val addresses: GetAddressesByPoint) {

    sealed class LocalityResult {
        data class Error(private val networkError: NetworkError) : LocalityResult()
        data class Value(val name: String) : LocalityResult()
    }

    /**
     * A success takes the name of the first returned address, so a success is expected to carry at
     * least one address.
     */
    suspend operator fun invoke(latitude: Double, longitude: Double): LocalityResult {
        // The lookup takes longitude first and asks for a single address.
        return when (val result = addresses.execute(longitude, latitude, 1)) {
            is GetAddressesByPoint.Result.Success ->
                LocalityResult.Value(result.addresses.first().name)
            is GetAddressesByPoint.Result.Error ->
                LocalityResult.Error(result.networkError)
        }
    }
}
