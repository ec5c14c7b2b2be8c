/*
 * Turns a latitude and longitude into a single address by asking the network lookup for one result
 * and folding the outcome into LookupResult. A successful lookup with an address becomes Value,
 * one with no address becomes NoAddresses, and a network failure becomes Error with its cause.
 */
package com.zalmefen.editTaskAddressImpl.interactors

import com.zalmefen.network.interactors.geo.GetAddressesByPoint
import app.address.AddressEntity
import errors2.NetworkError

class GetAddressByLocation(
    private val getAddressesByPoint: GetAddressesByPoint
) {

    suspend operator fun invoke(latitude: Double, longitude: Double): LookupResult {
        val result = getAddressesByPoint.execute(
            longitude = longitude,
            latitude = latitude,
            count = 1
        )
        return when (result) {
            is GetAddressesByPoint.Result.Success -> {
                val first = result.addresses.firstOrNull()
                if (first == null) LookupResult.NoAddresses
                else first.toLocated()
            }
            is GetAddressesByPoint.Result.Error -> LookupResult.Error(result.networkError)
        }
    }

    private fun AddressEntity.toLocated() = LookupResult.Value(
        name = name,
        latitude = latitude,
        longitude = longitude,
        locality = locality.orEmpty()
    )

    sealed class LookupResult {
        data class Value(
            val name: String,
            val latitude: Double,
            val longitude: Double,
            val locality: String
        ) : LookupResult()

        data object NoAddresses : LookupResult()

        data class Error(val networkError: NetworkError) : LookupResult()
    }
}
