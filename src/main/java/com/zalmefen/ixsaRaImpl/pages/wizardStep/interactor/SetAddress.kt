/*
 * Inserts or replaces one address, matched by UUID, in the list of each address control whose name
 * equals controlName, then saves the whole wizard entity. Clearing stored errors, reading, editing
 * and saving all run inside the try, and the finally block unlocks the data locker even when a
 * step throws.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.logDebug
import java.util.UUID

class SetAddress(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {
    sealed class Result {
        data object Success : Result()
    }

    /**
     * Returns Success whenever it finishes; a failure shows up as an exception instead, such as
     * the NullPointerException from !! when the repository has no entity.
     */
    suspend operator fun invoke(
        addressUUID: UUID,
        newAddress: IxsaRaEntity.Location2,
        controlName: String
    ): Result {
        // The wizard data is changed only while the data locker is held
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")

            // Errors are cleared before the entity is read, so earlier errors are dropped even
            // when no control matches.
            ixsaRaErrorsRepository.clear()

            val entity = ixsaRaRepository.get()!!

            entity.controls.forEach { control ->
                if (control is IxsaRaEntity.Control.Address) {
                    if (control.controlName == controlName) {
                        // A mutable copy is edited and then assigned back as a whole.
                        val addresses = control.addresses.toMutableList()

                        val existsAddress = control.addresses.firstOrNull { address -> address.uuid == addressUUID }
                        val existsAddressIndex = control.addresses.indexOf(existsAddress)

                        // Example: with addresses [A, B] and addressUUID equal to B's, the index
                        // is 1 and B is replaced; with no match, firstOrNull gives null, the index
                        // is -1 and newAddress is appended, giving three entries.
                        if (existsAddressIndex > -1) {
                            addresses[existsAddressIndex] = newAddress
                        } else {
                            addresses.add(newAddress)
                        }

                        control.addresses = addresses
                    }
                }
            }

            // The entity is saved even when no control matched.
            ixsaRaRepository.save(entity)

            return Result.Success
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
