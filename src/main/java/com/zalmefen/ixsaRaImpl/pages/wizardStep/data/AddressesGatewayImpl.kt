/*
 * Turns a coordinate pair into one address via the point geocoding interactor, mapping its
 * outcomes onto the gateway's result type.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.data

import com.zalmefen.network.interactors.geo.GetAddressesByPoint
import wizardstep.AddressesGateway

class AddressesGatewayImpl(
    private val addressesByPoint: GetAddressesByPoint
) : AddressesGateway {

    override suspend fun getAddressByLocation(latitude: Double, longitude: Double): AddressesGateway.Result {
        // Longitude goes before latitude here, reversing this method's own parameter order.
        return when (val res = addressesByPoint.execute(longitude, latitude, 1)) {
            is GetAddressesByPoint.AddressesResult.AddressesSuccess -> {
                // An empty address list yields NotFound, and a null locality becomes an empty
                // string.
                val addr = res.addresses.firstOrNull() ?: return AddressesGateway.Result.NotFound
                AddressesGateway.Result.Found(
                    address = addr.name,
                    latitude = latitude,
                    longitude = longitude,
                    locality = addr.locality ?: ""
                )
            }
            is GetAddressesByPoint.AddressesResult.AddressesError -> AddressesGateway.Result.Failure(res.networkError)
        }
    }
}
