/*
 * Removes the address with a given UUID from every address control whose name matches, then saves
 * the entity back to the repository. The read, change and save all run while the data locker is
 * held. The unlock sits in finally, so the lock is released even when the read or the save throws.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger
import java.util.UUID

class DeleteAddress(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository
) {

    suspend operator fun invoke(addressUUID: UUID, controlName: String): Result {

        AppLogger.debug(this.dataLocker, "DataLocker, before lock", "DataStore")
        try {
            this.dataLocker.lock()

            AppLogger.debug(this.dataLocker, "DataLocker, before block", "DataStore")
            // The !! throws when the repository holds no entity; the lock is still released and
            // the exception propagates instead of a Result.
            val entity = this.ixsaRaRepository.get()!!

            entity.controls.apply {
                // Matching controls are changed in place; apply leaves the controls list itself
                // unchanged, and several controls sharing one name each lose their matching
                // address.
                filterIsInstance<IxsaRaEntity.Control.Address>()
                    .filter { address2 -> address2.controlName == controlName }
                    .onEach { address2 ->
                        address2.addresses.toMutableList().also { addresses ->
                            address2.addresses
                                .find { address -> address.uuid == addressUUID }
                                ?.let { removedAddress ->
                                    addresses.remove(removedAddress)
                                    // Only the first address with that UUID is dropped, and the
                                    // control gets a new list; if none matches, the control keeps
                                    // its original list.
                                    address2.addresses = addresses
                                }
                        }
                    }
            }

            this.ixsaRaRepository.save(entity = entity)

        } finally {

            AppLogger.debug(this.dataLocker, "DataLocker, before unlock", "DataStore")
            this.dataLocker.unlock()
            AppLogger.debug(this.dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // Success is the only result; every failure leaves as an exception.
        return Result.Success
    }


    sealed class Result {
        data object Success : Result()
    }
}
