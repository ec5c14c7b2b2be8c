/*
 * Fetches addresses near a coordinate from GeoApi, suspending until the call completes, and
 * returns a local sealed Result. On success each item is mapped to AddressEntity; on failure the
 * NetworkError is passed through.
 */
package com.zalmefen.network.interactors.geo

import app.address.AddressEntity
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import app.geo.GeoApi
import snapshot.mapping.map

class GetAddressesByPoint(private val apiInterface: GeoApi) {
    /**
     * Arguments go to getPointAddresses in the same order: longitude first, then latitude.
     */
    suspend fun execute(longitude: Double, latitude: Double, count: Int): Result {
        return when (val result = apiInterface.getPointAddresses(longitude, latitude, count).await()) {
            is CoroutineResult.Success -> Result.Success(result.value.map { it.map() })
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

    sealed class Result {
        data class Success(val addresses: List<AddressEntity>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
