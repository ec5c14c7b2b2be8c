/*
 * Writes a new text into every TextArea control of the stored entity whose name matches, after
 * clearing the stored errors. The entity is read, changed in place and saved back while the data
 * lock is held.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class SetTextAreaValue(
        private val dataLocker: DataLocker,
        private val ixsaRaRepository: IxsaRaRepository,
        private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {

    suspend operator fun invoke(
            controlName: String,
            value: String
    ): Result {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Errors are cleared before the entity is read, so they are gone even when that read
            // then throws.
            ixsaRaErrorsRepository.clear()
            // Throws when the repository holds no entity; the finally block still unlocks.
            val entity = ixsaRaRepository.get()!!
            // Every matching TextArea is set, so controls sharing the name all get the value.
            entity.controls.forEach { control ->
                if (control is IxsaRaEntity.Control.TextArea && control.controlName == controlName) {
                    control.value = value
                }
            }
            ixsaRaRepository.save(entity)
            return Result.Success
        } finally {
            // The lock is released on every path, including failures
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    sealed class Result {

        data object Success : Result()
    }
}
