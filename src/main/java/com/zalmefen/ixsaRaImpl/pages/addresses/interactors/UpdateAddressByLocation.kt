/*
 * Looks up an address for a coordinate pair and writes it into the wizard's address control whose
 * name matches initInfo.controlName. A gateway failure returns Error with its network error, and a
 * not-found result returns CompletedResult without changing anything. Otherwise the wizard entity
 * is read under the data lock. For each matching Address control, a Point is built from the found
 * address and passed to setAddress.
 */
package com.zalmefen.ixsaRaImpl.pages.addresses.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.navigation.AddressRequest
import com.zalmefen.utils.logDebug
import gateway.AddressesGateway
import errors2.NetworkError
import java.util.UUID

class UpdateAddressByLocation(
    private val dataLocker: DataLocker,
    private val setAddress: SetAddress,
    private val addressesGateway: AddressesGateway,
    private val initInfo: AddressRequest,
    private val ixsaRaRepository: IxsaRaRepository
) {
    sealed class UpdateAddressResult {
        object CompletedResult : UpdateAddressResult()
        data class Error(val networkError: NetworkError) : UpdateAddressResult()
    }

    suspend operator fun invoke(
        latitude: Double,
        longitude: Double,
    ): UpdateAddressResult {
        val findAddressResult = addressesGateway.getAddressByLocation(latitude, longitude)
        // The when covers all three gateway results, and only LocationFound falls through; the
        // other two return early.
        val address: AddressesGateway.GatewayResult.LocationFound = when (findAddressResult) {
            is AddressesGateway.GatewayResult.LocationFound -> findAddressResult
            is AddressesGateway.GatewayResult.GatewayFailure -> {
                return UpdateAddressResult.Error(findAddressResult.networkError)
            }
            is AddressesGateway.GatewayResult.GatewayNotFound -> return UpdateAddressResult.CompletedResult
        }
        // Read the wizard state while holding the data lock
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        // Because unlock sits in finally, the lock is released even when get() returns null and
        // the !! below throws.
        val ixsaRaEntity = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // A null entity throws NullPointerException here, and it reaches the caller after the
            // finally block runs.
            val entity = ixsaRaRepository.get()!!
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // This loop runs after the lock has been released, so setAddress is called without holding
        // it.
        ixsaRaEntity.controls.forEach {
            if (it is IxsaRaEntity.Control.Address && it.controlName == initInfo.controlName) {
                val empty = it.addresses
                    .firstOrNull { place -> place is IxsaRaEntity.Location2.Empty }
                val place = IxsaRaEntity.Location2.Point(
                    address.latitude,
                    address.longitude,
                    address.point,
                    address.locality,
                    empty?.uuid ?: UUID.randomUUID()
                )
                setAddress.setAddress(
                    addressUUID = place.uuid,
                    newAddress = place,
                )
            }
        }
        // This is returned whether or not any control matched.
        return UpdateAddressResult.CompletedResult
    }
}
