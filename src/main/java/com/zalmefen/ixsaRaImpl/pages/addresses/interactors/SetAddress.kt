/*
 * Replaces or adds one address in the address list of each Address control whose controlName
 * matches the request, then saves the entity. The whole step runs under DataLocker's lock: it
 * clears stored errors, loads the entity, changes it in place, saves it, and releases the lock in
 * finally.
 */
package com.zalmefen.ixsaRaImpl.pages.addresses.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.navigation.AddressRequest
import com.zalmefen.utils.logDebug
import java.util.UUID

class SetAddress(
    private val dataLocker: DataLocker,
    private val initInfo: AddressRequest,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
) {
    sealed class Result {
        object Success : Result()
    }

    /**
     * Returns Success whenever no exception is thrown, even if no control matched and nothing
     * changed.
     */
    suspend fun setAddress(addressUUID: UUID, newAddress: IxsaRaEntity.Location2): Result {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            ixsaRaErrorsRepository.clear()
            // If the repository returns null, !! throws; save is skipped but finally still
            // unlocks.
            val entity = ixsaRaRepository.get()!!
            entity.controls.forEach { control ->
                if (control is IxsaRaEntity.Control.Address && control.controlName == initInfo.controlName) {
                    // Replace the address with the same id, or append it if there is none
                    control.addresses = control.addresses
                        .toMutableList()
                        .let { temp ->
                            control.addresses.indexOfFirst { it.uuid == addressUUID }.let { index ->
                                if (index > -1) temp[index] = newAddress else temp.add(newAddress)
                            }
                            // The index is found in the original list, so it applies equally to
                            // the copy. For example, with three addresses and a match at index 1,
                            // slot 1 is replaced and the size stays 3. With no match the size
                            // becomes 4.
                            temp
                        }
                }
            }
            ixsaRaRepository.save(entity)
            return Result.Success
        } finally {
            // Runs on both return and exception, so the lock is released after a failed load or
            // save.
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
