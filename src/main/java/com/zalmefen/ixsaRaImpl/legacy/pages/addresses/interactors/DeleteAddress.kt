/*
 * Removes one address, chosen by UUID, from the stored task while holding the shared DataLocker.
 * The task is read from the repository. Each address control whose name matches the request's
 * control name loses its entry with that UUID, and then the whole task is saved back. Lock and
 * unlock sit in a try/finally pair, so the lock is released even when reading, editing or saving
 * throws.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.legacy.navigation.AddressRequest
import com.zalmefen.utils.AppLogger
import java.util.UUID

class DeleteAddress(
    private val locker: DataLocker,
    private val addressRequest: AddressRequest,
    private val repository: IxsaRaRepository,
) {
    /**
     * Returns Success whether or not the UUID was found; errors reach the caller only as
     * exceptions, because Result has no failure case.
     */
    suspend operator fun invoke(addressUUID: UUID): Result {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        return try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            // A null task throws a NullPointerException here, and the finally block still unlocks.
            val task = repository.get()!!
            task.controls.forEach { control ->
                if (control is IxsaRaEntity.Control.AddressControl
                    && control.controlName == addressRequest.controlName
                ) {
                    // The copy is edited and then assigned to control.addresses, so the property
                    // gets a new list instead of being changed in place.
                    val addresses = control.addresses.toMutableList()
                    // The control is only updated when the address was actually present
                    control.addresses
                        .firstOrNull { it.uuid == addressUUID }
                        ?.let { address ->
                            addresses.remove(address)
                            control.addresses = addresses
                        }
                }
            }
            // Runs even when nothing was removed, so the task is rewritten on every call.
            repository.save(task)
            Result.Success
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    sealed class Result {
        data object Success : Result()
    }
}
