/*
 * Resolves the given coordinates into an address through the gateway and, when one is found, saves
 * it as a point into the matching address controls of the current state. The current state is read
 * from the repository while the data locker is held, and the lock is released in a finally block
 * before any address is saved. A control matches when it is an address control whose name equals
 * the request's control name. A not-found result returns Success without changing anything, while
 * a gateway failure returns Error carrying the network error.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors

import gateway.AddressesGateway
import gateway.AddressesGateway.GatewayResult
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity.Location.EmptyLocation
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity.Location.PointLocation
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity.Control
import com.zalmefen.ixsaRaImpl.legacy.navigation.AddressRequest
import com.zalmefen.utils.debug
import errors2.NetworkError
import java.util.UUID

/**
 * Сохраняет адрес на основе координат.
 *
 * В случае успеха произойдёт сохранение точки на адресной карте.
 *
 * В случае ошибки взаимодействия с сетью - возвращается соответствующий объект ошибки.
 *
 * В случае, если по координатам не найден адрес - возвращается соответствующий объект успеха.
 * В этом случае ничего не происходит.
 */
class UpdateAddressByLocation(
    private val dataLocker: DataLocker,
    private val setAddress: SetAddress,
    private val addressesGateway: AddressesGateway,
    private val addressRequest: AddressRequest,
    private val ixsaRaRepository: IxsaRaRepository
) {

    /**
     * A not-found location also maps to Success, so callers cannot tell it apart from a saved
     * address.
     */
    sealed class UpdateAddressResult {
        data object Success : UpdateAddressResult()
        data class Error(val networkError: NetworkError) : UpdateAddressResult()
    }

    suspend operator fun invoke(latitude: Double, longitude: Double): UpdateAddressResult {
        return when (val gatewayResult = addressesGateway.getAddressByLocation(latitude, longitude)) {
            is GatewayResult.LocationFound -> {
                val foundLocation: GatewayResult.LocationFound = gatewayResult
                dataLocker.debug(message = "DataLocker, before lock", tag = "DataStore")
                // The lock covers only the state read, and finally releases it even when get()
                // throws; a null state throws NullPointerException through the !! operator.
                val uiState = try {
                    dataLocker.lock()
                    dataLocker.debug(message = "DataLocker, before block", tag = "DataStore")
                    ixsaRaRepository.get()!!.also {
                        dataLocker.debug(message = "DataLocker, after block", tag = "DataStore")
                    }
                } finally {
                    dataLocker.debug(message = "DataLocker, before unlock", tag = "DataStore")
                    dataLocker.unlock()
                    dataLocker.debug(message = "DataLocker, after unlock", tag = "DataStore")
                }
                // Every control that matches both the type and the name is written to, and each
                // one picks its UUID separately.
                uiState.controls.forEach { control ->
                    if (control is Control.AddressControl && control.controlName == addressRequest.controlName) {
                        // For example, with addresses [PointLocation, EmptyLocation(u1)], the
                        // point is saved under u1; only the first empty slot is used.
                        val emptyLocation = control.addresses.firstOrNull { it is EmptyLocation }
                        // Если точки установки адреса не было, присваиваем сохраняемой точке новый UUID
                        val uuid = emptyLocation?.uuid ?: UUID.randomUUID()
                        // The saved coordinates come from the gateway result, not from the input
                        // arguments, and the same UUID serves both as the key and inside the
                        // point.
                        setAddress.setAddress(
                            addressUUID = uuid,
                            newAddress = PointLocation(
                                latitude = foundLocation.latitude,
                                longitude = foundLocation.longitude,
                                address = foundLocation.point,
                                locality = foundLocation.locality,
                                uuid = uuid
                            )
                        )
                    }
                }
                UpdateAddressResult.Success
            }

            is GatewayResult.GatewayNotFound -> {
                // Nothing is read or written and no lock is taken.
                UpdateAddressResult.Success
            }

            is GatewayResult.GatewayFailure -> {
                // The gateway's network error is returned unchanged.
                UpdateAddressResult.Error(gatewayResult.networkError)
            }
        }
    }
}
