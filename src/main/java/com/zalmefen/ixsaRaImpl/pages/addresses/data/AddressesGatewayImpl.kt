/*
 * Turns a coordinate pair into the gateway's address result by calling the geo interactor and
 * mapping its success or failure onto found, not-found or failure outcomes.
 */
package com.zalmefen.ixsaRaImpl.pages.addresses.data

import com.zalmefen.network.interactors.geo.GetAddressesByPoint
import gateway.AddressesGateway

class AddressesGatewayImpl(
    private val getAddressesByPoint: GetAddressesByPoint
) : AddressesGateway {

    override suspend fun getAddressByLocation(latitude: Double, longitude: Double): AddressesGateway.AddressResult {
        // The interactor takes longitude before latitude, so the arguments are passed in swapped
        // order here.
        return when (val result = getAddressesByPoint.execute(longitude, latitude, 1)) {
            is GetAddressesByPoint.GetAddressesByPointResult.GetAddressesByPointSuccess -> {
                // Only the first item is used, and an empty list gives NotFound; the found result
                // keeps the queried coordinates.
                result.items.firstOrNull()
                    ?.let {
                        AddressesGateway.AddressResult.FoundAddress(
                            address = it.address,
                            latitude = latitude,
                            longitude = longitude,
                            locality = it.locality.orEmpty()
                        )
                    }
                    ?: AddressesGateway.AddressResult.NotFound
            }

            is GetAddressesByPoint.GetAddressesByPointResult.GetAddressesByPointFailure -> {
                AddressesGateway.AddressResult.LookupFailure(error = result.error)
            }
        }
    }
}
