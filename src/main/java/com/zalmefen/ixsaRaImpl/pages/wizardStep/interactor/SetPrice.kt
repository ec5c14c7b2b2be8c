/*
 * Writes a price into the stored IxsaRaEntity while holding the shared DataLocker, logging each
 * lock stage. setPrice clears stored errors, loads the entity, changes matching price controls in
 * place and saves it back.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class SetPrice(
    private val locker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {
    sealed class Result {
        data object Success : Result()
    }

    suspend fun setPrice(controlName: String, price: Int?): Result {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        // The locker is released even when locking or updating fails.
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // Errors are cleared before loading, so they stay cleared even if a later step throws.
            ixsaRaErrorsRepository.clear()
            // If no entity is stored, this throws, and the finally block still unlocks.
            val entity = ixsaRaRepository.get()!!
            // Each Price control with this name gets the value, null included; with no match the
            // entity is still saved unchanged.
            for (control in entity.controls) {
                if (control is IxsaRaEntity.Control.Price && control.controlName == controlName) {
                    control.value = price
                }
            }
            ixsaRaRepository.save(entity)
            return Result.Success
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
