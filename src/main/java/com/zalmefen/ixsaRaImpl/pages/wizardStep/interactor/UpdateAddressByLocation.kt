/*
 * Turns a coordinate pair into an address through the gateway and, when one is found, writes it as
 * a point into the Address control with the given name through setAddress. The gateway call runs
 * before any lock is taken. The lock then guards only the read of the entity, and setAddress runs
 * after the unlock. A not-found result counts as success, while a gateway failure comes back as
 * Error carrying the network error.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import gateway.AddressesGateway
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import java.util.UUID

class UpdateAddressByLocation(
        private val dataLocker: DataLocker,
        private val setAddress: SetAddress,
        private val addressesGateway: AddressesGateway,
        private val ixsaRaRepository: IxsaRaRepository
) {

    suspend operator fun invoke(
            latitude: Double,
            longitude: Double,
            controlName: String
    ): Result {
        // The network lookup runs with no lock held, so other lock users are not kept waiting on
        // it.
        addressesGateway.getAddressByLocation(
                latitude = latitude,
                longitude = longitude
        ).let { result ->
            when (result) {
                is AddressesGateway.GatewayResult.GatewayNotFound -> {
                    // When no address is found for these coordinates, the entity is left unchanged
                    // and success is reported rather than an error.
                    return Result.Success
                }
                is AddressesGateway.GatewayResult.GatewayFailure -> {
                    return Result.Error(result.networkError)
                }
                is AddressesGateway.GatewayResult.LocationFound -> {
                    AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
                    val entity = try {
                        dataLocker.lock()
                        AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
                        // Throws when no entity is stored; the finally block still releases the
                        // lock.
                        val loadedEntity = ixsaRaRepository.get()!!
                        AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
                        loadedEntity
                    } finally {
                        // The lock is released on every path, including failures
                        AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
                        dataLocker.unlock()
                        AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
                    }

                    // setAddress runs only for the Address control whose own name matches the
                    // controlName argument. With no such control nothing is written and Success
                    // is still returned.
                    entity.controls.forEach { control ->
                        if (control is IxsaRaEntity.Control.Address && control.controlName == controlName) {
                            // Reuse the id of an empty location slot, if any
                            val uuid = control.addresses.find { it is IxsaRaEntity.Location2.Empty }?.uuid
                                    ?: UUID.randomUUID()

                            // The point takes its coordinates from the gateway result, not from
                            // the latitude and longitude arguments, together with the returned
                            // address text and locality.
                            val location = IxsaRaEntity.Location2.Point(
                                    latitude = result.latitude,
                                    longitude = result.longitude,
                                    address = result.point,
                                    locality = result.locality,
                                    uuid = uuid,
                            )

                            // Changes reach storage only through setAddress; the entity read above
                            // is not saved here.
                            setAddress(
                                    addressUUID = location.uuid,
                                    newAddress = location,
                                    controlName = controlName
                            )
                        }
                    }
                    return Result.Success
                }
            }
        }
    }

    sealed class Result {

        data object Success : Result()

        /**
         * The only failure outcome; it carries the gateway's network error as it came.
         */
        data class Error(val networkError: NetworkError) : Result()
    }
}
