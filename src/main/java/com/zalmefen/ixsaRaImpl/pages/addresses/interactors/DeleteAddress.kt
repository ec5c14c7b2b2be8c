/*
 * Removes the address with a given UUID from every address control named like the request, then
 * saves the entity. Reading, editing and saving happen under dataLocker, which is released in
 * finally even when a step throws. The result is always Done, found or not.
 */
package com.zalmefen.ixsaRaImpl.pages.addresses.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.navigation.AddressRequest
import com.zalmefen.utils.DataStoreLogger
import java.util.UUID

class DeleteAddress(
    private val dataLocker: DataLocker,
    private val request: AddressRequest,
    private val repository: IxsaRaRepository
) {
    sealed class DeleteResult {
        object Done : DeleteResult()
    }

    suspend fun invoke(addressUUID: UUID): DeleteResult {
        DataStoreLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The entity is read, changed and saved while the data locker is held.
        try {
            dataLocker.lock()
            DataStoreLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val rooms = repository.get()!!
            // Every control whose name matches is edited, not only the first.
            rooms.controls.filterIsInstance<IxsaRaEntity.Control.Address>()
                .forEach { address ->
                    if (address.controlName == request.controlName) {
                        // A mutable copy is edited and assigned back; when no address has the
                        // UUID, fi is null and the list stays unchanged.
                        val del = address.addresses.toMutableList()
                        val fi = address.addresses.firstOrNull { it.uuid == addressUUID }
                        fi?.let { del.remove(fi); address.addresses = del }
                    }
                }
            // The entity is saved even when nothing was removed.
            repository.save(rooms)
            return DeleteResult.Done
        } finally {
            DataStoreLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataStoreLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
