/*
 * Looks up one address by UUID in the first address control whose name matches the injected
 * request, and maps it to a result. The lookup runs while dataLocker is held, and the finally
 * block releases it on every return path and on exceptions, logging before and after. A point
 * becomes Success with its coordinates and text, an Empty location becomes Empty with its UUID,
 * and a missing control or UUID becomes Missing.
 */
package com.zalmefen.ixsaRaImpl.pages.addresses.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.navigation.AddressRequest
import com.zalmefen.utils.DataStoreLogger
import java.util.UUID

class GetAddress(
    private val dataLocker: DataLocker,
    private val repository: IxsaRaRepository,
    private val request: AddressRequest
) {
    /**
     * Missing covers both an absent control and an absent UUID, so callers cannot tell these cases
     * apart.
     */
    sealed class GetResult {
        data class Success(
            val latitude: Double,
            val longitude: Double,
            val address: String,
            val locality: String,
            val uuid: UUID
        ) : GetResult()

        data class Empty(val uuid: UUID) : GetResult()
        object Missing : GetResult()
    }

    suspend fun invoke(addressUUID: UUID): GetResult {
        DataStoreLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The entity is read while the data locker is held.
        try {
            dataLocker.lock()
            DataStoreLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val rooms = repository.get()!!
            val addressControl = rooms.controls
                .filterIsInstance<IxsaRaEntity.Control.Address>()
                .firstOrNull { it.controlName == request.controlName }
            if (addressControl == null) {
                repository.save(rooms)
                return GetResult.Missing
            }
            val address = addressControl.addresses.firstOrNull { it.uuid == addressUUID }
            return when (address) {
                is IxsaRaEntity.Location2.Empty -> GetResult.Empty(address.uuid)
                // Null from firstOrNull means no address in this control has the UUID.
                null -> GetResult.Missing
                is IxsaRaEntity.Location2.Point -> GetResult.Success(
                    address.latitude,
                    address.longitude,
                    address.address,
                    address.locality,
                    address.uuid
                )
            }
        } finally {
            DataStoreLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataStoreLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
