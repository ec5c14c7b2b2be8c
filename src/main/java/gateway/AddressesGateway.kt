package gateway

import errors2.NetworkError

/**
 * Finds the address at a point of the map, for the wizard's address page.
 */
interface AddressesGateway {

    suspend fun getAddressByLocation(latitude: Double, longitude: Double): GatewayResult

    sealed class GatewayResult {
        data class LocationFound(
            val point: String,
            val latitude: Double,
            val longitude: Double,
            val locality: String
        ) : GatewayResult()

        data object GatewayNotFound : GatewayResult()

        data class GatewayFailure(val networkError: NetworkError) : GatewayResult()
    }
}
