/*
 * Runs an address search near the given longitude and latitude through the geo API, with a
 * nullable count passed through unchanged. Each returned item is mapped to an AddressEntity for
 * callers.
 */
package com.zalmefen.network.interactors.geo

import app.address.AddressEntity
import app.geo.GeoApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import snapshot.mapping.map

class GetAddressSearch(private val api: GeoApi) {
    sealed class Result {
        data class Success(val addresses: List<AddressEntity>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(addressQuery: String, longitude: Double, latitude: Double, count: Int?): Result {
        return api.search(addressQuery, longitude, latitude, count).await().let {
            // Each element is converted by the imported map() extension, and an empty response
            // list becomes a Success with an empty list rather than an Error.
            when (it) {
                is CoroutineResult.Success -> Result.Success(addresses = it.value.map { it.map() })
                is CoroutineResult.Error -> Result.Error(networkError = it.error)
            }
        }
    }
}
