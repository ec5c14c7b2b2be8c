/*
 * Loads recent addresses from GeoApi with no parameters, suspending until the response arrives,
 * and wraps it in a local sealed Result. On success items are mapped to AddressEntity; on failure
 * the NetworkError is passed through unchanged.
 */
package com.zalmefen.network.interactors.geo

import app.address.AddressEntity
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import app.geo.GeoApi
import snapshot.mapping.map

class GetRecentAddresses(private val apiInterface: GeoApi) {
    suspend fun execute(): Result {
        return when (val result = apiInterface.getRecentAddresses().await()) {
            is CoroutineResult.Error -> Result.Error(result.error)
            is CoroutineResult.Success -> Result.Success(result.value.map { it.map() })
        }
    }

    sealed class Result {
        data class Success(val addresses: List<AddressEntity>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
