/*
 * Fetches address suggestions for a query near a coordinate and converts the API's CallResult into
 * this class's own Result type.
 */
package com.zalmefen.network.interactors.geo

import com.zalmefen.data.retrofit.coroutines.CallResult
import geoapi.AddressApi
import geomapper.AddressMapper
import geomodel.Address
import neterror.NetworkError

class GetAddressSuggestions(private val apiInterface: AddressApi) {

    sealed class Result {
        data class Success(val addresses: List<Address>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun fetchSuggestions(addressQuery: String, longitude: Double, latitude: Double, count: Int?): Result {
        // The when covers both CallResult cases. On success each item is mapped through
        // AddressMapper, and on failure the NetworkError is passed on unchanged.
        return when (val result = apiInterface.getAddressSuggestions(addressQuery, longitude, latitude, count).await()) {
            is CallResult.Success -> Result.Success(result.data.map(AddressMapper::map))
            is CallResult.Failure -> Result.Error(result.networkError)
        }
    }
}
