/*
 * Replaces or adds one address in the address control named by the request, while the data lock is
 * held. setAddress takes the lock, clears the stored errors, loads the entity, edits the matching
 * controls in place, saves the entity and then returns Success. The finally block unlocks on both
 * the return and any exception.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.legacy.navigation.AddressRequest
import com.zalmefen.utils.AppLogger
import java.util.UUID

class SetAddress(
    private val dataLocker: DataLocker,
    private val initInfo: AddressRequest,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {
    sealed class Result {
        data object Success : Result()
    }

    suspend fun setAddress(addressUUID: UUID, newAddress: IxsaRaEntity.Location): Result {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            ixsaRaErrorsRepository.clear()
            // The entity must already exist, because a null from get() throws NullPointerException
            // here.
            val entity = ixsaRaRepository.get()!!
            entity.controls.forEach { control ->
                if (control is IxsaRaEntity.Control.AddressControl && control.controlName == initInfo.controlName) {
                    control.addresses.let { list ->
                        val newList = list.toMutableList()
                        // Replace the address with the same UUID, or append it if there is none
                        val index = list.indexOf(list.firstOrNull { it.uuid == addressUUID })
                        if (index > -1) {
                            newList[index] = newAddress
                        } else {
                            newList.add(newAddress)
                        }
                        // toMutableList made a separate list, so the control sees the change only
                        // through this assignment.
                        control.addresses = newList
                    }
                }
            }
            // Saving happens even when no control matched, storing the entity with only the errors
            // cleared.
            ixsaRaRepository.save(entity)
            return Result.Success
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
