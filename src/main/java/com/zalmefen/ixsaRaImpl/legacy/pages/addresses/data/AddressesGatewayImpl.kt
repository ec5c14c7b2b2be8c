/*
 * Turns a latitude/longitude pair into one address through the geo interactor. It maps the outcome
 * to found, not found, or a failure that carries the network error.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.addresses.data

import com.zalmefen.network.interactors.geo.GetAddressesByPoint
import gateway.AddressesGateway

internal class AddressesGatewayImpl(
    private val addressesByPoint: GetAddressesByPoint
) : AddressesGateway {
    override suspend fun getAddressByLocation(latitude: Double, longitude: Double): AddressesGateway.GatewayResult {
        // The interactor takes longitude first, the reverse of this method's order. The limit of 1
        // asks for a single address.
        return when (val result = addressesByPoint.execute(longitude, latitude, 1)) {
            is GetAddressesByPoint.Result.Success ->
                result.addresses.firstOrNull()
                    ?.let {
                        // Keeps the caller's coordinates and turns a null locality into empty. An
                        // empty list falls through to GatewayNotFound.
                        AddressesGateway.GatewayResult.LocationFound(
                            point = it.name,
                            latitude = latitude,
                            longitude = longitude,
                            locality = it.locality.orEmpty()
                        )
                    }
                    ?: AddressesGateway.GatewayResult.GatewayNotFound

            is GetAddressesByPoint.Result.Error ->
                AddressesGateway.GatewayResult.GatewayFailure(result.networkError)
        }
    }
}
