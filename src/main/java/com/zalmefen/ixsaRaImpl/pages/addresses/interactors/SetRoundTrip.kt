/*
 * Sets the round-trip flag on each Address control whose controlName matches the request, then
 * saves the entity. Like SetAddress, it holds DataLocker's lock while it clears errors, loads,
 * changes and saves, and it unlocks in finally.
 */
package com.zalmefen.ixsaRaImpl.pages.addresses.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.navigation.AddressRequest
import com.zalmefen.utils.logDebug

class SetRoundTrip(
    private val dataLocker: DataLocker,
    private val initInfo: AddressRequest,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
) {
    sealed class Result {
        object Success : Result()
    }

    suspend fun setRoundTrip(isRoundTrip: Boolean): Result {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            ixsaRaErrorsRepository.clear()
            // A null entity makes !! throw; the save is skipped and the lock is still released.
            val entity = ixsaRaRepository.get()!!
            entity.controls.forEach { control ->
                if (control is IxsaRaEntity.Control.Address && control.controlName == initInfo.controlName) {
                    // If no control matches, the unchanged entity is saved and Success is still
                    // returned.
                    control.isRoundTrip = isRoundTrip
                }
            }
            ixsaRaRepository.save(entity)
            return Result.Success
        } finally {
            // Reached on both success and exception, so the lock never stays held.
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
