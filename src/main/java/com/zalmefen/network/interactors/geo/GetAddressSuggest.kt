/*
 * Fetches address suggestions for a query near a coordinate through the geo API and converts each
 * one to an AddressSuggestion. It follows the same shape as GetAddressSearch but calls suggest
 * instead of search.
 */
package com.zalmefen.network.interactors.geo

import app.address.AddressSuggestion
import app.geo.GeoApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import snapshot.mapping.map

class GetAddressSuggest(private val api: GeoApi) {

    sealed class Result {
        data class Success(val addresses: List<AddressSuggestion>) : Result()
        data class Error(private val networkError: NetworkError) : Result()
    }

    suspend fun execute(addressQuery: String, longitude: Double, latitude: Double, count: Int?): Result {
        return api.suggest(addressQuery, longitude, latitude, count).await().let {
            // A null count is forwarded to suggest as is, and a failure's NetworkError is wrapped
            // in Error without conversion.
            when (it) {
                is CoroutineResult.Success -> Result.Success(addresses = it.value.map { it.map() })
                is CoroutineResult.Error -> Result.Error(networkError = it.error)
            }
        }
    }
}
